package jaltavia;

import android.view.View;

import app.common.ColorCache;

import container.AppContainer;

import di.ScopeHolder;

import lang.UnitValue;

import app.widget.WidgetEventAnalytics;

import functions.Function1;

import jvm.Intrinsics;
import jvm.LambdaBase;

/**
 * Click action for one row. It first notifies the selection callback and then logs the item's
 * analytics, if it has any.
 */
public final class LinkItemClickHandler extends LambdaBase implements Function1 {
    public final JaltaViaAdapter.LinkItemViewHolder viewHolder;
    public final JaltaViaAdapter.LinkItem item;

    public LinkItemClickHandler(JaltaViaAdapter.LinkItemViewHolder viewHolder, JaltaViaAdapter.LinkItem item) {
        super(1);
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object it) {
        // A null view is rejected. The view is not otherwise used.
        Intrinsics.checkNotNullParameter((View) it, "it");

        JaltaViaAdapter.LinkItemViewHolder holder = this.viewHolder;
        Function1<JaltaViaAdapter.LinkItem, UnitValue> onItemSelected = holder.onItemSelected;
        // Selection runs before logging, so an exception thrown here skips the analytics event.
        onItemSelected.invoke(item);

        // Report the tap when the item carries analytics
        WidgetEventAnalytics analytics = item.onTapAnalytics;
        if (analytics != null) {
            ScopeHolder scopeHolder = AppContainer.scopeHolder();
            // A copy is logged, not the item's own analytics object.
            WidgetEventAnalytics copy = WidgetEventAnalytics.copy(analytics, null, 3);
            ColorCache.logEvent(scopeHolder, copy);
        }

        return UnitValue.INSTANCE;
    }
}

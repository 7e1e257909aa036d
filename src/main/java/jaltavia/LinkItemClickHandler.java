/*
 * Handles a tap on a link button. invoke first passes the bound item to the view holder's
 * selection callback. Then, if the item carries analytics, it logs a copy of them through the app
 * container's resolver.
 */
package jaltavia;

import android.view.View;

import app.common.ColorCache;

import di.AppContainer;

import resolution.DependencyResolver;

import kotlin.Unit;

import app.widget.WidgetEventAnalytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinkItemClickHandler extends Lambda implements Function1 {
    public final JaltaViaAdapter.LinkItemViewHolder viewHolder;
    public final JaltaViaAdapter.LinkItem item;

    public LinkItemClickHandler(JaltaViaAdapter.LinkItemViewHolder viewHolder, JaltaViaAdapter.LinkItem item) {
        super(1);
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object it) {
        // The clicked view must be non-null, but is otherwise unused.
        Intrinsics.checkNotNullParameter((View) it, "it");

        JaltaViaAdapter.LinkItemViewHolder holder = this.viewHolder;
        Function1<JaltaViaAdapter.LinkItem, Unit> onItemSelected = holder.onItemSelected;
        // This runs before the analytics step, so if the callback throws, no event is logged.
        onItemSelected.invoke(item);

        // Report the tap when the item carries analytics
        WidgetEventAnalytics analytics = item.onTapAnalytics;
        if (analytics != null) {
            DependencyResolver scopeHolder = AppContainer.get();
            // The event is logged from a copy made with null and 3, not from the item's own
            // object.
            WidgetEventAnalytics copy = WidgetEventAnalytics.copy(analytics, null, 3);
            ColorCache.logEvent(scopeHolder, copy);
        }

        return Unit.INSTANCE;
    }
}

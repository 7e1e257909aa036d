/*
 * Click callback for one adapter row: it holds the adapter and the badge bound to that row and
 * passes the badge to the adapter's onItemClick when the view is tapped.
 */
package app.badges;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.BadgeViewData;

public final class BadgeClickHandler extends Lambda implements Function1 {
    public final BadgeAdapter adapter;
    public final BadgeViewData badge;

    public BadgeClickHandler(BadgeAdapter adapter, BadgeViewData badge) {
        super(1);
        this.adapter = adapter;
        this.badge = badge;
    }

    @Override
    public final Object invoke(Object obj) {
        View p1 = (View) obj;
        Intrinsics.checkNotNullParameter(p1, "it");
        // Forwards the badge captured at bind time rather than reading the adapter's list, so the
        // callback receives whatever was shown when the listener was installed.
        adapter.onItemClick.invoke(badge);
        return Unit.INSTANCE;
    }
}

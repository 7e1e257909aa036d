package app.badges;

import android.view.View;

import core.UnitValue;

import functions.Function1;

import internal.Intrinsics;
import internal.LambdaBase;

import model.BadgeViewData;

/**
 * Click callback bound to one badge; it passes that badge to the adapter's onItemClick and uses
 * the clicked view only for the null check.
 */
public final class BadgeClickHandler extends LambdaBase implements Function1 {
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
        adapter.onItemClick.invoke(badge);
        return UnitValue.INSTANCE;
    }
}

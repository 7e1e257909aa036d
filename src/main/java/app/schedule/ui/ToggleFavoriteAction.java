package app.schedule.ui;

import android.view.View;

import schedule2.ScheduleListItem.ScheduleRowItem;

import mi.r_2;

import yi.j_2;
import yi.k_2;

import xi.l;

/**
 * Click callback for a row. The view is only null-checked, and the row goes to owner's
 * toggleFavorite.
 */
public final class ToggleFavoriteAction extends k_2 implements l {
    public final ScheduleItemActions owner;
    public final ScheduleRowItem item;

    public ToggleFavoriteAction(ScheduleItemActions owner, ScheduleRowItem item) {
        super(1);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Object m(Object view) {
        j_2.e(((View)view), "it");
        this.owner.toggleFavorite.m(this.item);
        return r_2.a;
    }
}

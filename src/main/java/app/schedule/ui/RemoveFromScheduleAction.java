/*
 * Click lambda tied to one schedule row: the clicked View is only checked with j_2.e, and the
 * captured row is passed to the owner's removeFromSchedule callback.
 */
package app.schedule.ui;

import android.view.View;

import schedule2.ScheduleListItem.ScheduleRowItem;

import kotlin.Unit;

import yi.j_2;
import kotlin.jvm.internal.Lambda;

import xi.l;

public final class RemoveFromScheduleAction extends Lambda implements l {
    public final ScheduleItemActions owner;
    /**
     * Fixed at construction, so each row needs its own instance of this lambda.
     */
    public final ScheduleRowItem item;

    public RemoveFromScheduleAction(ScheduleItemActions owner, ScheduleRowItem item) {
        super(1);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Object m(Object view) {
        j_2.e(((View)view), "it");
        this.owner.removeFromSchedule.m(this.item);
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin function reference to ScheduleListFragment.onAddRemoveMyScheduleItem. m checks its single
 * argument with j_2.e, casts it to ScheduleRowItem and forwards it to
 * callOnAddRemoveMyScheduleItem on field s, cast to ScheduleListFragment.
 * SelectItemWithScheduleHandler uses it as its listener.
 */
package app.schedule.ui;

import schedule2.ScheduleListItem.ScheduleRowItem;

import kotlin.Unit;

import yi.i_2;
import yi.j_2;

import xi.l;

public final class AddRemoveScheduleRef extends i_2 implements l {
    public AddRemoveScheduleRef(ScheduleListFragment fragment) {
        super(1, fragment, ScheduleListFragment.class, "onAddRemoveMyScheduleItem", "onAddRemoveMyScheduleItem(Lcom/allevan/event/scheduleItem/viewmodel/ScheduleListViewData$ScheduleItem;)V", 0);
    }

    @Override
    public Object m(Object item) {
        j_2.e(((ScheduleRowItem)item), "p0");
        ScheduleListFragment.callOnAddRemoveMyScheduleItem(((ScheduleListFragment)this.s), ((ScheduleRowItem)item));
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin function reference to ScheduleListFragment.onScheduleItemClick. m checks its argument,
 * casts it to ScheduleRowItem and forwards it through callOnScheduleItemClick on field s, cast to
 * ScheduleListFragment. SelectItemHandler supplies it as the listener.
 */
package app.schedule.ui;

import schedule2.ScheduleListItem.ScheduleRowItem;

import kotlin.Unit;

import yi.i_2;
import yi.j_2;

import xi.l;

public final class ScheduleItemClickRef extends i_2 implements l {
    public ScheduleItemClickRef(ScheduleListFragment fragment) {
        super(1, fragment, ScheduleListFragment.class, "onScheduleItemClick", "onScheduleItemClick(Lcom/allevan/event/scheduleItem/viewmodel/ScheduleListViewData$ScheduleItem;)V", 0);
    }

    @Override
    public Object m(Object item) {
        j_2.e(((ScheduleRowItem)item), "p0");
        ScheduleListFragment.callOnScheduleItemClick(((ScheduleListFragment)this.s), ((ScheduleRowItem)item));
        return Unit.INSTANCE;
    }
}

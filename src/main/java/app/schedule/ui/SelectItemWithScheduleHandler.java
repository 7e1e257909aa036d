package app.schedule.ui;

import app.timeline.EventData;

import schedule2.ScheduleListItem.ScheduleRowItem;

import mi.r_2;

import yi.j_2;
import yi.k_2;

import xi.l;
import xi.p_2;

/**
 * Finds the list row for the selected item and adds it to or removes it from my schedule. If no
 * row matches, nothing happens.
 */
public final class SelectItemWithScheduleHandler extends k_2 implements l {
    public final p_2<EventData, l<? super ScheduleRowItem, r_2>, r_2> onItemSelected;
    public final ScheduleListFragment owner;

    public SelectItemWithScheduleHandler(FindSelectedItemAction findAction, ScheduleListFragment owner) {
        super(1);
        this.onItemSelected = (p_2<EventData, l<? super ScheduleRowItem, r_2>, r_2>)(p_2)findAction;
        this.owner = owner;
    }

    @Override
    public Object m(Object selected) {
        j_2.e(((EventData)selected), "selectedItem");
        this.onItemSelected.p(((EventData)selected), new AddRemoveScheduleRef(this.owner));
        return r_2.a;
    }
}

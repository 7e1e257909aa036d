/*
 * Runs the same lookup as SelectItemHandler, but with an AddRemoveScheduleRef listener, so the row
 * found for the selected EventData goes to onAddRemoveMyScheduleItem instead of the click handler.
 * If no row matches, nothing happens.
 */
package app.schedule.ui;

import app.timeline.EventData;

import schedule2.ScheduleListItem.ScheduleRowItem;

import kotlin.Unit;

import yi.j_2;
import kotlin.jvm.internal.Lambda;

import xi.l;
import xi.p_2;

public final class SelectItemWithScheduleHandler extends Lambda implements l {
    public final p_2<EventData, l<? super ScheduleRowItem, Unit>, Unit> onItemSelected;
    public final ScheduleListFragment owner;

    public SelectItemWithScheduleHandler(FindSelectedItemAction findAction, ScheduleListFragment owner) {
        super(1);
        this.onItemSelected = (p_2<EventData, l<? super ScheduleRowItem, Unit>, Unit>)(p_2)findAction;
        this.owner = owner;
    }

    @Override
    public Object m(Object selected) {
        j_2.e(((EventData)selected), "selectedItem");
        // A new reference to the owner is built for each selection.
        this.onItemSelected.p(((EventData)selected), new AddRemoveScheduleRef(this.owner));
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument lambda shared by SelectItemHandler and SelectItemWithScheduleHandler. It scans the
 * owner's view-model items, and only the listener given as the second argument differs between
 * those callers.
 */
package app.schedule.ui;

import java.util.Iterator;

import app.timeline.EventData;

import schedule2.ScheduleListItem;
import schedule2.ScheduleListItem.ScheduleRowItem;

import kotlin.Unit;

import yi.j_2;
import kotlin.jvm.internal.Lambda;

import xi.l;
import xi.p_2;

public final class FindSelectedItemAction extends Lambda implements p_2 {
    public final ScheduleListFragment owner;

    public FindSelectedItemAction(ScheduleListFragment owner) {
        super(2);
        this.owner = owner;
    }

    // Passes the schedule row with the selected item's id to the listener, if the list has one.
    @Override
    public Object p(Object first, Object second) {
        EventData selectedItem = (EventData)first;
        l listener = (l)second;
        j_2.e(selectedItem, "selectedItem");
        j_2.e(listener, "listener");
        Iterator iterator = ((Iterable)this.owner.getViewModel().items).iterator();
        Object match = null;
        // The scan stops at the first ScheduleRowItem whose id equals the selected id and skips
        // entries of any other type. For items [other, row 7, row 9] and selected id 9, the
        // listener gets row 9; if no id matches, it is never called.
        while(iterator.hasNext()) {
            Object candidate = iterator.next();
            ScheduleListItem listItem = (ScheduleListItem)candidate;
            if(listItem instanceof ScheduleRowItem && ((ScheduleRowItem)listItem).id == selectedItem.id) {
                match = candidate;
                break;
            }
        }
        ScheduleListItem found = (ScheduleListItem)match;
        if(found != null) {
            listener.m((ScheduleRowItem)found);
        }
        return Unit.INSTANCE;
    }
}

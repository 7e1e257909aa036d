/*
 * Zero-argument lambda that opens the search target through the owner's dialog manager and passes
 * the owner fragment along. The search data is captured at construction, so each search layout
 * needs its own instance.
 */
package app.schedule.ui;

import com.allevan.event.scheduleItem.ScheduleLayoutData;

import dialog.DialogManager;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SearchScheduleAction extends Lambda implements xi.a_2 {
    public final ScheduleListFragment owner;
    public final ScheduleLayoutData.Search search;

    public SearchScheduleAction(ScheduleListFragment owner, ScheduleLayoutData.Search search) {
        super(0);
        this.owner = owner;
        this.search = search;
    }

    @Override
    public Object d() {
        DialogManager.DefaultImpls.show((DialogManager)this.owner.dialogManager.getValue(), this.search.target, this.owner);
        return Unit.INSTANCE;
    }
}

/*
 * One-argument lambda that reloads the owner's schedule through updateSchedule, passing the
 * received Boolean as the third flag.
 */
package app.schedule.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import xi.l;

public final class ScheduleFilterUpdate extends Lambda implements l {
    public final ScheduleListFragment owner;

    public ScheduleFilterUpdate(ScheduleListFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object m(Object value) {
        // The first two flags are always false and the last argument is always 3.
        ScheduleListFragment.updateSchedule(this.owner, false, false, ((Boolean)value).booleanValue(), 3);
        return Unit.INSTANCE;
    }
}

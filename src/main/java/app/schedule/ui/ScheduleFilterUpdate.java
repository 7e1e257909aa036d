package app.schedule.ui;

import mi.r_2;

import yi.k_2;

import xi.l;

/**
 * Passes the Boolean as updateSchedule's third flag, with false for the first two flags.
 */
public final class ScheduleFilterUpdate extends k_2 implements l {
    public final ScheduleListFragment owner;

    public ScheduleFilterUpdate(ScheduleListFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object m(Object value) {
        ScheduleListFragment.updateSchedule(this.owner, false, false, ((Boolean)value).booleanValue(), 3);
        return r_2.a;
    }
}

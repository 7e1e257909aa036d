/*
 * One-argument lambda that writes a Boolean into the owner fragment's view-model toggleState.
 */
package app.schedule.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import xi.l;

public final class FilterToggleUpdate extends Lambda implements l {
    public final ScheduleListFragment owner;

    public FilterToggleUpdate(ScheduleListFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object m(Object value) {
        // Unboxing means a null argument throws NullPointerException instead of changing the
        // state.
        boolean enabled = ((Boolean)value).booleanValue();
        this.owner.getViewModel().toggleState.setValue(enabled);
        return Unit.INSTANCE;
    }
}

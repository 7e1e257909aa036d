/*
 * Builds a fresh EventParams naming the current tab on each d() call, and TabBarKeys passes its
 * shared INSTANCE to CURRENT_TAB_KEY.
 */
package tabbar.events;

import events.EventParams;

import xi.a_2;

import kotlin.jvm.internal.Lambda;

public final class CurrentTabKeyFactory extends Lambda implements a_2 {
    public static final CurrentTabKeyFactory INSTANCE = new CurrentTabKeyFactory();

    public CurrentTabKeyFactory() { super(0); }

    @Override
    public final EventParams d() {
        return new EventParams("InterfaceKit_TabBar_currentTab ");
    }
}

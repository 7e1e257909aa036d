/*
 * Builds a fresh EventParams naming the current tab on each d() call, and TabBarKeys passes its
 * shared INSTANCE to CURRENT_TAB_KEY.
 */
package tabbar.events;

import analytics.EventParams;

import xi.a_2;

import yi.k_2;

public final class CurrentTabKeyFactory extends k_2 implements a_2 {
    public static final CurrentTabKeyFactory INSTANCE = new CurrentTabKeyFactory();

    public CurrentTabKeyFactory() { super(0); }

    @Override
    public final EventParams d() {
        return new EventParams("InterfaceKit_TabBar_currentTab ");
    }
}

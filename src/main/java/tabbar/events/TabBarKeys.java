/*
 * Holds the shared analytics parameter key that records which tab is current.
 */
package tabbar.events;

import events.EventParams;

import mi.n_2;

public final class TabBarKeys {

    // Lazily created event parameter key for the current tab.
    public static final n_2<EventParams> CURRENT_TAB_KEY = new n_2<>(CurrentTabKeyFactory.INSTANCE);
}

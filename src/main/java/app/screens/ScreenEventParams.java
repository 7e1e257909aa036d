/*
 * Provides the screen_class and screen_name EventParams keys as n_2 holders built from suppliers.
 * screenClass is public; screen_name is reached only through screenName, which returns the value
 * of screenNameParam.
 */
package app.screens;

import events.EventParams;

import mi.n_2;

/** The shared screen-class and screen-name parameter keys. */
public final class ScreenEventParams {
    private ScreenEventParams() {}

    public static final n_2<EventParams> screenClass = new n_2<>(() -> new EventParams("screen_class"));

    private static final n_2<EventParams> screenNameParam = new n_2<>(() -> new EventParams("screen_name"));

    public static EventParams screenName(EventParams.Companion companion) {
        return screenNameParam.getValue();
    }
}

package c;

import app.common.Tracking;

import events.AnalyticsEvent2;

import resolution.DependencyResolver;

/** R8 name of the analytics helper (app.common.track): sends an event to the program's analytics. */
public final class f_2 {
    private f_2() {}

    public static void send(DependencyResolver scope, AnalyticsEvent2 event) {
        Tracking.track(scope, event);
    }
}

package androidx.lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import events.MotionRegistration;
import sensing.SensorEventType;

/**
 * Not androidx: the R8 name of the tracking client's event dispatcher (TrackingManager.lifecycle). a holds the
 * registrations by key; a(type), also onEvent(type), hands an event to each registration that hears its type.
 * b(text) is the string decoder the code calls on its blanked literals: it does not decode, it hands back its input.
 */
public final class y_2 {
    public final Map<String, MotionRegistration> a = new ConcurrentHashMap<>();

    /** @param kind the R8 class-merging kind; 2 is this dispatcher */
    public y_2(int kind) {
    }

    public void a(SensorEventType type) {
        for (MotionRegistration registration : a.values()) {
            if (registration.types.contains(type)) {
                registration.listener.onMotionEvent(type);
            }
        }
    }

    public void onEvent(SensorEventType type) {
        a(type);
    }

    public static String b(String text) {
        return text;
    }
}

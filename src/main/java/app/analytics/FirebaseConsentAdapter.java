/*
 * Connects consent decisions to the Firebase tracker. The consent key is the tracker's provider
 * key, read once at construction, and setEnabled switches the tracker on or off to match.
 */
package app.analytics;

import consent.ConsentKey;
import consent.ConsentTarget;

import yi.j_2;

public final class FirebaseConsentAdapter implements ConsentTarget {
    public final ConsentKey nameKey;
    public final AnalyticsSwitch tracker;

    public FirebaseConsentAdapter(FirebaseTracker firebaseTracker) {
        j_2.e(firebaseTracker, "firebase");
        this.tracker = firebaseTracker;
        this.nameKey = firebaseTracker.getName().key;
    }

    @Override  // consent.ConsentTarget
    public ConsentKey getKey() {
        return this.nameKey;
    }

    @Override  // consent.ConsentTarget
    public void setEnabled(boolean enabled) {
        // Each call is forwarded, even when the tracker is already in that state.
        if(enabled) {
            this.tracker.enable();
            return;
        }
        this.tracker.disable();
    }
}

/*
 * Holds, statically, an n_2 built around the FirebaseProviderInit lambda.
 */
package app.analytics;

import mi.n_2;

public final class FirebaseProviders {
    public final static n_2 firebaseProvider;

    static {
        firebaseProvider = new n_2<>(FirebaseProviderInit.INSTANCE);
    }
}

/*
 * Function reference to the FirebaseConsentAdapter constructor that takes a FirebaseProvider, kept
 * as one shared instance. FirebaseProviderProvider calls it after resolving the FirebaseProvider
 * binding.
 */
package app.navigation3;

import app.analytics.FirebaseConsentAdapter;
import app.analytics.FirebaseTracker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseProviderFactory extends kotlin.jvm.internal.Lambda<FirebaseConsentAdapter> implements Function1<FirebaseTracker, FirebaseConsentAdapter> {
    public static final FirebaseProviderFactory instance = new FirebaseProviderFactory();

    public FirebaseProviderFactory() {
        // Arity 1 plus the constructor name and JVM signature describe the referenced constructor;
        // invoke below does the construction.
        super(1);
    }

    @Override
    public final FirebaseConsentAdapter invoke(FirebaseTracker firebaseProvider) {
        // p0 is the name reported when a null FirebaseProvider is passed.
        Intrinsics.checkNotNullParameter(firebaseProvider, "p0");
        return new FirebaseConsentAdapter(firebaseProvider);
    }
}

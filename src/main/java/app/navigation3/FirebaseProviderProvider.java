/*
 * Binding factory for FirebaseConsentAdapter. It resolves the FirebaseProvider binding, which
 * ContentRepositoryProvider builds, unwraps it through ServiceLocator, and passes it to the shared
 * FirebaseProviderFactory, which calls the adapter constructor.
 */
package app.navigation3;

import app.analytics.FirebaseConsentAdapter;
import app.analytics.FirebaseTracker;

import app.common.ServiceLocator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import resolution.DependencyResolver;

import registration.Parameters;

public final class FirebaseProviderProvider extends Lambda<FirebaseConsentAdapter> implements Function2<DependencyResolver, Parameters, FirebaseConsentAdapter> {
    public FirebaseProviderProvider() {
        super(2);
    }

    @Override
    public final FirebaseConsentAdapter invoke(DependencyResolver resolver, Parameters parameters) {
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        FirebaseProviderFactory firebaseProviderFactory = FirebaseProviderFactory.instance;
        Object[] args = new Object[0];
        // Despite the variable name, this is the qualifier, matching the Unit qualifier
        // NavigationModule registers FirebaseProvider with.
        Unit unwrap = Unit.INSTANCE;
        // Despite its name, this holds the class to look up, not a qualifier.
        KClass optionQualifier = Reflection.getOrCreateKotlinClass(FirebaseTracker.class);
        // The unwrapped value is cast to FirebaseProvider, so a binding of another type fails here
        // with ClassCastException.
        return firebaseProviderFactory.invoke((FirebaseTracker) ServiceLocator.resolve(resolver.resolve((KClass<?>) optionQualifier, unwrap, new Parameters(Arrays.copyOf(args, 0)))));
    }
}

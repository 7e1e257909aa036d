/*
 * Binding factory for FirebaseProvider. It resolves the ContentManager from the same resolver,
 * unwraps the result through ServiceLocator, and passes it to the shared ContentRepositoryFactory,
 * which calls the FirebaseProvider constructor.
 */
package app.navigation3;

import app.analytics.FirebaseTracker;

import app.common.ServiceLocator;

import content.ContentRepository;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import resolution.DependencyResolver;

import registration.Parameters;

public final class ContentRepositoryProvider extends Lambda<FirebaseTracker> implements Function2<DependencyResolver, Parameters, FirebaseTracker> {
    public ContentRepositoryProvider() {
        super(2);
    }

    @Override
    public final FirebaseTracker invoke(DependencyResolver resolver, Parameters parameters) {
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        ContentRepositoryFactory contentRepositoryFactory = ContentRepositoryFactory.instance;
        Object[] args = new Object[0];
        // Despite the variable name, this is the qualifier, and it matches the Unit qualifier used
        // for registration.
        Unit unwrap = Unit.INSTANCE;
        // Despite its name, this holds the class to look up, not a qualifier.
        KClass optionQualifier = Reflection.getOrCreateKotlinClass(ContentRepository.class);
        // The unwrapped value is cast to ContentManager, so a binding of any other type fails here
        // with ClassCastException.
        return contentRepositoryFactory.invoke((ContentRepository) ServiceLocator.resolve(resolver.resolve((KClass<?>) optionQualifier, unwrap, new Parameters(Arrays.copyOf(args, 0)))));
    }
}

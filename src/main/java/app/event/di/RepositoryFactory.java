/*
 * Builds an ActivityRepositoryImpl on each invocation from the EventDatabase resolved out of the
 * same resolver, plus Dispatchers.b. EventModule registers INSTANCE for ActivityRepository with
 * BindingKind.PROVIDER.
 */
package app.event.di;

import app.common.ServiceLocator;

import database.EventDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import registration.Parameters;

import repository.ActivityRepositoryImpl;

import resolution.DependencyResolver;

public final class RepositoryFactory extends Lambda implements Function2 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        // Arity 2 matches Function2: the receiving resolver and the caller's Parameters.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // The caller's Parameters are not passed on. The database is always requested with Unit.INSTANCE
        // and empty Parameters.
        return new ActivityRepositoryImpl((EventDatabase) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(EventDatabase.class), Unit.INSTANCE, new Parameters(new Object[0]))), Dispatchers.getIO());
    }
}

/*
 * Creates the ActivityQueriesImpl bound for ActivityQueries, reading from the EventDatabase and
 * running with Dispatchers.b. ActivitiesListViewModel, ActivityDetailViewModel and the search
 * provider get their queries from here.
 */
package app.event.di;

import app.common.ServiceLocator;
import app.content.activity.ActivityQueriesImpl;

import database.EventDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import registration.Parameters;

import resolution.DependencyResolver;

public final class ActivityStoreFactory extends Lambda implements Function2 {
    public static final ActivityStoreFactory INSTANCE = new ActivityStoreFactory();

    public ActivityStoreFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // The database is requested from the same resolver with Unit.INSTANCE and empty Parameters. The
        // caller's Parameters are ignored.
        return new ActivityQueriesImpl((EventDatabase) ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(EventDatabase.class), Unit.INSTANCE, new Parameters(new Object[0]))), Dispatchers.getIO());
    }
}

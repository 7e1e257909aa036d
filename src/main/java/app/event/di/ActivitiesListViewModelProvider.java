/*
 * Adapter registered for the ViewModel binding qualified by ActivitiesListViewModel.class. It
 * forwards resolver and Parameters unchanged to ActivitiesListViewModelFactory.INSTANCE.
 */
package app.event.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import registration.Parameters;

import resolution.DependencyResolver;

public final class ActivitiesListViewModelProvider extends Lambda implements Function2 {
    public ActivitiesListViewModelProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Parameters params = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // Parameters pass through untouched, which matters here because the factory forwards their
        // values to FilteringHandler.
        return ActivitiesListViewModelFactory.INSTANCE.invoke(bindProvider, params);
    }
}

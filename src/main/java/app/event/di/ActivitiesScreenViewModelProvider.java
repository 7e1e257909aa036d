/*
 * Adapter for the ViewModel binding qualified by ActivityDetailViewModel.class, passing resolver
 * and Parameters to ActivitiesScreenViewModelFactory.INSTANCE.
 */
package app.event.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import registration.Parameters;

import resolution.DependencyResolver;

public final class ActivitiesScreenViewModelProvider extends Lambda implements Function2 {
    public ActivitiesScreenViewModelProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Parameters params = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // The factory ignores the Parameters, so anything the caller supplies here has no effect
        // on the view model.
        return ActivitiesScreenViewModelFactory.INSTANCE.invoke(bindProvider, params);
    }
}

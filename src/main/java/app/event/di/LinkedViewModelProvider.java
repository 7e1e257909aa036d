/*
 * Adapter for the ViewModel binding qualified by LinkedViewModel.class, forwarding both arguments
 * to LinkedViewModelFactory.INSTANCE.
 */
package app.event.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import registration.Parameters;

import resolution.DependencyResolver;

public final class LinkedViewModelProvider extends Lambda implements Function2 {
    public LinkedViewModelProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Parameters params = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // Delegation keeps a single shared factory object; EventModule creates a new provider
        // instance on each register call.
        return LinkedViewModelFactory.INSTANCE.invoke(bindProvider, params);
    }
}

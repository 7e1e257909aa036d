/*
 * Creates a new EventConfigurationHolder with no dependencies. EventModule binds it with
 * BindingKind.SINGLETON, and the recipe, override, schedule controller, linked view model and
 * activities automation factories all request it.
 */
package app.event.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import recipe.EventConfigurationHolder;

import registration.Parameters;

import resolution.DependencyResolver;

public final class EventDataProcessorFactory extends Lambda implements Function2 {
    public static final EventDataProcessorFactory INSTANCE = new EventDataProcessorFactory();

    public EventDataProcessorFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindSingleton = (DependencyResolver) obj;
        Parameters it = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // Neither argument is used beyond its null check.
        return new EventConfigurationHolder();
    }
}

/*
 * Provider bound for SearchProvider under the ActivitiesSearchProvider companion key. It resolves
 * ActivityQueries, Translator and RouteResolver and builds the provider through
 * SearchProviderConstructorRef.
 */
package app.event.di;

import app.common.ServiceLocator;
import app.content.activity.ActivityQueries;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import routing.RouteResolver;

import localization.Translator;

import kotlin.Unit;

import registration.Parameters;

import resolution.DependencyResolver;

public final class SearchProviderFactory extends Lambda implements Function2 {
    public SearchProviderFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$null");
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // The arguments must keep the order queries, translator, route resolver, because
        // SearchProviderConstructorRef casts them by position. ActivityQueries comes from
        // ActivityStoreFactory through its Unit.INSTANCE binding.
        return SearchProviderConstructorRef.INSTANCE.invoke(ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(ActivityQueries.class), Unit.INSTANCE, new Parameters(new Object[0]))), ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(Translator.class), Unit.INSTANCE, new Parameters(new Object[0]))), ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(RouteResolver.class), Unit.INSTANCE, new Parameters(new Object[0]))));
    }
}

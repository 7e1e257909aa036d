/*
 * Resolves the three services that a LocationDetailViewModel needs from the given
 * DependencyResolver and hands them to ResolverFactory, which constructs the view model.
 * ProviderAdapter wraps an instance of this class when LocationDetailModule registers the view
 * model provider.
 */
package locationdetail;

import app.common.ServiceLocator;

import localization.Translator;

import kotlin.Unit;

import registration.Parameters;

import resolution.DependencyResolver;

import xi.p_2;

import yi.j_2;
import kotlin.jvm.internal.Lambda;
import yi.x_2;

import widgets.WidgetResolver;

import app.maps.MapsRepository;

public final class LocationDetailDependencies extends Lambda implements p_2 {
    public LocationDetailDependencies() {
        super(2);
        ResolverFactory resolverFactory = ResolverFactory.INSTANCE;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        j_2.e(dependencyResolver, "$this$null");
        j_2.e((Parameters) obj2, "it");
        ResolverFactory resolverFactory = ResolverFactory.INSTANCE;
        // Services are resolved in the order Translator, MapsRepository, WidgetResolver, which
        // matches the order ResolverFactory casts its arguments to; swapping two would fail at
        // those casts. Each lookup passes an empty Parameters, so no call-site arguments reach
        // these services.
        return resolverFactory.g(ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(Translator.class), Unit.INSTANCE, new Parameters(new Object[0]))), ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(MapsRepository.class), Unit.INSTANCE, new Parameters(new Object[0]))), ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(WidgetResolver.class), Unit.INSTANCE, new Parameters(new Object[0]))));
    }
}

package locationdetail;

import app.common.ServiceLocator;

import localization.LocalizationService;

import mi.r_2;

import registry.Parameters;

import resolver.DependencyResolver;

import xi.p_2;

import yi.j_2;
import yi.k_2;
import yi.x_2;

import widgets.WidgetResolver;

import app.maps.MapsRepository;

public final class LocationDetailDependencies extends k_2 implements p_2 {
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
        // The three lookups fix the argument order for g: localization, maps, widgets. Each uses
        // empty Parameters, so the incoming params never reach these services; only the resolver
        // is used.
        return resolverFactory.g(ServiceLocator.getOrThrow(dependencyResolver.resolve(x_2.a(LocalizationService.class), r_2.a, new Parameters(new Object[0]))), ServiceLocator.getOrThrow(dependencyResolver.resolve(x_2.a(MapsRepository.class), r_2.a, new Parameters(new Object[0]))), ServiceLocator.getOrThrow(dependencyResolver.resolve(x_2.a(WidgetResolver.class), r_2.a, new Parameters(new Object[0]))));
    }
}

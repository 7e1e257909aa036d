/*
 * Builds a LocationListViewModel by resolving its four dependencies from the resolver passed in.
 * Nothing binds it directly; it is reached through ProviderFactory.
 */
package locationlist2;

import app.common.ServiceLocator;
import resolution.DependencyResolver;
import registration.Parameters;
import localization.Translator;
import app.maps.MapsRepository;
import app.widget2.WidgetRepository;

import com.allevan.interfacekit.filtering.FilteringHandler;

import java.util.Arrays;

import kotlin.Unit;

import xi.p_2;

import yi.j_2;
import kotlin.jvm.internal.Lambda;
import yi.x_2;

public final class ViewModelFactory extends Lambda implements p_2 {
    public static final ViewModelFactory instance = new ViewModelFactory();

    public ViewModelFactory() {
        super(2);
    }

    @Override
    public Object p(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        j_2.e(dependencyResolver, "$this$bindViewModel");
        j_2.e(parameters, "params");
        Unit unitValue = Unit.INSTANCE;
        // Arguments follow the constructor order: repository, translator, filtering handler,
        // widget repository. Only the FilteringHandler lookup receives the caller's parameter
        // values, copied into a new array so the new Parameters does not share the caller's. The
        // other three lookups get empty Parameters.
        return new LocationListViewModel((MapsRepository) ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(MapsRepository.class), unitValue, new Parameters(new Object[0]))), (Translator) ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(Translator.class), unitValue, new Parameters(new Object[0]))), (FilteringHandler) ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(FilteringHandler.class), unitValue, new Parameters(Arrays.copyOf(parameters.values, parameters.values.length)))), (WidgetRepository) ServiceLocator.resolve(dependencyResolver.resolve(x_2.a(WidgetRepository.class), unitValue, new Parameters(new Object[0]))));
    }
}

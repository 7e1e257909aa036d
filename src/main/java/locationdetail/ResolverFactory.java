/*
 * Constructs a LocationDetailViewModel from three services that are already resolved, in the fixed
 * order translator, maps repository, widget resolver. The superclass arguments record a
 * three-argument reference to LocationDetailViewModel's constructor. Only g does the construction,
 * and its casts throw ClassCastException if callers pass the services in another order.
 */
package locationdetail;

import localization.Translator;

import widgets.WidgetResolver;

import app.maps.MapsRepository;

import xi.q_2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import yi.j_2;

public final class ResolverFactory extends FunctionReferenceImpl implements q_2 {
    public static final ResolverFactory INSTANCE = new ResolverFactory();

    public ResolverFactory() {
        super(3, LocationDetailViewModel.class, "<init>", "<init>(Lcom/examplevendor/core/localization/service/LocalizationService;Lcom/examplevendor/maps/recipe/MapsRepository;Lcom/examplevendor/interfacekit/widgets/resolver/WidgetResolver;)V", 0);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        Translator translator = (Translator) obj;
        MapsRepository mapsRepository = (MapsRepository) obj2;
        WidgetResolver widgetRepository = (WidgetResolver) obj3;
        j_2.e(translator, "p0");
        j_2.e(mapsRepository, "p1");
        j_2.e(widgetRepository, "p2");
        return new LocationDetailViewModel(translator, mapsRepository, widgetRepository);
    }
}

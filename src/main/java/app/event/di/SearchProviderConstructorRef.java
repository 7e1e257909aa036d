/*
 * Constructor reference for ActivitiesSearchProvider. invoke takes ActivityQueries, Translator and
 * RouteResolver as untyped arguments, casts and null-checks them, and returns the provider.
 * SearchProviderFactory resolves the three arguments.
 */
package app.event.di;

import app.content.activity.ActivityQueries;

import com.allevan.event.searchProvider.ActivitiesSearchProvider;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import routing.RouteResolver;

import localization.Translator;

public final class SearchProviderConstructorRef extends FunctionReferenceImpl implements Function3 {
    public static final SearchProviderConstructorRef INSTANCE = new SearchProviderConstructorRef();

    public SearchProviderConstructorRef() {
        // The signature string is reference metadata only; invoke builds the provider directly and
        // never reads it.
        super(3, ActivitiesSearchProvider.class, "<init>", "<init>(Lcom/allevan/event/activity/data/repository/ActivityRepository;Lcom/allevan/core/localization/service/LocalizationService;Lcom/allevan/interfacekit/links/resolver/LinkResolver;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Argument order is fixed as queries, translator, resolver. Passing them in another order
        // fails with ClassCastException at these casts.
        ActivityQueries p0 = (ActivityQueries) obj;
        Translator p1 = (Translator) obj2;
        RouteResolver p2 = (RouteResolver) obj3;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new ActivitiesSearchProvider(p0, p1, p2);
    }
}

/*
 * Factory for the Condition bound under LocalStorageQueryCondition's condition key; it builds a
 * LocalStorageQueryCondition around a LocalStorage that is resolved later.
 */
package app.localstorage;

import com.allevan.core.localstorage.LocalStorageQueryCondition;
import kotlin.Unit;
import registration.Parameters;
import resolution.ProviderOf;
import resolution.DependencyResolver;
import yi.j_2;
import kotlin.jvm.internal.Lambda;
import yi.x_2;
import xi.p_2;

public final class QueryConditionFactory extends Lambda implements p_2 {
    public static final QueryConditionFactory INSTANCE = new QueryConditionFactory();

    public QueryConditionFactory() {
        super(2);
    }

    @Override
    public final Object p(Object receiver, Object arguments) {
        // Receiver and arguments arrive untyped from the arity-2 Lambda call and are cast to the
        // resolver and Parameters; the Parameters are otherwise unused.
        DependencyResolver dependencyResolver = (DependencyResolver) receiver;
        Parameters parameters = (Parameters) arguments;
        j_2.e(dependencyResolver, "$this$bindCondition");
        j_2.e(parameters, "it");
        // LocalStorage is handed over as a ProviderOf with the resolver, not resolved at
        // this point.
        return new LocalStorageQueryCondition(new ProviderOf(x_2.a(LocalStorage.class), dependencyResolver, Unit.INSTANCE));
    }
}

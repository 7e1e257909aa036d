package app.localstorage;

import com.allevan.core.localstorage.LocalStorageQueryCondition;
import mi.r_2;
import th.Parameters;
import vh.DependencyReference;
import vh.DependencyResolver;
import yi.j_2;
import yi.k_2;
import yi.x_2;
import xi.p_2;

/**
 * Builds the LocalStorageQueryCondition for the condition binding in LocalStorageModule.
 */
public final class QueryConditionFactory extends k_2 implements p_2 {
    public static final QueryConditionFactory INSTANCE = new QueryConditionFactory();

    public QueryConditionFactory() {
        super(2);
    }

    @Override
    public final Object p(Object receiver, Object arguments) {
        DependencyResolver dependencyResolver = (DependencyResolver) receiver;
        Parameters parameters = (Parameters) arguments;
        j_2.e(dependencyResolver, "$this$bindCondition");
        j_2.e(parameters, "it");
        // LocalStorage is handed over as a DependencyReference with the resolver, not resolved at
        // this point.
        return new LocalStorageQueryCondition(new DependencyReference(x_2.a(LocalStorage.class), dependencyResolver, r_2.a));
    }
}

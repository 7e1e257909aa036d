/*
 * Two-argument factory bound to the location list feature key. It ignores the resolver and
 * parameters it receives and returns a new LocationListFeature on each call.
 */
package locationlist2;

import resolution.DependencyResolver;
import registration.Parameters;

import xi.p_2;

import yi.j_2;
import kotlin.jvm.internal.Lambda;

public final class FeatureFactory extends Lambda implements p_2 {
    /**
     * The module binds this one shared instance.
     */
    public static final FeatureFactory instance = new FeatureFactory();

    public FeatureFactory() {
        super(2);
    }

    @Override
    public Object p(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        j_2.e(dependencyResolver, "$this$bindFeature");
        j_2.e(parameters, "it");
        return new LocationListFeature();
    }
}

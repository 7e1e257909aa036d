/*
 * Builds a new LocationDetailFeature on every call and ignores the resolver and parameters.
 * LocationDetailModule binds the shared INSTANCE to the feature key.
 */
package locationdetail;

import registration.Parameters;

import resolution.DependencyResolver;

import xi.p_2;

import yi.j_2;
import kotlin.jvm.internal.Lambda;

public final class FeatureFactory extends Lambda implements p_2 {
    public static final FeatureFactory INSTANCE = new FeatureFactory();

    public FeatureFactory() {
        super(2);
    }

    public final Object p(Object obj, Object obj2) {
        j_2.e((DependencyResolver) obj, "$this$bindFeature");
        j_2.e((Parameters) obj2, "it");
        return new LocationDetailFeature();
    }
}

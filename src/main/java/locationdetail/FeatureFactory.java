package locationdetail;

import registry.Parameters;

import resolver.DependencyResolver;

import xi.p_2;

import yi.j_2;
import yi.k_2;

public final class FeatureFactory extends k_2 implements p_2 {
    public static final FeatureFactory INSTANCE = new FeatureFactory();

    public FeatureFactory() {
        super(2);
    }

    /**
     * Returns a fresh LocationDetailFeature on every call; neither argument affects the result.
     */
    public final Object p(Object obj, Object obj2) {
        j_2.e((DependencyResolver) obj, "$this$bindFeature");
        j_2.e((Parameters) obj2, "it");
        return new LocationDetailFeature();
    }
}

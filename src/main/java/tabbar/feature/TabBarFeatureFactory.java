/*
 * Acts as the tab bar feature's registration factory, ignoring the resolver and parameters it gets
 * and returning a new TabBarFeature on each call.
 */
package tabbar.feature;

import registration.Parameters;

import resolution.DependencyResolver;

import xi.p_2;

import yi.j_2;
import kotlin.jvm.internal.Lambda;

public final class TabBarFeatureFactory extends Lambda implements p_2 {

    public TabBarFeatureFactory() { super(2); }

    @Override
    public final Object p(Object p1, Object p2) {
        j_2.e((DependencyResolver)p1, "$this$null");
        j_2.e((Parameters)p2, "it");
        return new TabBarFeature();
    }
}

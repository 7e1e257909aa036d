/*
 * Puts a feature factory into a ComponentRegistrar, bound against the Feature class under the
 * given FeatureKey.
 */
package app.common;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import binding.BindingKind;
import feature.Feature;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import registration.ComponentRegistrar;

/** Registers a feature: a Feature provider bound under its FeatureKey. */
public final class FeatureBindings {
    /**
     * Only static helpers, so the class is never instantiated.
     */
    private FeatureBindings() {}

    public static void bindFeature(ComponentRegistrar registrar, FeatureKey key, Function2 factory) {
        // The binding kind is PROVIDER, and the key tells apart the many features that share the
        // Feature class.
        registrar.bind(Reflection.getOrCreateKotlinClass(Feature.class), BindingKind.PROVIDER, key, factory);
    }
}

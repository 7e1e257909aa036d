/*
 * Both helpers end in the same registrar.bind shape: the Kotlin class of the bound type, the
 * PROVIDER kind, the key and the two-argument factory. An automation is bound here directly, while
 * a feature is passed on to FeatureBindings.
 */
package app.common;

import com.allevan.event.automation.Automation;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import binding.BindingKind;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import registration.ComponentRegistrar;

/** Registers an automation (an Automation provider bound under its key) or a feature (see FeatureBindings). */
public final class RegistrationExtensions {
    private RegistrationExtensions() {}

    /**
     * The Automation.Key tells apart the automations bound to the one Automation class.
     */
    public static void registerAutomation(ComponentRegistrar registrar, Automation.Key key, Function2 factory) {
        // bind takes a Kotlin class, so the Java Class is converted through Reflection.
        registrar.bind(Reflection.getOrCreateKotlinClass(Automation.class), BindingKind.PROVIDER, key, factory);
    }

    public static void registerFeature(ComponentRegistrar registrar, FeatureKey key, Function2 factory) {
        // Delegating makes features registered through either class bind identically.
        FeatureBindings.bindFeature(registrar, key, factory);
    }
}

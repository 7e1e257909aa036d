package app.common;

import com.allevan.event.automation.Automation;

import binding.BindingKind;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import registration.ComponentRegistrar;

/** Registers an automation: an Automation provider bound under its key. */
public final class RegistrationExtensions {
    private RegistrationExtensions() {}

    public static void registerAutomation(ComponentRegistrar registrar, Automation.Key key, Function2 factory) {
        registrar.bind(Reflection.getOrCreateKotlinClass(Automation.class), BindingKind.PROVIDER, key, factory);
    }
}

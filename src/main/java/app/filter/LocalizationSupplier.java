/*
 * Supplies the app Translator on demand, serving as the shared factory behind each filter view
 * holder's translator.
 */
package app.filter;

import app.common.ServiceLocator;
import localization.Translator;

import di.AppContainer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import registration.Parameters;

public final class LocalizationSupplier extends Lambda implements Function0 {

    /**
     * One shared instance is used by every FilterViewHolder.
     */
    public static final LocalizationSupplier INSTANCE = new LocalizationSupplier();

    public LocalizationSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call fetches the value through ServiceLocator.resolve keyed on the Translator class and casts
        // the result to Translator.
        return (Translator) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(Translator.class), Unit.INSTANCE, new Parameters(new Object[0])));
    }
}

/*
 * Supplies the app Translator on demand, serving as the shared factory behind each filter view
 * holder's translator.
 */
package app.filter;

import app.localization.Translator;

import el.q_2;

import mi.Unit;

import xi.Function0;

import yi.Lambda;
import yi.Reflection;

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
        // Each call fetches the value through c.g_2.get keyed on the Translator class and casts
        // the result to Translator.
        return (Translator) c.g_2.get(q_2.q().d(Reflection.getOrCreateKotlinClass(Translator.class), Unit.INSTANCE, new th.a_2(new Object[0])));
    }
}

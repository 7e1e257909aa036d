/*
 * Sets a kotlinx.serialization JsonBuilder to write null property values explicitly; the lambda
 * keeps no state, so the single INSTANCE can be reused.
 */
package url.template;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.internal.Lambda;

public final class JsonConfigurator extends Lambda implements Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object builder) {
        JsonBuilder jsonBuilder = (JsonBuilder) builder;
        jsonBuilder.setExplicitNulls(true);
        return Unit.INSTANCE;
    }
}

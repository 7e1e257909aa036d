package url.template;

import base.UnitValue;

import functions.Function1;

import json.JsonBuilder;

import runtime.LambdaBase;

/**
 * Configures JSON so null properties are written out instead of omitted.
 */
public final class JsonConfigurator extends LambdaBase implements Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object builder) {
        JsonBuilder jsonBuilder = (JsonBuilder) builder;
        jsonBuilder.explicitNulls = true;
        return UnitValue.INSTANCE;
    }
}

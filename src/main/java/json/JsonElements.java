package json;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Invented name of part of kotlinx.serialization.json.JsonElementKt; hands each call on to it. */
public final class JsonElements {
    private JsonElements() {}

    /** getJsonObject */
    public static JsonObject jsonObject(JsonElement element) { return JsonElementKt.getJsonObject(element); }

    /** JsonPrimitive(String) */
    public static JsonPrimitive jsonPrimitive(String value) { return JsonElementKt.JsonPrimitive(value); }

    /** getBooleanOrNull */
    public static Boolean booleanOrNull(JsonPrimitive primitive) { return JsonElementKt.getBooleanOrNull(primitive); }
}

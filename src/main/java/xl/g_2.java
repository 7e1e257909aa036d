package xl;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** R8 name of part of kotlinx.serialization.json.JsonElementKt; hands each call on to it. */
public final class g_2 {
    private g_2() {}

    /** JsonPrimitive(Boolean) */
    public static JsonPrimitive a(Boolean value) { return JsonElementKt.JsonPrimitive(value); }

    /** JsonPrimitive(Number) */
    public static JsonPrimitive c(Number value) { return JsonElementKt.JsonPrimitive(value); }
}

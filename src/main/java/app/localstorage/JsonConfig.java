/*
 * Configuration block for the Json that JsonFactory builds; it turns on ignoreUnknownKeys so
 * decoding skips fields the target class lacks instead of failing.
 */
package app.localstorage;

import kotlin.Unit;
import kotlinx.serialization.json.JsonBuilder;
import xi.l;
import yi.j_2;
import kotlin.jvm.internal.Lambda;

public final class JsonConfig extends Lambda implements l {
    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public final Object m(Object receiver) {
        JsonBuilder jsonBuilder = (JsonBuilder) receiver;
        j_2.e(jsonBuilder, "$this$Json");
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}

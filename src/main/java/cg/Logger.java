/*
 * Builds a new Json configured by builderAction, starting from Json.Default's settings; the
 * default instance itself stays unchanged.
 */
package cg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

/** R8-merged class; buildJson is kotlinx.serialization.json.Json(builderAction) from the default Json. */
public final class Logger {
    private Logger() {}

    public static Json buildJson(Function1<? super JsonBuilder, Unit> builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }
}

/*
 * Wraps a JsonElement produced by JsonGrammar.jsonElement in a Query.Json node, which QueryParser
 * allows only as the first segment of a path.
 */
package app.jsonquery;

import kotlinx.serialization.json.JsonElement;

public final class NewLiteral extends yi.i_2 implements xi.l {
    public static final NewLiteral INSTANCE = new NewLiteral();

    public NewLiteral() {
        super(1, Query.Json.class, "<init>", "<init>(Lkotlinx/serialization/json/JsonElement;)V", 0);
    }

    @Override
    public final Object m(Object o) {
        JsonElement element = (JsonElement) o;
        return new Query.Json(element);
    }
}

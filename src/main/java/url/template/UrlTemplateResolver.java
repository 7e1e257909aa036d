/*
 * Fills placeholders of the form {#/key} or {#/key?} inside a JSON tree with elements looked up by
 * key in a substitutes map. substituteElement walks object values and the arrays nested in
 * objects, and passes each primitive it meets to substitutePrimitive. There a placeholder is
 * replaced by the substitute element itself when it fills the whole string, and otherwise by the
 * substitute's text spliced into the string. A required key without a substitute throws
 * MissingSubstituteException, which propagates out of the whole walk.
 */
package url.template;

import com.google.android.gms.internal.measurement.q7_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import json.JsonElements;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import parsing.IntegerParsing;

import kotlin.ranges.IntRange;

import text.FloatMatcher;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import text.Strings;

public final class UrlTemplateResolver {
    public static final Regex PLACEHOLDER_PATTERN;

    static {
        // Pattern.quote makes "#/" literal. The key may hold letters in either case (because of
        // IGNORE_CASE), digits, _ and -, and a trailing ? marks it optional, so "{#/user_id}" and
        // "{#/Page?}" both match while "{#/a.b}" does not.
        String prefix = Pattern.quote("#/");
        String pattern = "\\{" + prefix + "(?<key>[0-9a-z_-]+)(?<optional>\\?)?\\}";
        PLACEHOLDER_PATTERN = new Regex(pattern, RegexOption.IGNORE_CASE);
    }

    public static final JsonElement substituteElement(JsonElement element,
            Map<String, ? extends JsonElement> substitutes) throws UrlTemplateException.MissingSubstituteException {
        // Only a JsonObject is rebuilt; any other element passed in, such as a top-level array or
        // string, is returned unchanged without substitution.
        if (element instanceof JsonObject) {
            // LinkedHashMap keeps the original key order in the rebuilt object.
            Map result = new LinkedHashMap<>();
            for (String key : JsonElements.jsonObject(element).keySet()) {
                JsonElement value = (JsonElement) JsonElements.jsonObject(element).get(key);
                JsonElement substituted;
                if (value instanceof JsonPrimitive) {
                    substituted = substitutePrimitive((JsonPrimitive) value, substitutes);
                } else if (value instanceof JsonObject) {
                    substituted = substituteElement(value, substitutes);
                } else if (value instanceof JsonArray) {
                    // Array items are substituted one by one; a nested array goes through
                    // substituteElement and so comes back unchanged, since only objects are
                    // rebuilt there.
                    ArrayList items = new ArrayList<>();
                    for (JsonElement item : (Iterable<JsonElement>) (Iterable) value) {
                        JsonElement substitutedItem;
                        if (item instanceof JsonPrimitive) {
                            substitutedItem = substitutePrimitive((JsonPrimitive) item, substitutes);
                        } else {
                            substitutedItem = substituteElement(item, substitutes);
                        }
                        items.add(substitutedItem);
                    }
                    substituted = new JsonArray(items);
                } else {
                    // Elements of any other kind are left out of the result.
                    if (value != null) {
                        continue;
                    }
                    // A null value read from the object map is stored as JsonNull.
                    substituted = JsonNull.INSTANCE;
                }
                result.put(key, substituted);
            }
            element = new JsonObject(result);
        }
        return element;
    }

    /**
     * Only string content containing "{#/" is scanned; every other primitive is returned
     * unchanged.
     */
    public static final JsonElement substitutePrimitive(JsonPrimitive primitive,
            Map<String, ? extends JsonElement> substitutes) throws UrlTemplateException.MissingSubstituteException {
        if (primitive.isString()) {
            String content = primitive.getContent();
            int isPlainString = 0;
            if (content.contains("{#/")) {
                String contentValue = primitive.getContent();
                while (true) {
                    // Each pass searches from the start of the current text, so after a match is
                    // replaced the next pass finds the next remaining placeholder; the loop stops
                    // when none is left or the key group is absent.
                    MatchResult match = UrlTemplateResolver.PLACEHOLDER_PATTERN.find(contentValue, 0);
                    if (match == null) {
                        break;
                    }
                    MatchGroupCollection groups = match.getGroups();
                    MatchGroup keyGroup = q7_2.l(groups, "key");
                    if (keyGroup == null) {
                        break;
                    }
                    String key = keyGroup.getValue();
                    if (key == null) {
                        break;
                    }
                    // A key is optional when the placeholder ends with ?, as in {#/page?}.
                    int isOptional = q7_2.l(groups, "optional") != null ? 1 : 0;
                    JsonElement substitute = substitutes.get(key);

                    // Check if there's a substitute for the given key
                    if (isOptional == 0 && substitute == null) {
                        throw new UrlTemplateException.MissingSubstituteException(key);
                    }

                    // If the placeholder is the full text
                    if (match.getRange().getFirst() == 0 && match.getRange().getLast() == Strings.lastIndex(primitive.getContent())) {
                        // The substitute element itself is returned, so its JSON type is kept:
                        // "{#/count}" with substitute 5 yields the number 5, and an object
                        // substitute yields that object.
                        if (substitute != null) {
                            boolean isPrimitive = substitute instanceof JsonPrimitive;
                            JsonPrimitive noPrimitive = null;
                            JsonPrimitive primitiveSubstitute;
                            if (isPrimitive) {
                                primitiveSubstitute = (JsonPrimitive) substitute;
                            } else {
                                primitiveSubstitute = null;
                            }
                            if (primitiveSubstitute != null) {
                                JsonPrimitive substituteValue = (JsonPrimitive) substitute;
                                // A primitive substitute whose content parses as none of int,
                                // long, double, float or boolean, such as "abc", counts as plain
                                // text; a substitute like 42 or true is returned as given.
                                if (IntegerParsing.toIntOrNull(substituteValue.getContent()) == null
                                        && StringsKt.toLongOrNull(substituteValue.getContent()) == null
                                        && StringsKt.toDoubleOrNull(substituteValue.getContent()) == null) {
                                    String text = substituteValue.getContent();
                                    Float floatValue;
                                    try {
                                        if (FloatMatcher.INSTANCE.matches(text)) {
                                            floatValue = Float.parseFloat(text);
                                        } else {
                                            floatValue = null;
                                        }
                                    } catch (NumberFormatException e) {
                                        floatValue = null;
                                    }
                                    if (floatValue == null && JsonElements.booleanOrNull(substituteValue) == null) {
                                        isPlainString = 1;
                                    }
                                }
                                // Plain text substitutes are wrapped again as string primitives
                                if ((isPlainString != 0 ? primitiveSubstitute : noPrimitive) != null) {
                                    JsonPrimitive wrapped = JsonElements.jsonPrimitive(substituteValue.getContent());
                                    if (wrapped != null) {
                                        substitute = wrapped;
                                    }
                                }
                            }
                        } else {
                            // Use JsonNull when the optional substitute is missing
                            substitute = JsonNull.INSTANCE;
                        }
                        return substitute;
                    }
                    // For a partial match the substitute's JSON text is spliced in: a string
                    // substitute 42 prints with surrounding double quotes, which are stripped
                    // here, while the number 7 prints as 7 and an object as its JSON text.
                    String replacement = String.valueOf(substitute);
                    if (Strings.startsWithChar(replacement, '"') && Strings.endsWithChar(replacement, '"')) {
                        replacement = replacement.substring(1, Strings.lastIndex(replacement));
                    }
                    IntRange range = match.getRange();
                    // getLast is inclusive, hence the +1: in "/users/{#/id}/x" with id 42 the
                    // match covers indexes 7 to 12, and the result is "/users/42/x".
                    contentValue = Strings.replaceRange(contentValue, range.getStart(), range.getLast() + 1, replacement).toString();
                }
                // The finished text is always returned as a string primitive, even when the
                // spliced values were numbers, and also when "{#/" appeared but no placeholder
                // matched.
                primitive = JsonElements.jsonPrimitive(contentValue);
                return primitive;
            }
        }
        return primitive;
    }
}

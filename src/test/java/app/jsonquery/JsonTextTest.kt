/*
 * Runs plain JVM tests over a small JSON list of three items with n and tag. Queries are parsed
 * with QueryParser and applied to that data. Placeholders are read out of text with their key,
 * subscript, optional flag and span. URL templates are substituted through objects and arrays, and
 * a missing required key must throw.
 */
package app.jsonquery

import app.localstorage.Grammar
import app.localstorage.PlaceholderKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import parsimonious.ParseFailure
import url.template.UrlTemplateException
import url.template.UrlTemplateResolver

/** The text languages over JSON: queries, placeholders in text, URL templates (plain JVM). */
class JsonTextTest {
    private val data = Json.parseToJsonElement("""{"items":[{"n":3,"tag":"b"},{"n":1,"tag":"a"},{"n":2,"tag":"a"}]}""")

    private fun query(text: String) = QueryParser.parse(text).apply(data)

    @Test
    fun queriesAreParsedAndEvaluated() {
        // Items with n above 1 are those with n 3 and 2, and the count of them is 2.
        assertEquals(JsonPrimitive(2), query(".items[.n > 1] | #"))
        // The tags b, a, a come out as the list a, b.
        assertEquals(Json.parseToJsonElement("""["a","b"]"""), query(" .items.tag ~ $ "))
        // No precedence: operators fold left to right, and ! covers the path right after it.
        assertEquals(JsonPrimitive(true), query(".items -1 .n == 2 && !.missing"))
        // Unlike the line above, .missing is not negated here, so the left part is false and the
        // whole query gives false.
        assertEquals(JsonPrimitive(false), query(".items -1 .n == 2 && .missing || .items =@ {}"))
        assertThrows(ParseFailure::class.java) { QueryParser.parse(".items[.n > 1") }
    }

    @Test
    fun placeholdersAreFoundInText() {
        // The text holds two complete placeholders and an unclosed "{x", which is not counted.
        val context = cg.h_2.a_2.a("Hi {user/name['first']?}, see {%/page} {x")
        @Suppress("UNCHECKED_CAST")
        val placeholders = context.a(Grammar.parts) as List<Grammar.Placeholder>
        assertEquals(2, placeholders.size)
        with(placeholders[0]) {
            assertEquals(PlaceholderKey("user/name"), key)
            assertEquals("first", subscript)
            assertEquals(true, optional)
            // The span runs from the opening brace at index 3 to the closing brace at index 23,
            // both included: "{user/name['first']?}" is 21 characters.
            assertEquals(3..23, span)
        }
        with(placeholders[1]) {
            assertEquals(PlaceholderKey("%/page"), key)
            assertEquals(null, subscript)
            assertEquals(false, optional)
        }
    }

    @Test
    fun urlTemplatesAreSubstituted() {
        val template = Json.parseToJsonElement("""{"u":"#/{#/id}/x","plain":"{#/id}","o":{"list":["#/{#/opt?}",3]}}""")
        val result = UrlTemplateResolver.substituteElement(template, mapOf("id" to JsonPrimitive("7")))
        // Strings are substituted in place wherever they sit in objects and arrays; the optional
        // key that has no value becomes the text "null", and the number 3 is left as it is.
        assertEquals(Json.parseToJsonElement("""{"u":"#/7/x","plain":"7","o":{"list":["#/null",3]}}"""), result)
        val missing = assertThrows(UrlTemplateException.MissingSubstituteException::class.java) {
            UrlTemplateResolver.substituteElement(Json.parseToJsonElement("""{"u":"#/{#/gone}"}"""), emptyMap())
        }
        assertEquals("Missing substitute for key \"gone\"", missing.message)
    }
}

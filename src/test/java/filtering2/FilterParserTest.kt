/*
 * Checks the filter-string grammar that FilteringPredicate.parse reads: TAG and FILTER terms
 * joined by AND and OR, grouped from the left unless parenthesised. Parsed trees are compared with
 * hand-built Logic, Tag and Filter values, and a parsed predicate is tested against tag lists.
 * Malformed strings must return null and log, while decoding a FilteringInfo with such a predicate
 * must throw.
 */
package filtering2

import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.FilteringPredicate
import com.allevan.interfacekit.filtering.FilteringPredicate.Filter
import com.allevan.interfacekit.filtering.FilteringPredicate.Logic
import com.allevan.interfacekit.filtering.FilteringPredicate.Operator.AND
import com.allevan.interfacekit.filtering.FilteringPredicate.Operator.OR
import com.allevan.interfacekit.filtering.FilteringPredicate.Tag
import di.resolver
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import registration.Parameters

/** Filter strings through FilterParser, as FilteringPredicate reads them from JSON. */
@RunWith(RobolectricTestRunner::class)
class FilterParserTest {
    @Test
    fun filterStringMatchesItemsByTheirTags() {
        val predicate = FilteringPredicate.parse("TAG rock OR TAG jazz AND TAG fri") as FilteringPredicate.BaseFilteringPredicate
        // With no parentheses the terms group from the left: (rock OR jazz) AND fri.
        assertEquals(Logic(Logic(Tag("rock"), OR, Tag("jazz")), AND, Tag("fri")), predicate)
        // jazz with fri satisfies both sides; rock alone lacks fri.
        assertTrue(predicate.predicate().test(listOf("jazz", "fri")))
        assertFalse(predicate.predicate().test(listOf("rock")))
    }

    @Test
    fun grammarRules() {
        // Outer spaces are trimmed, tag ids may begin with a digit or hold hyphens, and
        // parentheses override left grouping.
        assertEquals(Logic(Filter("my_list2"), OR, Logic(Tag("9a"), AND, Tag("b-c"))),
            FilteringPredicate.parse("  FILTER my_list2 OR ( TAG 9a AND TAG b-c )  "))
        val nested = Logic(Tag("a"), AND, Logic(Filter("x"), OR, Tag("b")))
        // toText and parse round-trip a nested tree.
        assertEquals(nested, FilteringPredicate.parse(nested.toText()))
    }

    @Test
    fun malformedStringIsLoggedAndYieldsNone() {
        // In order: TAG with no id, no space after the keyword, a FILTER id starting with a digit,
        // a trailing operator, an unclosed parenthesis, two terms without an operator, and a
        // lowercase keyword.
        for (text in listOf("TAG", "TAGrock", "FILTER 1a", "TAG a AND", "(TAG a", "TAG a TAG b", "tag a")) {
            ShadowLog.clear()
            assertNull(text, FilteringPredicate.parse(text))
            assertTrue(text, ShadowLog.getLogs().any { it.msg.lines().first() == "Exception parsing predicate \"$text\"" })
        }
        val json = resolver().resolve(Json::class, Unit, Parameters()) as Json
        // Through JSON the same parse failure throws instead of giving null.
        assertThrows(SerializationException::class.java) { json.decodeFromString<FilteringInfo>("""{"predicate":"TAG"}""") }
    }
}

/*
 * Checks the condition-expression grammar two ways. One path goes through a ConditionChecker that
 * combines bound conditions named in a JSON ConditionSet. The other goes straight through the
 * PredicateParser, whose trees are compared with hand-built ones and evaluated against maps of id
 * to value. Every collaborator comes from resolver(), so the tests see the bindings the running
 * program uses. They pin down left-to-right grouping of AND and OR, parentheses, repeated NOT,
 * what counts as an id, and that malformed text gives an EmptyPredicate that logs and evaluates
 * false.
 */
package conditions.parser

import app.localstorage.LocalStorage
import app.localstorage.StoreKey
import com.allevan.core.conditions.ConditionSet
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import conditions.ConditionChecker
import di.resolver
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import registration.Parameters

/** Condition expressions through the ConditionChecker and PredicateParser the running program binds. */
@RunWith(RobolectricTestRunner::class)
class ConditionGrammarTest {
    /**
     * A getter, so the parser is resolved again on every use rather than held by the test.
     */
    private val parser get() = resolver().resolve(PredicateParser::class, Unit, Parameters()) as PredicateParser

    /**
     * Builds the id-to-value map that evaluate takes; LinkedHashMap keeps the pairs in the order
     * given, and with no pairs the map is empty.
     */
    private fun values(vararg pairs: Pair<String, Boolean>) =
        LinkedHashMap(pairs.associate { (id, value) -> id to xi.a_2 { value } })

    @Test
    fun checkerFollowsAnExpressionOfTheBoundConditions() {
        val storage = resolver().resolve(LocalStorage::class, Unit, Parameters()) as LocalStorage
        // Stores a profile with one visit under the table-prefixed key the LocalStorageQuery
        // conditions read, so ".visits > 2" fails and there is no guest field; NOT (regular OR
        // guest) then holds and the result rests on registered.
        storage.backend.putValue(StoreKey.withPrefix(StoreKey("profile"), storage.schema.table.name), """{"visits":1}""")
        val set = Json.decodeFromString<ConditionSet>(
            """{"predicate": "registered AND NOT (regular OR guest)", "conditions": {
                "registered": {"key": "Pelvalia.Registered"},
                "regular": {"key": "Core.LocalStorageQuery", "params": {"key": "profile", "query": ".visits > 2"}},
                "guest": {"key": "Core.LocalStorageQuery", "params": {"key": "profile", "query": ".guest == true"}}}}""",
        )
        val checker = resolver().resolve(ConditionChecker::class, Unit, Parameters()) as ConditionChecker
        val registered = resolver().resolve(PelvaliaRegisteredCondition::class, Unit, Parameters()) as PelvaliaRegisteredCondition
        // observe gives a flow, and each first() reads its current value, so the same flow shows
        // the later change to registered.
        val shown = checker.observe(set)

        assertFalse(runBlocking { shown.first() })
        // Setting the condition's state flips the first operand; with the stored profile the whole
        // expression becomes true.
        registered.registered.value = true
        assertTrue(runBlocking { shown.first() })
        // A predicate that does not parse makes the checker report false instead of throwing, even
        // though registered is now true.
        assertFalse(runBlocking { checker.observe(set.copy(predicate = "registered AND")).first() })
    }

    @Test
    fun expressionIsEvaluatedNow() {
        val predicate = parser.parse("registered AND NOT (bluetooth OR guest)")
        // NOT (false OR false) is true, so the AND holds; making guest true turns the OR true and
        // the whole expression false.
        assertTrue(predicate.evaluate(values("registered" to true, "bluetooth" to false, "guest" to false)))
        assertFalse(predicate.evaluate(values("registered" to true, "bluetooth" to false, "guest" to true)))
    }

    @Test
    fun operatorsChainLeftToRightAndKeywordsAreNoIds() {
        val a = IdPredicate("a")
        val b = IdPredicate("b")
        val c = IdPredicate("c")
        // Without parentheses the operators group from the left regardless of kind, so AND does
        // not bind tighter than OR.
        assertEquals(CompoundPredicate(CompoundPredicate(a, Operator.OR, b), Operator.AND, c), parser.parse("a OR b AND c"))
        // Spaces next to the parentheses and at both ends are ignored, and the parentheses give
        // the other grouping.
        assertEquals(CompoundPredicate(a, Operator.OR, CompoundPredicate(b, Operator.AND, c)), parser.parse(" a OR ( b AND c ) "))
        // NOT is a keyword only as a whole word: NOTE is read as an id, and NOT may be stacked.
        assertEquals(NotPredicate(NotPredicate(IdPredicate("NOTE"))), parser.parse("NOT NOT NOTE"))
        // Ids may contain underscores, digits and hyphens, though the malformed list below shows
        // one may not begin with a digit.
        assertEquals(IdPredicate("tab_2-x"), parser.parse("tab_2-x"))
    }

    @Test
    fun malformedExpressionIsLoggedAndNeverHolds() {
        // In order: a trailing operator, NOT with no operand, an id starting with a digit, an
        // unclosed parenthesis, and two ids with no operator between them.
        for (text in listOf("a AND", "NOT", "2fa", "(a OR b", "a b")) {
            // Clearing the log keeps a message from an earlier text from satisfying this text's
            // check.
            ShadowLog.clear()
            val predicate = parser.parse(text)
            assertTrue(text, predicate is EmptyPredicate)
            assertFalse(predicate.evaluate(values()))
            // Only the first line of each logged message is compared, so anything logged after it
            // does not matter.
            assertTrue(text, ShadowLog.getLogs().any { it.msg.lines().first() == "Exception parsing predicate \"$text\"" })
        }
    }

    @Test
    fun idMissingFromTheMapFails() {
        // With a false, the OR needs b as well; b is missing from the map, and the test expects an
        // IllegalStateException naming it.
        val error = assertThrows(IllegalStateException::class.java) { parser.parse("a OR b").evaluate(values("a" to false)) }
        assertEquals("Couldn't find id b in conditions map", error.message)
    }
}

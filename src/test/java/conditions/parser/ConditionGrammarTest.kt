package conditions.parser

import di.resolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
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

/** Condition expressions through the PredicateParser the running program binds. */
@RunWith(RobolectricTestRunner::class)
class ConditionGrammarTest {
    private val parser get() = resolver().resolve(PredicateParser::class, Unit, Parameters()) as PredicateParser

    private fun values(vararg pairs: Pair<String, Boolean>) =
        LinkedHashMap(pairs.associate { (id, value) -> id to xi.a_2 { value } })

    @Test
    fun expressionIsEvaluatedNowAndAsFlow() {
        val predicate = parser.parse("registered AND NOT (bluetooth OR guest)")
        assertTrue(predicate.evaluate(values("registered" to true, "bluetooth" to false, "guest" to false)))
        assertFalse(predicate.evaluate(values("registered" to true, "bluetooth" to false, "guest" to true)))

        val guest = MutableStateFlow(false)
        val flows = linkedMapOf("registered" to flowOf(true), "bluetooth" to flowOf(false), "guest" to guest)
        assertTrue(runBlocking { predicate.evaluateFlow(flows).first() } as Boolean)
        guest.value = true
        assertFalse(runBlocking { predicate.evaluateFlow(flows).first() } as Boolean)
    }

    @Test
    fun operatorsChainLeftToRightAndKeywordsAreNoIds() {
        val a = IdPredicate("a")
        val b = IdPredicate("b")
        val c = IdPredicate("c")
        assertEquals(CompoundPredicate(CompoundPredicate(a, Operator.OR, b), Operator.AND, c), parser.parse("a OR b AND c"))
        assertEquals(CompoundPredicate(a, Operator.OR, CompoundPredicate(b, Operator.AND, c)), parser.parse(" a OR ( b AND c ) "))
        assertEquals(NotPredicate(NotPredicate(IdPredicate("NOTE"))), parser.parse("NOT NOT NOTE"))
        assertEquals(IdPredicate("tab_2-x"), parser.parse("tab_2-x"))
    }

    @Test
    fun malformedExpressionIsLoggedAndNeverHolds() {
        for (text in listOf("a AND", "NOT", "2fa", "(a OR b", "a b")) {
            ShadowLog.clear()
            val predicate = parser.parse(text)
            assertTrue(text, predicate is EmptyPredicate)
            assertFalse(predicate.evaluate(values()))
            assertTrue(text, ShadowLog.getLogs().any { it.msg.lines().first() == "Exception parsing predicate \"$text\"" })
        }
    }

    @Test
    fun idMissingFromTheMapFails() {
        val error = assertThrows(IllegalStateException::class.java) { parser.parse("a OR b").evaluate(values("a" to false)) }
        assertEquals("Couldn't find id b in conditions map", error.message)
    }
}

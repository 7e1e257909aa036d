package conditions

import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import condition.Condition
import conditions.parser.PredicateParser
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject
import registration.Parameters
import resolution.DependencyResolver

/**
 * Follows a condition set through the conditions the program binds: the Condition bound under the set's key, or
 * the set's predicate over the sets its ids name (a predicate that does not parse never holds).
 */
class ConcreteConditionChecker(private val resolver: DependencyResolver) : ConditionChecker {
    override fun observe(conditionSet: ConditionSet): Flow<Boolean> {
        conditionSet.predicate?.let { expression ->
            val parser = resolver.resolve(PredicateParser::class, Unit, Parameters()) as PredicateParser
            val flows = LinkedHashMap(conditionSet.conditions.mapValues { (_, set) -> observe(set) })
            @Suppress("UNCHECKED_CAST")
            return parser.parse(expression).evaluateFlow(flows) as Flow<Boolean>
        }
        val key = ConditionInfo.Key(conditionSet.key.orEmpty())
        val condition = resolver.resolve(Condition::class, key, Parameters()) as Condition
        return condition.flow(condition.parseParameters(conditionSet.params ?: JsonObject(emptyMap())))
    }
}

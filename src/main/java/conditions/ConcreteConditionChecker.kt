package conditions

import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import condition.Condition
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject
import registration.Parameters
import resolution.DependencyResolver

/** Follows a condition set through the conditions the program binds: the Condition bound under the set's key. */
class ConcreteConditionChecker(private val resolver: DependencyResolver) : ConditionChecker {
    override fun observe(conditionSet: ConditionSet): Flow<Boolean> {
        val condition = resolver.resolve(Condition::class, ConditionInfo.Key(conditionSet.key), Parameters()) as Condition
        return condition.flow(condition.parseParameters(conditionSet.params ?: JsonObject(emptyMap())))
    }
}

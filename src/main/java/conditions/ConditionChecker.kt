package conditions

import com.allevan.core.conditions.ConditionSet
import kotlinx.coroutines.flow.Flow

/** Follows a condition set: whether it holds now and each time that changes. */
interface ConditionChecker {
    fun observe(conditionSet: ConditionSet): Flow<Boolean>
}

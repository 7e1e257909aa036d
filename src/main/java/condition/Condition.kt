package condition

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement
import model.ConditionParameters

/**
 * A condition that features are gated on, bound as Condition under its ConditionInfo.Key: its parameters come
 * as JSON, are parsed once, and then checked now (isSatisfied) or followed (flow).
 */
abstract class Condition(@Suppress("UNUSED_PARAMETER") kind: Int) {
    abstract fun isSatisfied(parameters: ConditionParameters<*>): Boolean

    abstract fun flow(parameters: ConditionParameters<*>): Flow<Boolean>

    abstract fun parseParameters(conditionParameters: JsonElement): ConditionParameters<*>
}

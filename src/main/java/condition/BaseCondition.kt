package condition

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.ConditionParameters

/**
 * A condition without parameters that follows a state of the app: it holds while it is not blocked; createState
 * gives the state to follow.
 */
abstract class BaseCondition(kind: Int) : Condition(kind) {
    /** Whether the condition does not hold now. */
    abstract fun isBlocked(): Boolean

    /** The state the condition follows. */
    abstract fun createState(): State

    /** Whether the condition holds, as it changes. */
    interface State {
        val satisfied: Flow<Boolean>
    }

    override fun isSatisfied(parameters: ConditionParameters<*>): Boolean = !isBlocked()

    override fun flow(parameters: ConditionParameters<*>): Flow<Boolean> = createState().satisfied

    override fun parseParameters(conditionParameters: JsonElement): ConditionParameters<*> = NoParameters()

    /** The condition takes no parameters. */
    @Serializable
    class NoParameters : ConditionParameters<NoParameters> {
        override fun serializer(): KSerializer<NoParameters> = NoParameters.serializer()
    }
}

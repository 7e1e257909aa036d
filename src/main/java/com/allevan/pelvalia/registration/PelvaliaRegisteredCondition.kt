package com.allevan.pelvalia.registration

import com.allevan.core.conditions.ConditionInfo
import condition.Condition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import model.ConditionParameters

/** Holds while the attendee is registered: registration-gated features (FeatureLoader) and tabs are shown under it. */
class PelvaliaRegisteredCondition : Condition(0) {
    /** Whether the attendee is registered; the registration sets it. */
    val registered = MutableStateFlow(false)

    fun isSatisfied(conditionParameters: JsonElement): Boolean = isSatisfied(parseParameters(conditionParameters))

    override fun isSatisfied(parameters: ConditionParameters<*>): Boolean = registered.value

    override fun flow(parameters: ConditionParameters<*>): Flow<Boolean> = registered

    override fun parseParameters(conditionParameters: JsonElement): ConditionParameters<*> =
        Json.decodeFromJsonElement(PelvaliaRegisteredConditionData.serializer(), conditionParameters)

    /** The condition takes no parameters. */
    @Serializable
    class PelvaliaRegisteredConditionData : ConditionParameters<PelvaliaRegisteredConditionData> {
        override fun serializer(): KSerializer<PelvaliaRegisteredConditionData> = PelvaliaRegisteredConditionData.serializer()
    }

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Pelvalia.Registered")
    }
}

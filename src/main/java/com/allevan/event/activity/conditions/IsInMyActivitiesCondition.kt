/*
 * Decides whether one activity id is among the user's collected activities, both as an immediate
 * answer and as a flow, using parameters decoded from JSON such as {"id": 42}. parseParameters
 * must produce the MyActivityData that isSatisfied and flow cast their argument to.
 */
package com.allevan.event.activity.conditions

import app.myactivities.MyActivityMappingFlow
import collections.ActivityCollection
import com.allevan.core.conditions.ConditionInfo
import condition.Condition
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import model.ConditionParameters

/** "Event.IsInMyActivities": whether the activity {"id": ...} is in my activities. */
class IsInMyActivitiesCondition(private val myActivities: ActivityCollection) : Condition(0) {
    /**
     * Reads the collection's current snapshot. Parameters of any other type throw
     * ClassCastException. Example: with ids {3, 42}, id 42 gives true and id 7 gives false.
     */
    override fun isSatisfied(parameters: ConditionParameters<*>) = (parameters as MyActivityData).id in myActivities.ids.value

    override fun flow(parameters: ConditionParameters<*>): Flow<Boolean> = MyActivityMappingFlow(myActivities.ids, parameters as MyActivityData)

    /**
     * Decoding throws when the id is missing or not a number.
     */
    override fun parseParameters(conditionParameters: JsonElement): ConditionParameters<*> =
        Json.decodeFromJsonElement(MyActivityData.serializer(), conditionParameters)

    @Serializable
    data class MyActivityData(val id: Long) : ConditionParameters<MyActivityData> {
        override fun serializer(): KSerializer<MyActivityData> = MyActivityData.serializer()
    }

    companion object {
        val key = ConditionInfo.Key("Event.IsInMyActivities")
    }
}

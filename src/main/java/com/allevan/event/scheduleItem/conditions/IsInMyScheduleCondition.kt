/*
 * Answers "Event.IsInMySchedule" from the ids held by the ActivityCollection it is given.
 * parseParameters turns the condition's JSON into MyScheduleData. isSatisfied and flow cast the
 * parameters they receive back to that type, so they accept only what parseParameters produced.
 */
package com.allevan.event.scheduleItem.conditions

import collections.ActivityCollection
import com.allevan.core.conditions.ConditionInfo
import condition.Condition
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import model.ConditionParameters
import schedule.flow.MyScheduleFlow

/** "Event.IsInMySchedule": whether the schedule item {"eventID": ...} is in my schedule. */
class IsInMyScheduleCondition(private val mySchedule: ActivityCollection) : Condition(0) {
    /**
     * Reads the ids' value as it stands at this call and does not follow later changes.
     */
    override fun isSatisfied(parameters: ConditionParameters<*>) = (parameters as MyScheduleData).eventID in mySchedule.ids.value

    override fun flow(parameters: ConditionParameters<*>): Flow<Boolean> = MyScheduleFlow(mySchedule.ids, parameters as MyScheduleData)

    /**
     * Throws SerializationException when eventID is missing or is not a number.
     */
    override fun parseParameters(conditionParameters: JsonElement): ConditionParameters<*> =
        Json.decodeFromJsonElement(MyScheduleData.serializer(), conditionParameters)

    @Serializable
    data class MyScheduleData(val eventID: Long) : ConditionParameters<MyScheduleData> {
        override fun serializer(): KSerializer<MyScheduleData> = MyScheduleData.serializer()
    }

    companion object {
        val key = ConditionInfo.Key("Event.IsInMySchedule")
    }
}

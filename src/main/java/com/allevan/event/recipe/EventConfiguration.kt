package com.allevan.event.recipe

import app.model.Configuration
import com.allevan.event.automation.Automation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The event recipe's configuration: what the activities and schedule features run, and the schedule reminders. */
@Serializable
data class EventConfiguration(
    @JvmField val activities: EventFeatureInfo? = null,
    @JvmField val schedule: EventFeatureInfo? = null,
    @JvmField val reminders: Reminders? = null,
) : Configuration<EventConfiguration> {
    override fun serializer(): KSerializer<EventConfiguration> = EventConfiguration.serializer()

    /** A feature's automations: the keys of those it runs. */
    @Serializable
    data class EventFeatureInfo(@JvmField val automations: List<AutomationData> = emptyList())

    @Serializable
    data class AutomationData(@JvmField val key: Automation.Key)

    /** Reminders of the items in "my schedule" are sent while this is configured. */
    @Serializable
    data class Reminders(@JvmField val icon: String? = null)
}

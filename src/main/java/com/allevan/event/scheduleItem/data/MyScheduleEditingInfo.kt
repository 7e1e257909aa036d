package com.allevan.event.scheduleItem.data

import kotlinx.serialization.Serializable

/** How a schedule item is added to or removed from my schedule: the images of the add and remove buttons. */
@Serializable
data class MyScheduleEditingInfo(
    @JvmField val addIcon: String? = null,
    @JvmField val removeIcon: String? = null,
)

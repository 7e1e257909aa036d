package com.allevan.core.content.ota

import kotlinx.serialization.Serializable

/** One item of the OTA list: a content [id] and the URL of its archive. */
@Serializable
data class OTAContent(@JvmField val id: String, @JvmField val archiveUrl: String)

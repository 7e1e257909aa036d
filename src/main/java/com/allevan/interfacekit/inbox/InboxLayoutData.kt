/*
 * Carries the inbox feature's parameters field for field, plus the redirection hash. None of them
 * has a default, so each, nullable ones too, must be given when the class is built.
 */
package com.allevan.interfacekit.inbox

import com.allevan.interfacekit.color.DefaultColors
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.topbar.TopBarData
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layoutdata.LayoutData
import localization.LocalizedString

/** What the inbox screen shows: the inbox feature's parameters and its redirection hash. */
@Serializable
data class InboxLayoutData(
    val statusBarStyle: DefaultColors.StatusBar.Style,
    val topBar: TopBarData?,
    val notificationCell: String?,
    val backgroundImage: String?,
    val activityIndicatorColor: String?,
    val source: LocalizedString,
    val emptyImage: String?,
    val timeZone: String?,
    val analytics: InboxData.Analytics,
    val redirectionHash: RedirectionHash,
) : LayoutData {
    /**
     * Uses the default Json instance, which writes a null field as an explicit null.
     */
    override fun toJson() = Json.encodeToString(serializer(), this)
}

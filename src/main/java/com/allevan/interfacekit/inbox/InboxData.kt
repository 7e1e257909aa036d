package com.allevan.interfacekit.inbox

import com.allevan.interfacekit.color.DefaultColors
import com.allevan.interfacekit.topbar.TopBarData
import kotlinx.serialization.Serializable
import localization.LocalizedString

/**
 * The parameters of the inbox feature: its look (status bar, top bar, cell, background, activity indicator), the
 * address of its notifications by language ([source]), the image of its empty state, the time zone its days are
 * counted in (else the app's), and its screen name.
 */
@Serializable
data class InboxData(
    @JvmField val statusBarStyle: DefaultColors.StatusBar.Style = DefaultColors.StatusBar.Style.DARK,
    @JvmField val topBar: TopBarData? = null,
    @JvmField val notificationCell: String? = null,
    @JvmField val backgroundImage: String? = null,
    @JvmField val activityIndicatorColor: String? = null,
    @JvmField val source: LocalizedString,
    @JvmField val emptyImage: String? = null,
    @JvmField val timeZone: String? = null,
    @JvmField val analytics: Analytics = Analytics("inbox"),
) {
    @Serializable
    data class Analytics(@JvmField val name: String)
}

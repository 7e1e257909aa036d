package com.allevan.interfacekit.widgets

import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.topbar.TopBarData
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layoutdata.LayoutData

/** What the widget collection screen shows: its header, its widgets in order, its top bar; its screen name. */
@Serializable
data class WidgetCollectionLayoutData(
    val headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo? = null,
    val widgetInfos: List<WidgetCollectionConfiguration.Instance.WidgetInfo>,
    val topBar: TopBarData? = null,
    val tracking: Tracking,
    val redirectionHash: RedirectionHash,
) : LayoutData {
    override fun toJson() = Json.encodeToString(serializer(), this)

    @Serializable
    data class Tracking(val screenName: String)
}

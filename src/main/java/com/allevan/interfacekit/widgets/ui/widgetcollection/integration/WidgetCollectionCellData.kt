package com.allevan.interfacekit.widgets.ui.widgetcollection.integration

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A widget collection configured as a cell of a list: its position in the list ([a]) and the collection ([b]). */
@Serializable
data class WidgetCollectionCellData(
    @SerialName("id") @JvmField val a: Int,
    @SerialName("cell") @JvmField val b: WidgetCollectionConfiguration.Instance,
)

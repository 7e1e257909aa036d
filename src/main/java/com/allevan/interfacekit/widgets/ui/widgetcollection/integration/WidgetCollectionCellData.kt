package com.allevan.interfacekit.widgets.ui.widgetcollection.integration

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

/** A widget collection among the rows of a list, as a feature's parameters give it: its row in that list and the collection. */
@Serializable
class WidgetCollectionCellData(@JvmField val key: Int, @JvmField val configuration: WidgetCollectionConfiguration.Instance)

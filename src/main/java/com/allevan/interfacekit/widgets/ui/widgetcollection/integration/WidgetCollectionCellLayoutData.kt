package com.allevan.interfacekit.widgets.ui.widgetcollection.integration

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.Serializable

/** A widget collection shown as a cell of another list: its id in that list and the collection. */
@Serializable
class WidgetCollectionCellLayoutData(@JvmField val id: Int, @JvmField val cell: WidgetCollectionConfiguration.Instance)

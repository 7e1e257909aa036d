package com.allevan.interfacekit.tabBar

import com.allevan.core.conditions.ConditionSet
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import conditional.Conditional
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Parameters of the "InterfaceKit.TabBar" feature: the tab shown first, whether tabs show their labels, the tabs. */
@Serializable
data class TabBarData(
    @JvmField val initialTab: Int = 0,
    @JvmField val showLabels: Boolean = true,
    @JvmField val items: List<Item> = emptyList(),
) {
    /** One tab: its name (for analytics), its label, the feature it opens and the condition it is shown under. */
    @Serializable
    data class Item(
        val name: String,
        val title: String? = null,
        val feature: FeatureInfo,
        @SerialName("condition") override val conditionSet: ConditionSet? = null,
    ) : Conditional
}

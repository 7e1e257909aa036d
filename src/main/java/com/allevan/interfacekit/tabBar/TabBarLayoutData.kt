package com.allevan.interfacekit.tabBar

import com.allevan.interfacekit.navigation.layout.RedirectionHash

/** What the tab bar fragment shows: the index of the first tab, whether labels show, the tabs. */
data class TabBarLayoutData(
    val selectedIndex: Int,
    val showLabels: Boolean,
    val items: List<TabBarData.Item>,
    val redirectionHash: RedirectionHash,
)

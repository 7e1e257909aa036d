package app.tabbar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.common.CommonHelpers
import app.metrics.MetricsRegistry
import com.allevan.interfacekit.tabBar.TabBarData
import com.allevan.interfacekit.tabBar.TabBarLayoutData
import conditions.ConditionChecker
import kotlinx.coroutines.flow.Flow
import navigation.FeatureResolver
import tabbar.events.TabBarKeys

/**
 * The tab bar's logic: which tabs show (each while its condition holds), the feature each tab opens, and the current
 * tab kept in the metrics metadata under its parameter key.
 */
class TabBarViewModel(
    private val featureResolver: FeatureResolver,
    private val conditionChecker: ConditionChecker,
    private val metricsRegistry: MetricsRegistry,
) : ViewModel() {

    /** The shown tabs, in configuration order, each time one of their conditions changes. */
    fun viewData(layoutData: TabBarLayoutData): Flow<TabBarViewData> {
        val sources: List<Flow<TabBarData.Item?>> = layoutData.items.map { item ->
            @Suppress("UNCHECKED_CAST")
            val condition = CommonHelpers.conditionFlow(item, conditionChecker) as Flow<Boolean>
            AuthorizedTabBarItemsFlow(condition, item)
        }
        return TabBarLayoutFlow(CombinedTabBarItemsFlow(sources.toTypedArray()), layoutData)
    }

    fun createFragment(item: TabBarData.Item): Fragment = featureResolver.createFragment(item.feature)

    fun onTabSelected(item: TabBarData.Item) {
        metricsRegistry.entries[TabBarKeys.CURRENT_TAB_KEY.value] = item.name
    }
}

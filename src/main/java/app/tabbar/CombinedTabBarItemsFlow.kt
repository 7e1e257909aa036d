package app.tabbar

import app.common.combine
import com.allevan.interfacekit.tabBar.TabBarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] implementation that [combine]s values from all [Flow]s stored in [sources], filters out nulls and emits a
 * list of non-null [TabBarData.Item] value.
 */
internal class CombinedTabBarItemsFlow(
    private val sources: Array<Flow<TabBarData.Item?>>
) : Flow<List<TabBarData.Item>> {

    override suspend fun collect(collector: FlowCollector<List<TabBarData.Item>>) {
        // The array has one slot per source, in source order. Dropping nulls keeps the remaining
        // items in that order, e.g. sources A, B, C with B null give [A, C].
        combine(
            flows = sources,
            collector = collector,
            arrayFactory = { arrayOfNulls<TabBarData.Item>(sources.size) },
            transform = { pointOfInterests -> emit(pointOfInterests.filterNotNull().toMutableList()) }
        )
    }
}

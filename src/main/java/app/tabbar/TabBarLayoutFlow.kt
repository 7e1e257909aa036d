/*
 * Collecting subscribes a private adapter to the upstream, so each item list produces exactly one
 * view data emission, in upstream order, for as long as collection lasts.
 */
package app.tabbar

import com.allevan.interfacekit.tabBar.TabBarData
import com.allevan.interfacekit.tabBar.TabBarLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] implementation that maps each list of [TabBarData.Item]s it receives from [upstream], together with
 * [layoutData], to a [TabBarViewData].
 */
internal class TabBarLayoutFlow(
    private val upstream: Flow<List<TabBarData.Item>>,
    private val layoutData: TabBarLayoutData
) : Flow<TabBarViewData> {
    override suspend fun collect(collector: FlowCollector<TabBarViewData>) {
        upstream.collect(
            TabBarLayoutCollector(
                collector = collector,
                layoutData = layoutData
            )
        )
    }

    private class TabBarLayoutCollector(
        private val collector: FlowCollector<TabBarViewData>,
        private val layoutData: TabBarLayoutData
    ) : FlowCollector<List<TabBarData.Item>> {
        override suspend fun emit(value: List<TabBarData.Item>) {
            collector.emit(
                TabBarViewData(
                    layoutData.selectedIndex,
                    value
                )
            )
        }

    }
}

/*
 * Collecting subscribes a private adapter to the upstream that forwards each boolean downstream as
 * the item or null, so nothing runs before collection starts and every upstream value yields one
 * emission.
 */
package app.tabbar

import com.allevan.interfacekit.tabBar.TabBarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] implementation that emits [item] whenever [upstream] emits true, and null whenever [upstream] emits false.
 */
internal class AuthorizedTabBarItemsFlow(
    private val upstream: Flow<Boolean>,
    private val item: TabBarData.Item
) : Flow<TabBarData.Item?> {
    override suspend fun collect(collector: FlowCollector<TabBarData.Item?>) {
        upstream.collect(
            AuthorizedItemsCollector(
                collector = collector,
                item = item
            )
        )
    }

    private class AuthorizedItemsCollector(
        private val collector: FlowCollector<TabBarData.Item?>,
        private val item: TabBarData.Item
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Repeated trues are not filtered, so the same item is emitted again; the upstream
            // waits while this emit suspends.
            collector.emit(if (value) item else null)
        }

    }
}

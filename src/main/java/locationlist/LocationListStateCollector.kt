package locationlist

import app.filter.FilterSelector
import app.viewclick.FiltersTheme
import filtering.filteringBarData
import filtering2.StateFilteringHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapscolors.MapsColors
import theme.InterfaceTheme

/**
 * What the location list shows while it is started: the filter bar over the filtering's state (a tap on a filter
 * opens its selector), and the rows of the locations the filtering keeps, by name, with the widget sections.
 */
@Suppress("UNUSED_PARAMETER")
internal fun LocationListStateCollector(fragment: LocationListFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val viewModel = fragment.listViewModel
    val handler = viewModel.filteringHandler as StateFilteringHandler
    val bar = fragment.binding.locationlistFilteringBar
    bar.setup(FiltersTheme(MapsColors.locationList), InterfaceTheme.filtering.barStyle)
    launch {
        handler.stateFlow().collect { state ->
            bar.setData(state.filteringBarData { id -> FilterSelector.show(fragment.childFragmentManager, handler, listOf(id)) })
        }
    }
    viewModel.getLocationItemsAlphabetically(fragment.layoutData.screenIdFactory).collect { fragment.locationsAdapter.submit(it) }
}

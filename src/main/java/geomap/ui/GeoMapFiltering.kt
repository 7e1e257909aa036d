package geomap.ui

import app.viewclick.FiltersConfig
import app.viewclick.FiltersTheme
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringInfo
import filtering.FilteringBar
import kotlinx.coroutines.CoroutineScope

/**
 * The form the geo map sets its filter bar up with: its theme and text style. The bar shows no filter until the
 * map hands it the filtering's state; the flag and the scope are not needed for that.
 */
@Suppress("UNUSED_PARAMETER")
fun FilteringBar.setup(colors: FiltersTheme, styles: FiltersConfig, showSelected: Boolean, scope: CoroutineScope) = setup(colors, styles)

/** The current filtering as its options stand (what the map keeps over a restart). */
fun FilteringHandler.currentInfo(): FilteringInfo? = currentFilteringInfo()

/*
 * Drives the map feature under Robolectric in two ways. The first test loads the configuration and
 * builds the map fragment from the map tab's params in the bundled root configuration. It hosts
 * that fragment in a bare activity, then checks pin placement, selection and the location sheet,
 * back handling and the filter selector in that order. The second test starts MainActivity, opens
 * the Map tab, and goes through the search dialog to a location's detail. texts flattens view
 * trees into strings for assertions, and settle drains the main looper after each UI action so its
 * effects are visible.
 */
package geomap

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterOptionView
import app.filter.FilterSelector
import app.rootview.RootViewStateHolder
import com.allevan.app.MainActivity
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.essence.fest.R
import com.google.android.gms.maps.MapView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import config.ConfigLoader
import di.resolver
import feature.Feature
import geomap.ui.GeoMapFragment
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import registration.Parameters
import rootview.awaitMain
import start.StartCommand

@RunWith(RobolectricTestRunner::class)
class GeoMapTest {
    /**
     * Collects the text of every TextView under this view in depth-first child order; a view that
     * is neither a TextView nor a ViewGroup, such as an image, contributes an empty list.
     */
    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()

    /**
     * Runs pending and delayed main-thread tasks five times over, so tasks posted while earlier
     * ones ran (layout, posted callbacks, resumed coroutines) also run before the next assertion.
     */
    private fun settle() = repeat(5) { ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

    @Test
    fun pinsInViewTapShowsTheLocationSheetBackClosesItAndTheFilterNarrowsThePins() {
        // The configuration is loaded before any feature is resolved, and runBlocking holds the
        // test until the suspending load returns.
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        // the map tab of the bundled root configuration
        val root = RuntimeEnvironment.getApplication().assets.open("rootview/customConfig.json").bufferedReader().readText()
        // Walks root.params.items to the item named map and takes its feature params; any missing
        // key along the way fails through !!, and first throws if no item is named map.
        val params = Json.parseToJsonElement(root).jsonObject["root"]!!.jsonObject["params"]!!.jsonObject["items"]!!.jsonArray
            .first { it.jsonObject["name"]!!.jsonPrimitive.content == "map" }.jsonObject["feature"]!!.jsonObject["params"]
        @Suppress("UNCHECKED_CAST")
        val fragment = (resolver().resolve(Feature::class, FeatureKey("Maps.GeoMap"), Parameters()) as Feature<Any>).load(params) as GeoMapFragment
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // commitNow attaches the fragment synchronously, so requireView below already has a view
        // to search.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()

        // a pin per feature, the camera centred on them
        val map = fragment.requireView().findViewById<MapView>(R.id.mapview)!!
        // Every child of the MapView is taken as a pin image, so five children means five pins.
        val pins = (0 until map.childCount).map { map.getChildAt(it) as ImageView }
        assertEquals(5, pins.size)
        // A pin's tip is its bottom centre: the horizontal translation plus half the width, and
        // the vertical translation plus the full height.
        val tipsX = pins.map { it.translationX + it.width / 2 }
        val tipsY = pins.map { it.translationY + it.height }
        // The bounding box of the tips must be centred on the map within 2 px; for example, a map
        // 1000 wide with tips from 300 to 700 has midpoint 500, which equals 1000 / 2.
        assertEquals(map.width / 2f, (tipsX.min() + tipsX.max()) / 2, 2f)
        assertEquals(map.height / 2f, (tipsY.min() + tipsY.max()) / 2, 2f)

        // a tap selects the pin and shows its location in the sheet; back closes the sheet first
        val foodCourt = fragment.markersByFeature.entries.first { it.value.properties.id == "food-court" }.key
        foodCourt.view.performClick()
        settle()
        // The selected marker must map back to the feature whose id is food-court.
        assertEquals("food-court", fragment.markersByFeature[fragment.selectedMarker]?.properties?.id)
        // the selected pin at double size
        val width = fragment.markersByFeature.keys.map { (it.view as ImageView).drawable.intrinsicWidth }
        // Exactly one pin is wider than the smallest, and it is twice that width; widths [24, 24,
        // 48, 24, 24] filter to [48], which equals [24 * 2].
        assertEquals(listOf(width.min() * 2), width.filter { it > width.min() })
        // The single enlarged pin must be the selected one.
        assertEquals(width.max(), (fragment.selectedMarker!!.view as ImageView).drawable.intrinsicWidth)
        val sheet = BottomSheetBehavior.from(fragment.requireView().findViewById<View>(R.id.bottomSheetLocationDetail)!!)
        // Selecting a pin half-expands the location sheet rather than fully expanding it.
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, sheet.state)
        assertTrue("Food Court" in fragment.requireView().findViewById<View>(R.id.bottomSheetContent)!!.texts())
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { fragment.currentRoute.takeIf { sheet.state == BottomSheetBehavior.STATE_HIDDEN && it == null } ?: Unit }
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)

        // the filter bar's selector narrows the pins
        fragment.requireView().findViewById<ViewGroup>(R.id.filteringBar)!!.texts().let { assertEquals(listOf("Kind"), it) }
        ((fragment.requireView().findViewById<ViewGroup>(R.id.filteringBar)!!.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        // Lets the click on the filter bar's first entry show its selector before the lookup
        // below.
        settle()
        // The selector is a child fragment of the map fragment, found by the tag FilterSelector.
        val selector = fragment.childFragmentManager.findFragmentByTag("FilterSelector") as FilterSelector
        val list = selector.requireView().requireViewById<RecyclerView>(R.id.filter_selector_list)
        // The list is measured and laid out by hand so that it creates view holders; position 1 is
        // the second option.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        (list.findViewHolderForAdapterPosition(1)!!.itemView as FilterOptionView).performClick()
        settle()
        // Hidden pins stay in markersByFeature, so the narrowing shows only through visibility.
        assertEquals(
            setOf("main-stage", "tent-stage"),
            fragment.markersByFeature.filterKeys { it.isVisible }.values.map { it.properties.id }.toSet(),
        )
        // Tears the activity down so the fragment and map release their resources.
        controller.pause().stop().destroy()
    }

    @Test
    fun theSearchButtonOpensTheSearchAndALocationsEntryOpensItsDetail() {
        RootViewStateHolder.stateFlow.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val screen = controller.get().window.decorView
        awaitMain { screen.texts().takeIf { "Map" in it } }
        StartCommand.tap(screen, "Map")
        screen.findViewById<View>(R.id.searchButton)!!.performClick()

        val search = awaitMain { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { it.findViewById<View>(R.id.search_field) != null } }
        search.requireViewById<EditText>(R.id.search_field).setText("food")
        val results = search.requireViewById<RecyclerView>(R.id.search_results)
        awaitMain { results.measure(0, 0); results.layout(0, 0, 1000, 2000); results.texts().takeIf { "Food Court" in it } }
        StartCommand.tap(results, "Food Court")
        awaitMain { screen.texts().takeIf { "Street food and drinks" in it } }
        controller.pause().stop().destroy()
    }
}

/*
 * Shows the activities tab of the bundled root configuration as a fragment and drives its list.
 * Before each test, show binds the shared RecordingTracker as a singleton and loads the
 * configuration. It then sets up a FragmentActivity, decodes the "activities" tab's feature from
 * rootview/customConfig.json, and adds the fragment that FeatureRegistry creates for it. The
 * helpers lay the list out large enough to create a holder for each row and read the card names,
 * and awaitNames waits until they equal an expected list. The tests cover the filter bar, search,
 * and the favourite toggle with its tracked events.
 */
package app.activitylist

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterSelector
import binding.BindingKind
import collections.ActivityCollection
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.essence.fest.R
import config.ConfigLoader
import di.resolver
import feature.FeatureRegistry
import filtering.FilteringBar
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import registration.ComponentRegistrar
import registration.Parameters
import rootview.awaitMain
import search2.SearchDialog
import widgetcollection.WidgetCollectionTest.RecordingTracker

/** The activities list as the bundled root configuration's "activities" tab shows it, over the bundled event data. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesListTest {
    /**
     * The same tracker instance is bound in show, so the events it records are those the screen
     * tracks.
     */
    private val tracker = RecordingTracker()
    private lateinit var activity: FragmentActivity
    private lateinit var list: View

    @Before
    fun show() {
        (resolver() as ComponentRegistrar).bind(RecordingTracker::class, BindingKind.SINGLETON, Unit) { _, _ -> tracker }
        // load is a suspend call; runBlocking finishes it before the activity and fragment are
        // built.
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = Json.parseToJsonElement(activity.assets.open("rootview/customConfig.json").reader().readText())
        // The tab is picked by name. A string primitive's toString keeps its quotes, hence the
        // quoted comparison, and single fails unless exactly one tab matches.
        val tab = root.jsonObject["root"]!!.jsonObject["params"]!!.jsonObject["items"]!!.jsonArray
            .single { it.jsonObject["name"].toString() == "\"activities\"" }.jsonObject["feature"]!!
        val info = Json.decodeFromJsonElement(FeatureInfo.serializer(), tab)
        val fragment = (resolver().resolve(FeatureRegistry::class, Unit, Parameters()) as FeatureRegistry).createFragment(info)
        // commitNow adds the fragment synchronously, so requireView on the next line already has a
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        list = fragment.requireView()
    }

    private fun rows(): List<View> {
        val recycler = list.requireViewById<RecyclerView>(R.id.activityListRecyclerView)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        // Rows that fall outside the 1000 by 4000 area have no holder, and the !! below then
        // fails.
        recycler.layout(0, 0, 1000, 4000)
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun names() = rows().map { it.requireViewById<TextView>(R.id.activityCardName).text.toString() }

    private fun awaitNames(expected: List<String>) = awaitMain { names().takeIf { it == expected } }

    private fun barButton(title: String): View {
        // The bar's first child is read as the row of buttons; first fails if no button carries
        // the title.
        val row = list.requireViewById<FilteringBar>(R.id.activityListFilteringBar).getChildAt(0) as ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) }.first { (it as TextView).text == title }
    }

    @Test
    fun theListShowsTheActivitiesNarrowedByTheFilterBarAndSearchFindsOne() {
        // All four activities of the bundled data, in list order, before any filter.
        awaitNames(listOf("The Lanterns", "Mira Solis", "Brass Parade", "Night Owls"))

        // the filter bar's Genre opens the selector; choosing Brass narrows the list, Reset widens it again
        barButton("Genre").performClick()
        // Runs pending main-looper work so that the click's selector fragment gets created.
        ShadowLooper.idleMainLooper()
        // Searches the child fragments of every fragment in the activity, and gives null until a
        // FilterSelector with a view is found.
        val selector = awaitMain { list.let { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
            .filterIsInstance<FilterSelector>().firstOrNull()?.takeIf { it.view != null } }
        val options = selector.requireView().requireViewById<RecyclerView>(R.id.filter_selector_list)
        // Both measure specs are 0, unspecified, and the layout that follows creates the option
        // holders so position 3 can be clicked.
        options.measure(0, 0)
        options.layout(0, 0, 1000, 2000)
        options.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        awaitNames(listOf("Brass Parade"))
        selector.requireView().requireViewById<View>(R.id.filter_selector_reset).performClick()
        awaitNames(listOf("The Lanterns", "Mira Solis", "Brass Parade", "Night Owls"))

        // the search button opens the search over the activities
        list.requireViewById<ViewGroup>(R.id.activityListToolbar).let { toolbar ->
            (toolbar.getChildAt(toolbar.childCount - 1) as ViewGroup).getChildAt(0).performClick()
        }
        // The search dialog is looked up among child fragments, as the selector was, and the wait
        // yields its view.
        val search = awaitMain { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SearchDialog>().firstOrNull()?.view }
        search.requireViewById<EditText>(R.id.search_field).setText("owl")
        val results = search.requireViewById<RecyclerView>(R.id.search_results)
        // Each try measures and lays out the results again so that newly arrived rows get holders.
        // The block gives null until the names read from android.R.id.text1 are exactly Night
        // Owls.
        assertEquals(listOf("Night Owls"), awaitMain {
            results.measure(0, 0)
            results.layout(0, 0, 1000, 2000)
            (0 until results.adapter!!.itemCount).map {
                results.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(android.R.id.text1).text.toString()
            }.takeIf { it == listOf("Night Owls") }
        })
    }

    @Test
    fun theFavouriteToggleChangesMyActivitiesAndTheFavouritesFilterShowsThem() {
        awaitNames(listOf("The Lanterns", "Mira Solis", "Brass Parade", "Night Owls"))
        // MyActivities is the collection the favourite toggle changes, resolved by its qualifier.
        val myActivities = resolver().resolve(ActivityCollection::class, "MyActivities", Parameters()) as ActivityCollection

        // Row 1 is Mira Solis; the click puts id 2 into my activities at once, as the next line
        // checks without waiting.
        rows()[1].requireViewById<View>(R.id.activityCardFavorite).performClick()
        assertEquals(setOf(2L), myActivities.ids.value)
        // The tracked add event is waited for, as it need not be recorded by the time the click
        // returns.
        awaitMain { "my_activities/add".takeIf { it in tracker.events } }
        // the bundled event configuration lists "MySchedule" for the activities: my schedule takes Mira's item
        val mySchedule = resolver().resolve(ActivityCollection::class, "MySchedule", Parameters()) as ActivityCollection
        // The wait ends only when my schedule is exactly {20}.
        awaitMain { mySchedule.ids.value.takeIf { it == setOf(20L) } }
        // The card's content description switches to the removal wording once the list shows the
        // new state.
        awaitMain { rows()[1].requireViewById<View>(R.id.activityCardFavorite).contentDescription.takeIf { it == "Remove from my activities" } }

        // the favourites filter lists my activities only; taking the last one out shows the empty state
        barButton("My activities").performClick()
        // Only Mira Solis is a favourite, so she is now row 0.
        awaitNames(listOf("Mira Solis"))
        rows()[0].requireViewById<View>(R.id.activityCardFavorite).performClick()
        // Removing her empties the set at once, without a wait.
        assertEquals(emptySet<Long>(), myActivities.ids.value)
        awaitMain { "my_activities/remove".takeIf { it in tracker.events } }
        awaitNames(emptyList())
        // With no rows left, the empty view shows the favourites wording.
        assertEquals(View.VISIBLE, list.requireViewById<View>(R.id.activityListEmptyView).visibility)
        assertEquals("No activities of yours yet", list.requireViewById<TextView>(R.id.activityListEmptyViewTitle).text.toString())
    }
}

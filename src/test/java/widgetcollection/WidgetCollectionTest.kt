/*
 * Runs the widget-collection screen under Robolectric on the collection with id festival and
 * checks its widget views' kinds, order and texts, its back button, and that showing and tapping
 * reach analytics. Before each test, start binds a RecordingTracker as a singleton in the
 * resolver, loads the config and builds an activity. trackEvent only appends event names, and
 * awaitEvent polls that list. show attaches a fragment and idles once so its first layout runs.
 * items scrolls a list to each position in turn, since only laid-out positions have a view holder.
 */
package widgetcollection

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsProvider
import app.analytics.EventTracker
import app.widget2.WidgetCollectionResolver
import binding.BindingKind
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.essence.fest.R
import config.ConfigLoader
import databinding.BadgeItemBinding
import di.resolver
import events.AnalyticsEvent
import events.EventParams
import feature.Feature
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import registration.ComponentRegistrar
import registration.Parameters
import ui.ContentState
import util.createWidgets
import viewmodel.WidgetCollectionViewModel
import widgetcollection.cell.WidgetCollectionCell
import widgetcollection.feature.WidgetCollectionFeature

@RunWith(RobolectricTestRunner::class)
class WidgetCollectionTest {
    class RecordingTracker : EventTracker {
        /**
         * A copy-on-write list lets awaitEvent read it with in while trackEvent appends, without a
         * ConcurrentModificationException.
         */
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        override fun start() {}
        override fun stop() {}
        override fun disable() {}
        override fun enable() {}
        override fun getName() = AnalyticsProvider("test")
        override fun trackEvent(event: AnalyticsEvent, parameters: Map<EventParams, String>) {
            events += event.name
        }
    }

    private val tracker = RecordingTracker()
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        (resolver() as ComponentRegistrar).bind(RecordingTracker::class, BindingKind.SINGLETON, Unit) { _, _ -> tracker }
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun show(fragment: Fragment): View {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment.requireView()
    }

    /** The view of each item of the list, in order (scrolled to each in turn). */
    private fun RecyclerView.items(): List<View> = (0 until adapter!!.itemCount).map {
        // Scrolling and idling lay out the position; without it findViewHolderForAdapterPosition
        // gives null for off-screen items and the !! below throws.
        scrollToPosition(it)
        ShadowLooper.idleMainLooper()
        findViewHolderForAdapterPosition(it)!!.itemView
    }

    /**
     * Depth first in child order: a TextView gives its own text, a group gives its children's
     * texts, and any other view gives none; e.g. a row holding a label and an icon gives just the
     * label.
     */
    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
    else (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()

    private fun awaitEvent(name: String) {
        // Up to 100 checks, 20 ms apart plus idling, returning at the first match; otherwise
        // fails, listing what was tracked.
        repeat(100) { if (name in tracker.events) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        throw AssertionError("$name not tracked: ${tracker.events}")
    }

    @Test
    fun theScreenShowsACollectionsWidgetsInOrderAndACellItsWidgetsOrItsEmptyState() {
        val feature = resolver().resolve(Feature::class, WidgetCollectionFeature.KEY, Parameters()) as Feature<*>
        val host = feature.load(JsonObject(mapOf("id" to JsonPrimitive("festival"))))
        val view = show(host)

        // The six views come back in adapter order, so the indexes used below match the names
        // asserted here.
        val items = view.findViewById<WidgetCollectionView>(R.id.widgetCollectionRecyclerView)!!.items()
        assertEquals(
            listOf("WidgetCollectionHeaderView", "TitleSubtitleWidgetLayout", "TextWidgetLayout", "FullWidthImageWidgetLayout",
                "JaltaViaWidgetLayout", "ImageCollectionWidgetLayout"),
            items.map { it.javaClass.simpleName }
        )
        // The second item, the title-subtitle widget, shows its title then its subtitle.
        assertEquals(listOf("Welcome to the festival", "Three days of music"), items[1].texts())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.navigateBackButton)!!.visibility)
        awaitEvent("screen_view")

        // the same widgets as a cell of another list; without widgets the cell shows its empty state
        val list = activity.findViewById<FrameLayout>(android.R.id.content)!!
        // The cell's binding is inflated against the content frame and its root is then added to
        // it by hand.
        val cell = WidgetCollectionCell(BadgeItemBinding.inflate(activity.layoutInflater, list))
        list.addView(cell.binding.root)
        // The second widget of the festival collection, the one whose text is Gates open at noon.
        val festival = (resolver().resolve(WidgetCollectionResolver::class, Unit, Parameters()) as WidgetCollectionResolver).findInstance("festival")!!
        val widgets = createWidgets(listOf(festival.widgets[1]), WidgetCollectionViewModel().widgetProvider)
        cell.bind(widgets, host, "cell", ContentState.EmptyState(null, true, 8f))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Gates open at noon."), cell.binding.widgetCollection.items().flatMap { it.texts() })
        // With at least one widget bound, the empty state stays hidden.
        assertEquals(View.GONE, cell.binding.emptyState.visibility)
        // Binding an empty list switches the same cell to its empty state.
        cell.bind(emptyList(), host, "cell", ContentState.EmptyState(null, true, 8f))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, cell.binding.emptyState.visibility)
    }

    @Test
    fun eachWidgetKindIsBoundAndATapSendsItsEvent() {
        val feature = resolver().resolve(Feature::class, WidgetCollectionFeature.KEY, Parameters()) as Feature<*>
        val view = show(feature.load(JsonObject(mapOf("id" to JsonPrimitive("festival")))))
        val items = view.findViewById<WidgetCollectionView>(R.id.widgetCollectionRecyclerView)!!.items()

        // full-width image: the SVG; a tap sends the widget tap
        assertTrue(items[3].findViewById<android.widget.ImageView>(R.id.fullWidthImageView)!!.drawable != null)
        items[3].performClick()
        awaitEvent("widgets/widget_tap")

        // links collection: a row with its label and icon; a tap sends the link's analytics
        val row = (items[4] as android.view.ViewGroup).getChildAt(0) as RecyclerView
        // Idling lets that inner list lay out its first row.
        ShadowLooper.idleMainLooper()
        val link = row.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("My badges"), link.texts())
        link.findViewById<View>(R.id.linkItemButton)!!.performClick()
        awaitEvent("widgets/link_tap")

        // image collection: two labelled cells; a tap on the second sends its analytics
        val cells = (items[5] as android.view.ViewGroup).getChildAt(0) as RecyclerView
        assertEquals(listOf("Main stage", "Food court"), cells.items().flatMap { it.texts() })
        val food = cells.findViewHolderForAdapterPosition(1)!!.itemView
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, sharing downTime and 50 ms apart, form a tap through
        // dispatchTouchEvent rather than performClick.
        food.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        food.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        awaitEvent("widgets/image_tap")
    }
}

/*
 * Builds a list's filtering from one JSON configuration through the container's FilteringHandler
 * binding, then follows the state it publishes. Toggling and resetting options are checked against
 * the predicate the handler derives, and the saved FilteringInfo is checked to restore the same
 * state. FilterData rows and their clicks are checked together with a recording EventTracker. The
 * FilteringBar view is checked for its text, selection and colours. Switching to MY_FAVORITES,
 * which has no configuration, clears the predicate and hides the bar.
 */
package filtering2

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.analytics.AnalyticsProvider
import app.analytics.EventTracker
import app.filtering.FilterData
import app.metrics.MetricsLifecycle
import app.textstyle.StyleRoot
import app.viewclick.FiltersConfig
import app.viewclick.FiltersTheme
import binding.BindingKind
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.FilteringHandler.Mode
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.filtering.FilteringPredicate
import com.allevan.interfacekit.filtering.FilteringPredicate.Logic
import com.allevan.interfacekit.filtering.FilteringPredicate.Operator.AND
import com.allevan.interfacekit.filtering.FilteringPredicate.Operator.OR
import com.allevan.interfacekit.filtering.FilteringPredicate.Tag
import di.resolver
import events.AnalyticsEvent
import events.EventParams
import filtering.FilteringBar
import filtering.filteringBarData
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.ComponentRegistrar
import registration.Parameters
import rootview.awaitMain
import theme.BadgeTheme

/** A list's filtering as the running program binds it: a FilteringHandler made from a configuration. */
@RunWith(RobolectricTestRunner::class)
class FilteringHandlerTest {
    private val json get() = resolver().resolve(Json::class, Unit, Parameters()) as Json

    /**
     * A base predicate plus two checkbox filters: genre joins its options with OR and starts with
     * Jazz checked; day joins with AND and starts with nothing checked.
     */
    private val configuration = """{"predicate":"TAG activity","filters":{
        "genre":{"type":"checkbox","label":"Genre","operator":"OR","options":[
            {"label":"Rock","predicate":"TAG rock"},{"label":"Jazz","predicate":"TAG jazz","checked":true}]},
        "day":{"type":"checkbox","label":"Day","operator":"AND","options":[{"label":"Friday","predicate":"TAG fri"}]}}}"""

    private fun handler(): StateFilteringHandler {
        val info = json.decodeFromString<FilteringInfo>(configuration)
        // Only DEFAULT has a configuration in the map; the cast reaches stateFlow, which the tests
        // read.
        return resolver().resolve(FilteringHandler::class, Unit, Parameters(Mode.DEFAULT, mapOf(Mode.DEFAULT to info))) as StateFilteringHandler
    }

    private fun update(handler: FilteringHandler, id: String, action: FilteringState.FilterUpdate.UpdateAction) =
        handler.update(FilteringState.FilterUpdate(id, action))

    /**
     * Reads an option from the current state; the !! fails if the handler holds no state, as in a
     * mode without a configuration.
     */
    private fun option(handler: StateFilteringHandler, id: String, index: Int) =
        (handler.stateFlow().value.state!!.filters[id] as FilteringState.FilterAction.CheckBoxAction).options[index]

    @Test
    fun togglingAndResetUpdateTheStateAndItsPredicate() {
        val handler = handler()
        // Only Jazz is checked, so genre adds one tag, joined to the base with AND; day, with
        // nothing checked, adds nothing.
        assertEquals(Logic(Tag("activity"), AND, Tag("jazz")), handler.stateFlow().value.predicate)

        // Toggling Rock adds it, and genre's OR lists its options in configuration order.
        update(handler, "genre", FilteringState.FilterUpdate.UpdateAction.ToggleCheckBoxOption(option(handler, "genre", 0)))
        val chosen = Logic(Tag("activity"), AND, Logic(Tag("rock"), OR, Tag("jazz")))
        assertEquals(chosen, handler.stateFlow().value.predicate)
        // The state as saved and restored gives the same filtering.
        val saved = json.encodeToString(FilteringInfo.serializer(), handler.currentFilteringInfo()!!)
        // Comparing states built from the current info and the decoded copy shows the encoding
        // keeps everything the state depends on.
        assertEquals(FilteringState(handler.currentFilteringInfo()), FilteringState(json.decodeFromString<FilteringInfo>(saved)))

        // Reset unchecks every genre option, including Jazz, which started checked, leaving only
        // the base tag.
        update(handler, "genre", FilteringState.FilterUpdate.UpdateAction.ResetAction.INSTANCE)
        assertEquals(Tag("activity"), handler.stateFlow().value.predicate)

        handler.setMode(Mode.MY_FAVORITES)
        // MY_FAVORITES has no entry in the handler's map, so there is no predicate and no info to
        // save.
        assertNull(handler.stateFlow().value.predicate)
        assertNull(handler.currentFilteringInfo())
    }

    @Test
    fun selectorOptionTapTogglesTheOptionAndIsTracked() {
        val events = mutableListOf<Pair<String, Map<EventParams, String>>>()
        (resolver() as ComponentRegistrar).bind(EventTracker::class, BindingKind.SINGLETON, "recording") { _, _ ->
            object : EventTracker {
                override fun start() {}
                override fun stop() {}
                override fun disable() {}
                override fun enable() {}
                override fun getName() = AnalyticsProvider("test")
                override fun trackEvent(event: AnalyticsEvent, parameters: Map<EventParams, String>) {
                    // Synchronized because trackEvent and the test's read of the list may run on
                    // different threads.
                    synchronized(events) { events += event.name to parameters }
                }
            }
        }
        val handler = handler()
        val metrics = resolver().resolve(MetricsLifecycle::class, Unit, Parameters()) as MetricsLifecycle
        val data = FilterData.from(handler.stateFlow().value, handler, metrics)
        // Each filter's rows are a title followed by one row per option.
        val rows = data.filters.getValue("genre")
        assertEquals("Genre", (rows[0] as FilterData.Entry.Title).title)
        val rock = rows[1] as FilterData.Entry.Option
        assertEquals("Rock" to false, rock.title to rock.checked)

        rock.onClick()
        assertTrue(option(handler, "genre", 0).checked)
        // The event is awaited rather than read at once, since onClick returning does not mean the
        // event has been tracked.
        val (name, parameters) = awaitMain { synchronized(events) { events.firstOrNull() } }
        assertEquals("filter_select", name)
        // The parameter values come in this order: option label, filter label, filter id.
        assertEquals(listOf("Rock", "Genre", "genre"), parameters.values.toList())
    }

    @Test
    fun filterBarShowsTheFiltersAndATapHandsOnItsId() {
        val handler = handler()
        val tapped = mutableListOf<String>()
        val bar = FilteringBar(RuntimeEnvironment.getApplication())
        bar.setup(FiltersTheme(BadgeTheme.Node(null, "list")), FiltersConfig(StyleRoot("list")))
        bar.setData(handler.stateFlow().value.filteringBarData { tapped += it })

        // The bar's first child is a row holding one TextView per filter, in configuration order.
        val filters = (bar.getChildAt(0) as LinearLayout).let { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } }
        assertEquals(listOf("Genre", "Day"), filters.map { it.text.toString() })
        // Genre has a checked option and shows as selected; Day has none.
        assertEquals(listOf(true, false), filters.map { it.isSelected })
        // Unconfigured theme keys: the selected filter's name in the default on-accent colour, the other in primary.
        assertEquals(listOf(BadgeTheme.defaults().text.onAccent.argb, BadgeTheme.defaults().text.primary.argb), filters.map { it.currentTextColor })
        filters[1].performClick()
        // The tap passes the filter's id to the callback, not its label.
        assertEquals(listOf("day"), tapped)

        handler.setMode(Mode.MY_FAVORITES)
        bar.setData(handler.stateFlow().value.filteringBarData { tapped += it })
        // With no predicate in MY_FAVORITES, the bar hides itself.
        assertFalse(bar.isVisible)
    }
}

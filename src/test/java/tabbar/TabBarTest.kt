/*
 * Builds a tab bar from the registry with three items, the middle one gated by the registered
 * condition. The test checks that only ungated tabs show until that condition turns true, after
 * which the gated tab is inserted in configuration order. It then checks that tapping the third
 * tab shows its sample, sends one tap event, and records the tab in the metrics registry.
 */
package tabbar

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsProvider
import app.analytics.EventTracker
import app.metrics.MetricsRegistry
import binding.BindingKind
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import com.essence.fest.R
import di.resolver
import events.AnalyticsEvent
import events.EventParams
import feature.FeatureRegistry
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import registration.ComponentRegistrar
import registration.Parameters
import rootview.awaitMain
import tabbar.events.TabBarKeys
import tabbar.feature.TabBarFeature

@RunWith(RobolectricTestRunner::class)
class TabBarTest {
    class RecordingTracker : EventTracker {
        /**
         * Each event is stored as its name paired with its parameters, keyed by parameter name.
         */
        val events = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
        override fun start() {}
        override fun stop() {}
        override fun disable() {}
        override fun enable() {}
        override fun getName() = AnalyticsProvider("test")
        override fun trackEvent(event: AnalyticsEvent, parameters: Map<EventParams, String>) {
            events += event.name to parameters.mapKeys { it.key.name }
        }
    }

    /**
     * initialTab 0 is "home", whose sample title is "Fest". "pass" is gated on the registered
     * condition.
     */
    private val params = Json.parseToJsonElement(
        """{"initialTab": 0, "items": [
            {"name": "home", "title": "Home", "feature": {"key": "InterfaceKit.Sample", "params": {"title": "Fest"}}},
            {"name": "pass", "title": "Pass", "feature": {"key": "Pelvalia.EventPass", "params": {}}, "condition": {"key": "Pelvalia.Registered"}},
            {"name": "news", "title": "News", "feature": {"key": "InterfaceKit.Sample", "params": {"title": "News"}}}
        ]}"""
    )

    @Test
    fun showsTheTabsWhoseConditionHoldsAndOpensTheTappedOne() {
        val tracker = RecordingTracker()
        (resolver() as ComponentRegistrar).bind(RecordingTracker::class, BindingKind.SINGLETON, Unit) { _, _ -> tracker }
        val registry = resolver().resolve(FeatureRegistry::class, Unit, Parameters()) as FeatureRegistry
        val tabBar = registry.createFragment(FeatureInfo(TabBarFeature.FEATURE_KEY, params))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tabBar).commitNow()
        val bar = tabBar.requireView().findViewById<LinearLayout>(R.id.tabBarItems)!!
        // Each child of the bar is cast to TextView, so the titles come out in display order.
        fun titles() = (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() }
        // single throws while no child or several children are visible, which is why the first
        // read is wrapped in runCatching.
        fun shownTitle() = tabBar.childFragmentManager.fragments.single { it.isVisible }
            .requireView().findViewById<TextView>(R.id.sampleTitle)!!.text.toString()

        // The gated tab waits for its condition; the initial tab's feature is shown.
        awaitMain { bar.takeIf { it.childCount == 2 } }
        assertEquals(listOf("Home", "News"), titles())
        // The initial tab's sample is the visible child fragment.
        assertEquals("Fest", awaitMain { runCatching { shownTitle() }.getOrNull() })

        (resolver().resolve(PelvaliaRegisteredCondition::class, Unit, Parameters()) as PelvaliaRegisteredCondition).registered.value = true
        // Setting the condition to true inserts "Pass" between the others, making three tabs.
        awaitMain { bar.takeIf { it.childCount == 3 } }
        assertEquals(listOf("Home", "Pass", "News"), titles())

        // Index 2 is "News" now that "Pass" sits at index 1.
        bar.getChildAt(2).performClick()
        assertEquals("News", awaitMain { shownTitle().takeIf { it == "News" } })
        assertEquals(true, bar.getChildAt(2).isSelected)
        awaitMain { tracker.events.firstOrNull() }
        // The tap must produce exactly one event, carrying the tapped item's name.
        assertEquals(listOf("top_bar/button_tap" to mapOf("item_name" to "news")), tracker.events)
        val metadata = resolver().resolve(MetricsRegistry::class, Unit, Parameters()) as MetricsRegistry
        // The metrics registry records the current tab's name under the tab bar's key.
        assertEquals("news", metadata.entries[TabBarKeys.CURRENT_TAB_KEY.value])
    }
}

/*
 * Loads the schedule item detail feature for item 10 with an analytics name and shows it in an
 * activity. The test checks the header title, the item row (stage on the first line, my-schedule
 * button hidden) and the one widget. It also checks that each resume sends one matching
 * screen_view event. A recording tracker bound in the container captures the events, and the test
 * polls them with awaitMain.
 */
package schedule2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsProvider
import app.analytics.EventTracker
import app.scheduledetail.ScheduleItemDetailFeature
import app.scheduleitem.ScheduleItemView
import binding.BindingKind
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.essence.fest.R
import config.ConfigLoader
import di.resolver
import events.AnalyticsEvent
import events.EventParams
import feature.Feature
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import registration.ComponentRegistrar
import registration.Parameters
import rootview.awaitMain

@RunWith(RobolectricTestRunner::class)
class ScheduleItemDetailTest {
    class RecordingTracker : EventTracker {
        /**
         * A copy-on-write list, so polling reads in awaitMain do not conflict with events added
         * from other threads.
         */
        val events = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()
        override fun start() {}
        override fun stop() {}
        override fun disable() {}
        override fun enable() {}
        override fun getName() = AnalyticsProvider("test")
        override fun trackEvent(event: AnalyticsEvent, parameters: Map<EventParams, String>) {
            // Keys become parameter names, and the event name is added under "event". Because the
            // right-hand map wins in plus, a parameter also named "event" would be replaced.
            events += parameters.mapKeys { it.key.name } + ("event" to event.name)
        }
    }

    @Test
    fun anItemIdShowsItsHeaderItemAndWidgetsAndEachResumeSendsTheScreenEvent() {
        runBlocking {
        val tracker = RecordingTracker()
        (resolver() as ComponentRegistrar).bind(RecordingTracker::class, BindingKind.SINGLETON, Unit) { _, _ -> tracker }
        (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load()
        val feature = resolver().resolve(Feature::class, ScheduleItemDetailFeature.featureKey, Parameters()) as Feature<*>
        // The parameters give the item id and the name sent as screen_name.
        val fragment = feature.load(Json.parseToJsonElement("""{"id": 10, "analytics": {"name": "lanterns"}}"""))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val view = fragment.requireView()
        awaitMain { view.findViewById<TextView>(R.id.detailTitle)!!.text.toString().takeIf { it == "The Lanterns live" } }
        val item = view.findViewById<ScheduleItemView>(R.id.detailScheduleItemView)!!
        assertEquals("The Lanterns live", item.name.text.toString())
        // The first line of the times text is the stage name.
        assertEquals("Main Stage", item.times.text.lines().first())
        assertEquals(View.GONE, item.myScheduleButton.visibility)
        val widgets = view.findViewById<WidgetCollectionView>(R.id.detailWidgetCollectionView)!!
        awaitMain { widgets.adapter?.itemCount?.takeIf { it == 1 } }

        // The whole recorded map must match, so any extra or missing parameter leaves the event
        // uncounted.
        val screenView = mapOf("event" to "screen_view", "screen_name" to "lanterns", "screen_class" to "schedule_detail", "id" to "10", "name" to "The Lanterns live")
        // Exactly one matching event after the first resume.
        awaitMain { tracker.events.filter { it == screenView }.size.takeIf { it == 1 } }
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // Detaching and reattaching the fragment resumes it again, so the count must rise to 2.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        awaitMain { tracker.events.filter { it == screenView }.size.takeIf { it == 2 } }
        controller.pause().stop().destroy()
        }
    }
}

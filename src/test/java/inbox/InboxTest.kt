/*
 * Runs the inbox feature against a local InboxServer and opens it through deep links into
 * MainActivity. start creates the server before each test on the port of the app's configured
 * inbox URL. stop tears down any launched activity and then the server. open keeps the controller
 * so teardown can reach it, and returns the top screen. texts reads every list row, prefixing day
 * headers with "# ".
 */
package inbox

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allevan.app.MainActivity
import com.essence.fest.R
import inbox.ui.InboxFragment
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import rootview.awaitMain
import rootview.openLink
import rootview.topScreen

@RunWith(RobolectricTestRunner::class)
class InboxTest {
    /**
     * Created fresh in start before each test.
     */
    private lateinit var server: InboxServer
    /**
     * Stays null when a test never opens a link, hence the safe calls in stop.
     */
    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        // Only the port of the configured URL is used, so the app's own inbox requests reach this
        // server.
        server = InboxServer(URL(RuntimeEnvironment.getApplication().getString(R.string.inbox_server_url)).port)
    }

    @After
    fun stop() {
        launched?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun open(link: String): Fragment {
        launched = openLink(link)
        return topScreen()
    }

    /**
     * Each position is scrolled into view and polled until its view holder exists, since rows
     * outside the laid-out window have none. Header rows are plain TextViews, and notification
     * rows carry a title view.
     */
    private fun RecyclerView.texts(): List<String> = (0 until adapter!!.itemCount).map { position ->
        scrollToPosition(position)
        // a frame later, the list has laid out its rows
        awaitMain { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); findViewHolderForAdapterPosition(position) }.itemView.let { view ->
            if (view is TextView) "# " + view.text else view.findViewById<TextView>(R.id.inboxNotificationTitle)!!.text.toString()
        }
    }

    @Test
    fun notificationsAreListedByDayOfTheTimeZoneNewestFirstAndATapOpensTheirRoute() {
        server.add("""{"id": "gates", "date": "2026-05-01T23:30:00Z", "title": "Gates open",
            "onTap": {"analytics": {"name": "inbox/gates"},
                      "redirection": {"type": "push", "featureInfo": {"key": "InterfaceKit.Sample", "params": {"title": "Gates"}}}}}""")
        server.add("""{"id": "headliner", "date": "2026-05-02T08:00:00Z", "title": "Headliner at eight"}""")
        server.add("""{"id": "welcome", "date": "2026-05-01T10:00:00Z", "title": "Welcome"}""")

        // Auckland is 12 hours ahead: the gates open on 2 May there, as the headliner plays.
        val inbox = open("fest://InterfaceKit.Inbox?source=notifications&timeZone=Pacific/Auckland") as InboxFragment
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.inboxRecyclerView)!!
        // Five rows are two day headers plus three notifications. In Auckland time, headliner is
        // 20:00 and gates is 11:30 on May 2, while welcome is 22:00 on May 1.
        awaitMain { list.adapter?.itemCount?.takeIf { it == 5 } }
        assertEquals(
            listOf("# Saturday, May 2, 2026", "Headliner at eight", "Gates open", "# Friday, May 1, 2026", "Welcome"),
            list.texts()
        )

        // Position 2 is the Gates open row. Its onTap pushes the sample feature with title Gates,
        // so a second screen is on top.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("Gates", topScreen(screens = 2).requireView().findViewById<TextView>(R.id.sampleTitle)!!.text.toString())
    }

    @Test
    fun anEmptyInboxShowsItsEmptyState() {
        // No notifications are added, so the server returns none.
        val inbox = open("fest://InterfaceKit.Inbox?source=notifications&emptyImage=placeholder.png")
        val view = inbox.requireView()
        // The progress bar turns GONE when loading ends, which is the point at which the empty
        // state can be checked.
        awaitMain { view.findViewById<View>(R.id.inboxProgressBar)!!.takeIf { it.visibility == View.GONE } }

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.inboxEmptyView)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.inboxRecyclerView)!!.visibility)
        assertEquals("No notifications yet", view.findViewById<TextView>(R.id.inboxEmptyViewTitle)!!.text.toString())
    }
}

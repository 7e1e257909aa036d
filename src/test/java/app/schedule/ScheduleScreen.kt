package app.schedule

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.rootview.RootViewStateHolder
import app.schedule.ui.ScheduleListFragment
import app.scheduledetail.ScheduleItemDetailFragment
import com.allevan.app.MainActivity
import com.essence.fest.R
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import rootview.awaitMain
import rootview.topScreen

/** Starts the program (the bundled root configuration) and taps its "Schedule" tab; the test ends the activity. */
fun startOnSchedule(): Pair<ActivityController<MainActivity>, ScheduleListFragment> {
    RootViewStateHolder.stateFlow.value = null
    val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
    fun shown(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }
    // the root in place now (a configuration loaded at start may replace the first one) shows the tab
    return controller to awaitMain(20000) {
        shown(controller.get().supportFragmentManager).filterIsInstance<ScheduleListFragment>().singleOrNull { it.isAdded && it.view != null }
            ?: null.also {
                var tab = topScreen(screens = 0).requireView().findViewByText("Schedule") ?: return@awaitMain null
                while (!tab.isClickable) tab = tab.parent as View
                tab.performClick()
            }
    }
}

/** The detail pushed over the root, once it shows its item's name. */
fun shownDetail(): String = awaitMain {
    (topScreen(screens = 1) as ScheduleItemDetailFragment).requireView().findViewById<TextView>(R.id.detailTitle)!!.text.toString().ifEmpty { null }
}

/** The texts of the visible text views under this view, in order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The first visible text view under this view that shows [text]. */
fun View.findViewByText(text: String): View? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewByText(text) }
    else -> null
}

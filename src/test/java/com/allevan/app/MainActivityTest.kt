/*
 * Launches the main activity with different intents and checks what the root navigation shows. It
 * covers the root feature's title, deep links, notification tap routes, dynamic links, history
 * relaunches, links that can't be built, back presses, and session pause and resume. The root
 * lives in a static holder, so it is cleared before each test, and the activity launched last is
 * torn down after it.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.rootview.RootViewStateHolder
import app.session.ConcreteSessionManager
import com.essence.fest.R
import di.resolver
import fe.SessionHandler
import navigation.NavigationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import registration.Parameters
import rootview.awaitMain

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Holds the last launched controller so the After hook can close it; it stays null when a test
     * launches nothing.
     */
    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun noRootYet() {
        RootViewStateHolder.stateFlow.value = null
    }

    @After
    fun closeTheActivity() {
        // The ?. chain does nothing when no activity was launched.
        launched?.pause()?.stop()?.destroy()
    }

    /**
     * setup drives the activity through create, start and resume, and the controller is recorded
     * for teardown.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched = it }

    /** The root navigation, once it shows a screen, and the title of the screen on top. */
    private fun shownTitle(activity: MainActivity, backStack: Int = 0): String {
        // the root in place now: attached (a root set late by an earlier test's start is in the static holder too, never
        // attached here), and the latest (a configuration loaded at start may replace the first one)
        lateinit var navigation: NavigationFragment
        // The block gives null until an attached root has a screen with a view in its frame at the
        // expected back stack depth, and awaitMain's result is that screen.
        val screen = awaitMain {
            navigation = (RootViewStateHolder.stateFlow.value as NavigationFragment?)?.takeIf { it.isAdded } ?: return@awaitMain null
            val manager = navigation.getNavigationManager()
            manager.findFragmentById(R.id.navigationFrameLayout)
                ?.takeIf { it.view != null && manager.backStackEntryCount == backStack }
        }
        // The attached root must also be the activity's primary navigation fragment.
        assertEquals(activity.supportFragmentManager.primaryNavigationFragment, navigation)
        // The sample feature shows its title in this view, which is what each test compares.
        return screen.requireView().findViewById<TextView>(R.id.sampleTitle)!!.text.toString()
    }

    @Test
    fun startShowsTheRootFeatureInPlaceOfTheLoadingOverlay() {
        val activity = launch().get()

        assertEquals("Fest", shownTitle(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.placeholderView)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.brandedIcon)!!.visibility)
    }

    @Test
    fun deeplinkIsPushedOnceTheRootShowsAndTheIntentIsCleared() {
        // The title query parameter becomes the title shown by the pushed sample screen.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://InterfaceKit.Sample?title=Linked"))
        val activity = launch(link).get()

        assertEquals("Linked", shownTitle(activity, backStack = 1))
        // Waits until the handled intent has lost its data and its action is the empty string.
        awaitMain { activity.intent.data == null && activity.intent.action == "" }
        // a new root state (a reloaded configuration) does not navigate the route again
        activity.navigationViewModel.routeState.value = Fragment()
        // Twenty rounds of draining the main thread with 10 ms pauses give any second navigation
        // time to happen before the depth is checked.
        repeat(20) { awaitMain { true }; Thread.sleep(10) }
        assertEquals(1, (RootViewStateHolder.stateFlow.value as NavigationFragment).getNavigationManager().backStackEntryCount)
    }

    @Test
    fun onTapRouteOfANotificationIsPushed() {
        // The onTap extra holds a push route in JSON.
        val tap = Intent(Intent.ACTION_MAIN).putExtra(
            "onTap", """{"type":"push","featureInfo":{"key":"InterfaceKit.Sample","params":{"title":"Tapped"}}}"""
        )
        assertEquals("Tapped", shownTitle(launch(tap).get(), backStack = 1))
    }

    @Test
    fun dynamicLinkCarriedInTheUriIsFollowed() {
        // The target link is encoded into the link query parameter and followed as if opened
        // directly.
        val dynamic = Uri.parse("https://links.example/?link=" + Uri.encode("https://InterfaceKit.Sample?title=Dynamic"))
        assertEquals("Dynamic", shownTitle(launch(Intent(Intent.ACTION_VIEW, dynamic)).get(), backStack = 1))
    }

    @Test
    fun intentRelaunchedFromHistoryIsNotRedirectedAgain() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://InterfaceKit.Sample?title=Old"))
            .addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
        val activity = launch(link).get()

        // The history flag leaves only the root, with the title "Fest" and no pushed screen.
        assertEquals("Fest", shownTitle(activity))
        repeat(20) { awaitMain { true }; Thread.sleep(10) }
        assertEquals(0, (RootViewStateHolder.stateFlow.value as NavigationFragment).getNavigationManager().backStackEntryCount)
    }

    @Test
    fun aLinkToAFeatureThatCantBeBuiltIsLoggedAndTheRootStays() {
        // No collection has the id "nope", so the feature can't be built.
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://InterfaceKit.WidgetCollection?id=nope"))).get()

        awaitMain { ShadowLog.getLogs().firstOrNull { it.msg.contains("Couldn't navigate to the feature") } }
        assertEquals("Fest", shownTitle(activity))
    }

    @Test
    fun backPopsThePushedScreenThenFinishes() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://InterfaceKit.Sample?title=Top"))).get()
        assertEquals("Top", shownTitle(activity, backStack = 1))

        // The first back press pops the pushed screen. The second has nothing left to pop and
        // finishes the activity.
        activity.onBackPressed()
        assertEquals("Fest", shownTitle(activity))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sessionIsPausedAndResumedWithTheActivity() {
        val controller = launch()
        // Cast to the concrete manager to read its active flag.
        val session = resolver().resolve(SessionHandler::class, Unit, Parameters()) as ConcreteSessionManager
        awaitMain { session.active.value.takeIf { it } }

        controller.pause()
        awaitMain { (!session.active.value).takeIf { it } }
        controller.resume()
        awaitMain { session.active.value.takeIf { it } }
        assertNull(session.requestPause(stop = true))
    }
}

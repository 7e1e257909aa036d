/*
 * Exercises NavigationFragment inside a bare FragmentActivity with PlainApplication. Each test
 * starts from a fresh container and activity. The navigation fragment is committed into a
 * generated container and published as the root state. Pushes and replacements go through the
 * fragment's own navigation manager; presented features go to the activity's manager. shown reads
 * whichever fragment sits in a controller's navigation frame. Because several operations commit
 * asynchronously, each test idles or awaits the main looper before it asserts.
 */
package navigation

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.registration.RegistrationOrigin
import app.rootview.RootViewStateHolder
import com.essence.fest.R
import feature.FeatureFragment
import feature.FeatureKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import rootview.PlainApplication
import rootview.awaitMain
import rootview.startContainer

@RunWith(RobolectricTestRunner::class)
@Config(application = PlainApplication::class)
class NavigationControllerTest {

    /**
     * Rebuilt in setUp for every test.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var navigation: NavigationFragment

    @Before
    fun setUp() {
        // Started by hand, as the plain application does not; it must precede the activity and
        // fragment setup.
        startContainer(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        navigation = NavigationFragment()
        // commitNow attaches the fragment at once, so its navigation manager exists when the tests
        // start.
        activity.supportFragmentManager.beginTransaction().replace(container.id, navigation).commitNow()
        // Makes this fragment the root that state-holder consumers see.
        RootViewStateHolder.stateFlow.value = navigation
    }

    /**
     * Returns null when nothing is in that controller's frame.
     */
    private fun shown(controller: NavigationFragment): Fragment? =
        controller.getNavigationManager().findFragmentById(R.id.navigationFrameLayout)

    @Test
    fun pushAddsABackStackEntryNamedByTheFeatureKey() {
        val first = Fragment()
        val second = Fragment()
        // Pushes are not applied immediately, so the looper is idled after each one.
        navigation.pushFragment(first)
        ShadowLooper.idleMainLooper()
        navigation.pushFragment(second)
        ShadowLooper.idleMainLooper()

        assertEquals(2, navigation.getNavigationManager().backStackEntryCount)
        // Indices start at zero, so entry 1 is the second push, named by its feature key.
        assertEquals(FeatureKeys.keyOf(second), navigation.getNavigationManager().getBackStackEntryAt(1).name)
        assertSame(second, shown(navigation))
        // Popping the second entry brings the first fragment back into the frame.
        navigation.getNavigationManager().popBackStackImmediate()
        assertSame(first, shown(navigation))
    }

    @Test
    fun replaceWithOriginNoneEmptiesTheBackStack() {
        navigation.pushFragment(Fragment())
        ShadowLooper.idleMainLooper()
        navigation.pushFragment(Fragment())
        ShadowLooper.idleMainLooper()
        assertEquals(2, navigation.getNavigationManager().backStackEntryCount)

        val replacement = Fragment()
        // Origin NONE clears both earlier entries while adding the replacement, taking the count
        // from 2 to 0.
        navigation.replaceBackStackAware(RegistrationOrigin.NONE, replacement)
        awaitMain { replacement.takeIf { it.isAdded && navigation.getNavigationManager().backStackEntryCount == 0 } }
        // The replacement is owned by the navigation manager, not by the activity's manager.
        assertSame(navigation.getNavigationManager(), replacement.parentFragmentManager)
    }

    @Test
    fun presentFeatureAddsItBesideTheNavigationFragment() {
        val feature = FeatureFragment()
        // A presented feature is added to the activity's manager under its feature key and adds
        // nothing to the navigation back stack.
        navigation.presentFeature(feature)
        ShadowLooper.idleMainLooper()

        assertSame(feature, activity.supportFragmentManager.findFragmentByTag(FeatureKeys.keyOf(feature)))
        assertEquals(0, navigation.getNavigationManager().backStackEntryCount)
    }

    @Test
    fun showWhenReadyPresentsTheFragmentInANewContainerOverTheRoot() {
        // Sets the root layout first; showWhenReady is checked over it.
        navigation.addLayout(Fragment())
        awaitMain { shown(navigation) }

        val presentedContent = Fragment()
        // The content is wrapped in a PresentedNavigationFragment pushed as one back stack entry.
        navigation.showWhenReady(presentedContent)
        val presented = awaitMain { shown(navigation) as? PresentedNavigationFragment }
        assertEquals(1, navigation.getNavigationManager().backStackEntryCount)
        // The presented fragment has its own manager, so the content appears in its frame only
        // once that manager commits.
        awaitMain { shown(presented) }
        assertSame(presentedContent, shown(presented))
        assertTrue(presentedContent.isAdded)
    }
}

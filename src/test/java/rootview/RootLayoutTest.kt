/*
 * A Robolectric test that builds the app container by hand with a chosen set of modules and loads
 * the bundled configuration. It takes the root fragment emitted by FragmentVisibilityObserver and
 * places it in an activity, as the activity itself would. It then checks the nesting: a
 * NavigationFragment hosting a TabBarFragment, whose one tab is the SampleScreen with the bundled
 * title and subtitle.
 */
package rootview

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.rootview.FragmentVisibilityObserver
import app.rootview.RootLayoutServicesModule
import app.rootview.RootViewModule
import app.rootview.RootViewStateHolder
import app.navigation3.NavigationModule
import app.sample.SampleFeature
import conditions.ConditionsModule
import com.essence.fest.R
import config.ConfigLoader
import di.resolver
import kotlinx.coroutines.runBlocking
import navigation.NavigationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registration.Parameters
import screens.SampleScreen
import tabbar.feature.TabBarFeatureModule
import tabbarlayout.TabBarFragment
import startup.AppInitializer

/**
 * The plain Application builds no container of its own, so startContainer below decides exactly
 * which modules are loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlainApplication::class)
class RootLayoutTest {

    @Test
    fun rootTabBarOfTheBundledConfigIsShownInsideTheNavigationFragmentWithTheSampleTab() {
        // Clears the holder's flow before the container starts, as openLink does.
        RootViewStateHolder.stateFlow.value = null
        startContainer(RuntimeEnvironment.getApplication(), AppInitializer(), RootViewModule(), RootLayoutServicesModule(), SampleFeature(),
            NavigationModule(), ConditionsModule(), TabBarFeatureModule())
        // The configuration is loaded before the root is observed, so the tab bar it describes can
        // be built.
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A generated id lets the fragment transaction below target this container.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)

        val observer = resolver().resolve(FragmentVisibilityObserver::class, Unit, Parameters()) as FragmentVisibilityObserver
        val rootFlow = observer.observeFragment(activity.supportFragmentManager, false)
        // Polls the observer's flow until a root fragment is emitted.
        val root = awaitMain { rootFlow.value as Fragment? }
        // The activity's part: the root goes into its container as the primary navigation fragment.
        activity.supportFragmentManager.beginTransaction()
            .replace(container.id, root)
            .setPrimaryNavigationFragment(root)
            .commitNow()

        // The cast fails the test if the root is not a NavigationFragment.
        val navigation = root as NavigationFragment
        // Waits until the navigation's frame holds a fragment whose view has been created.
        val screen = awaitMain {
            navigation.childFragmentManager.findFragmentById(R.id.navigationFrameLayout)?.takeIf { it.view != null }
        }
        assertEquals(TabBarFragment::class.java, screen.javaClass)
        // The tab bar's view must sit directly inside the navigation's frame layout.
        assertSame(navigation.requireView().findViewById<View>(R.id.navigationFrameLayout), screen.requireView().parent)
        // The tab bar's one tab is the sample, shown first.
        val sample = awaitMain { screen.childFragmentManager.fragments.singleOrNull()?.takeIf { it.view != null } }
        assertEquals(SampleScreen::class.java, sample.javaClass)
        // Texts from the bundled configuration and translations.
        assertEquals("Fest", sample.requireView().findViewById<TextView>(R.id.sampleTitle)!!.text.toString())
        assertEquals("Welcome to the festival", sample.requireView().findViewById<TextView>(R.id.sampleSubtitle)!!.text.toString())
        // Placing the tabs must not change the activity's primary navigation fragment.
        assertSame(root, activity.supportFragmentManager.primaryNavigationFragment)
    }
}

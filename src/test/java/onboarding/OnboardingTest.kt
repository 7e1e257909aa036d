/*
 * Builds onboarding features from FeatureInfo JSON through the FeatureRegistry, after the
 * configuration has been loaded. Each test uses a welcome main card followed by a project
 * switching page. The tests check the card's resolved texts, that a button without an action moves
 * on to the next page, even after the activity is recreated, and that a page without params is
 * rejected when the fragment is created. onboarding wraps page JSON strings into the content.pages
 * array that the handler expects.
 */
package onboarding

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.layouts.BasePageLayoutProvider.LayoutException.MissingParametersException
import app.layouts.OnboardingFeatureHandler
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.essence.fest.R
import config.ConfigLoader
import di.resolver
import feature.FeatureRegistry
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Texts are keys that resolve through the loaded configuration. No secondary button is
     * declared, which the first test relies on.
     */
    private val mainCard = """{"id": "welcome", "layout": "mainCard", "params": {"title": "onboarding.welcome.title",
        "text": "onboarding.welcome.text", "image": "festival_header.png", "primaryButton": {"title": "onboarding.welcome.next"},
        "onboardingAnalytics": {"screenName": "onboarding_welcome", "flowName": "Festival"}}}"""
    /**
     * The second page, whose label the tests wait for after the primary button is pressed.
     */
    private val projectSwitching = """{"id": "project", "layout": "projectSwitching", "params": {"project": {"name": "Fest 2099",
        "group": {"name": "Fest"}}, "analytics": {"screenName": "project_switching"},
        "onboardingAnalytics": {"screenName": "onboarding_project", "flowName": "Festival"}}}"""

    /**
     * Resolved afresh before each test.
     */
    private lateinit var registry: FeatureRegistry

    @Before
    fun start() {
        // Loaded before each test so page text keys resolve and the registry can be resolved.
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        registry = resolver().resolve(FeatureRegistry::class, Unit, Parameters()) as FeatureRegistry
    }

    /**
     * joinToString separates the pages with ", ", which gives a valid JSON array.
     */
    private fun onboarding(vararg pages: String) =
        FeatureInfo(OnboardingFeatureHandler.FEATURE_KEY, Json.parseToJsonElement("""{"content": {"pages": [${pages.joinToString()}]}}"""))

    @Test
    fun theOnboardingShowsItsPagesInTurn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, registry.createFragment(onboarding(mainCard, projectSwitching))).commitNow()
        ShadowLooper.idleMainLooper()

        assertEquals("Welcome to the festival", activity.findViewById<TextView>(R.id.onboardingMainCardTitle)!!.text)
        // The main card declares no secondary button, so that button is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.onboardingMainCardSecondaryActionButton)!!.visibility)
        // a button without an action moves on to the next page
        activity.findViewById<View>(R.id.onboardingMainCardPrimaryActionButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Reaching the projectSwitching page shows its label.
        assertEquals("Switching to the project…", activity.findViewById<TextView>(R.id.welteZoLabelView)!!.text)
    }

    @Test
    fun theOnboardingMadeAgainGoesOnToItsNextPage() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, registry.createFragment(onboarding(mainCard, projectSwitching))).commitNow()
        ShadowLooper.idleMainLooper()
        // Android makes the activity and its screens again (a rotation)
        controller.recreate()
        // Lets the restored fragments attach before their views are looked up.
        ShadowLooper.idleMainLooper()

        // After recreate, controller.get() returns the new activity; the restored onboarding must
        // still advance from its first page.
        controller.get().findViewById<View>(R.id.onboardingMainCardPrimaryActionButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Switching to the project…", controller.get().findViewById<TextView>(R.id.welteZoLabelView)!!.text)
    }

    @Test
    fun aPageWithoutParamsIsMissingParameters() {
        // The failure happens synchronously in createFragment, before any activity is involved.
        val error = assertThrows(MissingParametersException::class.java) {
            registry.createFragment(onboarding("""{"id": "welcome", "layout": "mainCard"}"""))
        }
        // The message carries the LayoutException prefix.
        assertEquals("[LayoutException] Couldn't retrieve Layout, parameters were required but not provided.", error.message)
    }
}

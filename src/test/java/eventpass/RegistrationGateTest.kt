/*
 * Checks that opening the event pass through the FeatureRegistry first goes to the feature bound
 * to FeatureKeys.REDIRECTION while the user is unregistered, and to an EventPassFragment once
 * registered. The test binds its own RegistrationFeature under that key, which records the
 * RegistrationData it is opened with. It then flips the registered condition resolved from the
 * container.
 */
package eventpass

import androidx.fragment.app.Fragment
import app.common.FeatureBindings
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import com.allevan.pelvalia.registration.initializer.RegistrationData
import di.resolver
import eventpassui.EventPassFragment
import feature.Feature
import feature.FeatureKeys
import feature.FeatureRegistry
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.ComponentRegistrar
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class RegistrationGateTest {
    /** Stands in for the registration feature (another issue's): keeps the RegistrationData it is opened with. */
    class RegistrationFeature : Feature<RegistrationData>() {
        /**
         * Set in createFragment, so the test can read what the registry passed.
         */
        var opened: RegistrationData? = null
        override val featureKey = FeatureKeys.REDIRECTION
        /**
         * Decodes the params as RegistrationData, the form the registry uses when it redirects.
         */
        override fun decodeParams(params: JsonElement) = Json.decodeFromJsonElement(RegistrationData.serializer(), params)
        override fun createFragment(params: RegistrationData): Fragment = Fragment().also { opened = params }
        /**
         * No redirection hash, so this feature redirects nowhere itself.
         */
        override fun getRedirectionHash(params: RegistrationData): RedirectionHash? = null
    }

    @Test
    fun eventPassOpensOnceRegisteredAndRedirectsToRegistrationBefore() {
        val registration = RegistrationFeature()
        // Puts the test's feature under the redirection key in the running container.
        FeatureBindings.bindFeature(resolver() as ComponentRegistrar, FeatureKeys.REDIRECTION) { _: Any?, _: Any? -> registration }
        val registry = resolver().resolve(FeatureRegistry::class, Unit, Parameters()) as FeatureRegistry
        val eventPass = FeatureInfo(EventPassFeature.featureKey, Json.parseToJsonElement("""{"analytics": {"screenName": "pass"}}"""))

        registry.createFragment(eventPass)
        // The redirect carries the requested feature info, null for the middle field, and a hash
        // pointing back to the event pass.
        assertEquals(RegistrationData(eventPass, null, RedirectionHash(EventPassFeature.featureKey, null)), registration.opened)

        (resolver().resolve(PelvaliaRegisteredCondition::class, Unit, Parameters()) as PelvaliaRegisteredCondition).registered.value = true
        // Once registered, the same request builds the event pass itself.
        assertTrue(registry.createFragment(eventPass) is EventPassFragment)
    }
}

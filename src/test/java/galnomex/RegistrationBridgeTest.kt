package galnomex

import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import di.resolver
import eventpass.EventPassFeature
import eventpassui.EventPassFragment
import feature.FeatureRegistry
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class RegistrationBridgeTest {
    @Test
    fun theRegistrationMessageIsStoredAndTheEventPassOpens() {
        val registry = resolver().resolve(FeatureRegistry::class, Unit, Parameters()) as FeatureRegistry
        val eventPass = FeatureInfo(EventPassFeature.featureKey, Json.parseToJsonElement("{}"))
        val bridge = GalnoMex(resolver().resolve(RegistrationCallback::class, Unit, Parameters()) as RegistrationCallback)
        assertFalse(runCatching { registry.createFragment(eventPass) }.getOrNull() is EventPassFragment)

        bridge.postMessage("""{"authToken": "token-1", "departmentId": "press"}""")

        assertTrue(registry.createFragment(eventPass) is EventPassFragment)
    }
}

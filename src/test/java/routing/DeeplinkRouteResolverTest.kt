package routing

import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.route.Route
import di.resolver
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class DeeplinkRouteResolverTest {

    /**
     * Resolved again on each access.
     */
    private val routes get() = resolver().resolve(RouteResolver::class, Unit, Parameters()) as RouteResolver

    @Test
    fun linkToABoundFeatureIsPushedWithItsQueryAndExtraParameters() {
        // The cast fails the test if anything other than a push comes back.
        val route = routes.resolve("fest://InterfaceKit.Sample?title=T", mapOf("subtitle" to "S")) as Route.Push

        assertEquals(FeatureKey("InterfaceKit.Sample"), route.featureInfo.key)
        // The query's title and the extra subtitle end up as string values in one JSON object.
        assertEquals(JsonObject(mapOf("title" to JsonPrimitive("T"), "subtitle" to JsonPrimitive("S"))), route.featureInfo.params)
    }

    @Test
    fun otherSchemeOrUnboundFeatureResolvesToNothing() {
        assertNull(routes.resolve("https://InterfaceKit.Sample", null))
        assertNull(routes.resolve("fest://Unknown.Feature", null))
    }
}

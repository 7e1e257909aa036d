/*
 * Turns a deeplink into a push of the feature its host names, but only when its scheme matches and
 * a Feature is bound under that key.
 */
package routing

import android.net.Uri
import binding.BindingKey
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.route.Route
import feature.Feature
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import resolution.DependencyResolver

/**
 * Resolves `<scheme>://<feature key>?<name>=<value>...`: the feature bound under that key, its parameters the
 * query's values and the extra ones.
 */
class DeeplinkRouteResolver(private val scheme: String, private val resolver: DependencyResolver) : RouteResolver {
    override fun resolve(route: String, params: Map<String, String>?): Route? {
        val uri = Uri.parse(route)
        val key = uri.host?.let { FeatureKey(it) }
        // Returns null for another scheme, for a link without a host, or when no binding has type
        // Feature with this key as qualifier.
        if (uri.scheme != scheme || key == null || resolver.findAll { it.isFeature(key) }.isEmpty()) {
            return null
        }
        val values = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() } + params.orEmpty()
        // Every value becomes a JSON string primitive, even if it looks like a number.
        return Route.Push(FeatureInfo(key, JsonObject(values.mapValues { JsonPrimitive(it.value) })))
    }

    private fun BindingKey.isFeature(key: FeatureKey) = type == Feature::class && qualifier == key
}

/*
 * Decodes a screen's JSON params into WidgetCollectionData and builds a WidgetCollectionFragment
 * from the configured collection with that id. The header and widgets come from that collection,
 * while the top bar, the tracking name and the redirection hash come from the params. The
 * redirection hash pairs this feature's key with the collection id.
 */
package widgetcollection.feature

import androidx.fragment.app.Fragment
import app.widget2.WidgetCollectionResolver
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.topbar.TopBarData
import com.allevan.interfacekit.widgets.WidgetCollectionLayoutData
import di.resolver
import feature.Feature
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import registration.Parameters
import widgetcollection.WidgetCollectionFragment

/**
 * The widget collection screen ("InterfaceKit.WidgetCollection"): the collection [WidgetCollectionData.id] of the
 * widget collection configuration, with an optional top bar; its screen name is [WidgetCollectionData.screenName]
 * (else the id).
 */
class WidgetCollectionFeature(private val collections: WidgetCollectionResolver) : Feature<WidgetCollectionFeature.WidgetCollectionData>() {
    /**
     * Only id is required in the JSON; topBar and screenName are null when they are absent.
     */
    @Serializable
    data class WidgetCollectionData(val id: String, val topBar: TopBarData? = null, val screenName: String? = null)

    override val featureKey = KEY

    /**
     * The feature does not keep the Json; it is resolved again on each decode.
     */
    override fun decodeParams(params: JsonElement): WidgetCollectionData =
        (resolver().resolve(Json::class, Unit, Parameters()) as Json).decodeFromJsonElement(WidgetCollectionData.serializer(), params)

    override fun createFragment(params: WidgetCollectionData): Fragment {
        // An id with no configured collection makes fragment creation throw, so no empty screen is
        // shown.
        val instance = collections.findInstance(params.id)
            ?: throw IllegalArgumentException("No widget collection ${params.id}")
        return WidgetCollectionFragment(
            WidgetCollectionLayoutData(
                instance.header,
                instance.widgets,
                params.topBar,
                WidgetCollectionLayoutData.Tracking(params.screenName ?: params.id),
                getRedirectionHash(params),
            )
        )
    }

    override fun getRedirectionHash(params: WidgetCollectionData) = RedirectionHash(KEY, params.id)

    companion object {
        // JvmField exposes KEY to Java as a static field rather than through a getter.
        @JvmField
        val KEY = FeatureKey("InterfaceKit.WidgetCollection")
    }
}

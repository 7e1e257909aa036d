/*
 * Decodes a feature's JSON params into EditorialPageData with the app's resolved Json, then builds
 * an EditorialPageFragment for the page file that PageFileResolver finds. The redirection hash
 * pairs the feature key with the page name, so the same page always gives the same hash.
 */
package app.editorial2

import androidx.fragment.app.Fragment
import app.editorial.PageFileResolver
import com.allevan.interfacekit.editorial.EditorialPageData
import com.allevan.interfacekit.editorial.EditorialPageLayoutData
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import di.resolver
import feature.Feature
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import registration.Parameters

/** The editorial page ("InterfaceKit.EditorialPage"): the page file [EditorialPageData.page] as the page resolver finds it. */
class EditorialPageFeature(private val pages: PageFileResolver) : Feature<EditorialPageData>() {
    override val featureKey = KEY

    override fun decodeParams(params: JsonElement): EditorialPageData =
        (resolver().resolve(Json::class, Unit, Parameters()) as Json).decodeFromJsonElement(EditorialPageData.serializer(), params)

    override fun createFragment(params: EditorialPageData): Fragment {
        // A page the resolver cannot find throws IllegalArgumentException instead of producing a
        // fragment.
        val page = pages.resolveFile(params.page) ?: throw IllegalArgumentException("No editorial page ${params.page}")
        // When the params carry no analytics, an Analytics built from the page name is used.
        return EditorialPageFragment(
            EditorialPageLayoutData(page.toString(), params.analytics ?: EditorialPageData.Analytics(params.page), getRedirectionHash(params))
        )
    }

    override fun getRedirectionHash(params: EditorialPageData) = RedirectionHash(KEY, params.page)

    companion object {
        // @JvmField exposes KEY as a static field to Java callers.
        @JvmField
        val KEY = FeatureKey("InterfaceKit.EditorialPage")
    }
}

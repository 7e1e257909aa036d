/*
 * Turns a page's JSON params into WelteZoLayoutData with the injected Json, then builds the
 * onboarding page from them as a WelteZoFragment for the given page id.
 */
package weltezo

import app.layouts.BasePageLayoutProvider
import com.allevan.interfacekit.multiproject.WelteZoLayoutData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import onboarding.OnboardingPage

/** The project-switching page layout: a WelteZoLayoutData from its params, shown by WelteZoFragment. */
class WelteZoLayoutProvider(private val json: Json) : BasePageLayoutProvider<WelteZoLayoutData>() {
    override fun decode(element: JsonElement): WelteZoLayoutData = json.decodeFromJsonElement(WelteZoLayoutData.serializer(), element)

    override fun buildLayout(params: WelteZoLayoutData, pageId: String): OnboardingPage<WelteZoLayoutData> = WelteZoFragment(pageId, params)

    companion object {
        // The key that names this layout kind.
        const val KEY = "projectSwitching"
    }
}

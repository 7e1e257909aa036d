/*
 * Turns a page's JSON params into MainActionCardData and builds the onboarding main card page from
 * them.
 */
package app.onboarding

import app.layouts.BasePageLayoutProvider
import com.allevan.interfacekit.onboarding.maincard.MainActionCardData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import onboarding.OnboardingPage
import pagedata.PageData

/** The main card page layout: a MainActionCardData from its params, shown by OnboardingMainCardFragment. */
class MainCardLayoutProvider(private val json: Json) : BasePageLayoutProvider<PageData>() {
    override fun decode(element: JsonElement): PageData = json.decodeFromJsonElement(MainActionCardData.serializer(), element)

    /**
     * The cast takes only what decode produced: any other PageData throws ClassCastException.
     */
    override fun buildLayout(params: PageData, pageId: String): OnboardingPage<PageData> =
        OnboardingMainCardFragment(params as MainActionCardData, pageId)

    companion object {
        const val KEY = "mainCard"
    }
}

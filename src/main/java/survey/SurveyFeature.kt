/*
 * Turns a JSON parameter object into SurveyData with the Json instance from the resolver. It then
 * builds the survey fragment from the page URL, its tracking data and a redirection hash.
 */
package survey

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.pelvalia.survey.SurveyData
import com.allevan.pelvalia.survey.SurveyWebViewLayoutData
import di.resolver
import feature.Feature
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import registration.Parameters

/** The survey screen ("Pelvalia.Survey"): the survey page [SurveyData.url]. */
class SurveyFeature : Feature<SurveyData>() {
    override val featureKey = KEY

    override fun decodeParams(params: JsonElement): SurveyData =
        (resolver().resolve(Json::class, Unit, Parameters()) as Json).decodeFromJsonElement(SurveyData.serializer(), params)

    override fun createFragment(params: SurveyData): Fragment =
        SurveyFragment(SurveyWebViewLayoutData(params.url, params.tracking, getRedirectionHash(params)))

    /**
     * The hash pairs this feature's key with the URL, so two surveys with different URLs get
     * different hashes.
     */
    override fun getRedirectionHash(params: SurveyData) = RedirectionHash(KEY, params.url)

    companion object {
        @JvmField
        val KEY = FeatureKey("Pelvalia.Survey")
    }
}

/*
 * Plugs the registration screen into the feature system: its JSON params become RegistrationData,
 * a RegistrationFragment is built from them, and their redirection hash is handed back.
 */
package app.registration

import androidx.fragment.app.Fragment
import com.allevan.pelvalia.registration.initializer.RegistrationData
import di.resolver
import feature.Feature
import feature.FeatureKeys
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import registration.Parameters

/** The registration screen ("Pelvalia.Registration"), which registration-gated features redirect to. */
class RegistrationFeature : Feature<RegistrationData>() {
    override val featureKey = FeatureKeys.REDIRECTION

    /**
     * Decodes with the Json instance resolved from the container, so its settings apply. Params
     * that the serializer rejects throw.
     */
    override fun decodeParams(params: JsonElement): RegistrationData =
        (resolver().resolve(Json::class, Unit, Parameters()) as Json).decodeFromJsonElement(RegistrationData.serializer(), params)

    override fun createFragment(params: RegistrationData): Fragment = RegistrationFragment(params)

    override fun getRedirectionHash(params: RegistrationData) = params.redirectionHash
}

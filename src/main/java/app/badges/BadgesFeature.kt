/*
 * Registers the badges screen. decodeParams turns the screen's parameters into BadgesData, and
 * createFragment builds BadgesScreen from that data. The redirection hash holds only the feature
 * key, so every badges screen has the same hash.
 */
package app.badges

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import di.resolver
import feature.Feature
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import registration.Parameters

/**
 * The badges screen ("Pelvalia.Badges"). Its parameters list the badges; a deeplink, whose parameters are all
 * text, gives the list as JSON text.
 */
class BadgesFeature : Feature<BadgesScreen.BadgesData>() {
    override val featureKey = KEY

    override fun decodeParams(params: JsonElement): BadgesScreen.BadgesData {
        val json = resolver().resolve(Json::class, Unit, Parameters()) as Json
        // Parameters that are not a JSON object make this cast throw.
        val badges = (params as JsonObject)["badges"]
        // A string value is parsed as JSON text, e.g. "[{...}]" from a deeplink. An array or
        // object is used as it is, and a missing key stays null.
        val list = if (badges is JsonPrimitive) json.parseToJsonElement(badges.content) else badges
        // A missing list is written as JSON null, so decoding then succeeds only if BadgesData
        // accepts a null badges field.
        return json.decodeFromJsonElement(BadgesScreen.BadgesData.serializer(), JsonObject(mapOf("badges" to (list ?: JsonPrimitive(null)))))
    }

    override fun createFragment(params: BadgesScreen.BadgesData): Fragment = BadgesScreen(params)

    override fun getRedirectionHash(params: BadgesScreen.BadgesData) = RedirectionHash(KEY, null)

    companion object {
        @JvmField
        val KEY = FeatureKey("Pelvalia.Badges")
    }
}

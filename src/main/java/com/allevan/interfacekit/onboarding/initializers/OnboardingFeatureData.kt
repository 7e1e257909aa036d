package com.allevan.interfacekit.onboarding.initializers

import com.allevan.interfacekit.onboarding.OnboardingContent
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/** The parameters of the "InterfaceKit.Onboarding" feature. */
@Serializable
data class OnboardingFeatureData(
    @JvmField @Serializable(with = ContentText::class) val content: OnboardingContent,
    @JvmField val redirectionKey: String? = null,
) {
    /** The content as JSON, or as JSON text (a deeplink's parameters are all text). */
    object ContentText : JsonTransformingSerializer<OnboardingContent>(OnboardingContent.serializer()) {
        override fun transformDeserialize(element: JsonElement): JsonElement =
            if (element is JsonPrimitive && element.isString) Json.parseToJsonElement(element.content) else element
    }
}

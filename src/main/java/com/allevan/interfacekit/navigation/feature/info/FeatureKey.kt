package com.allevan.interfacekit.navigation.feature.info

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The name a feature is registered under (also its DI qualifier); written in JSON as a plain string. */
@Serializable(with = FeatureKey.AsString::class)
data class FeatureKey(val name: String) {
    object AsString : KSerializer<FeatureKey> {
        override val descriptor = PrimitiveSerialDescriptor("FeatureKey", PrimitiveKind.STRING)
        override fun serialize(encoder: Encoder, value: FeatureKey) = encoder.encodeString(value.name)
        override fun deserialize(decoder: Decoder) = FeatureKey(decoder.decodeString())
    }
}

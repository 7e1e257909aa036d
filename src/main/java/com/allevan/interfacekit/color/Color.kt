/*
 * Wraps one colour int and converts it to and from JSON text. deserialize hands the string to
 * Android's Color.parseColor. serialize always writes eight hex digits, alpha first.
 */
package com.allevan.interfacekit.color

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A colour as one ARGB int; in JSON a string "#RRGGBB" or "#AARRGGBB". */
@Serializable(with = Color.Serializer::class)
data class Color(@JvmField val argb: Int) {
    fun toArgb(): Int = argb

    object Serializer : KSerializer<Color> {
        override val descriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

        /**
         * parseColor throws IllegalArgumentException on a string it cannot read.
         */
        override fun deserialize(decoder: Decoder) = Color(android.graphics.Color.parseColor(decoder.decodeString()))

        /**
         * Example: opaque red, 0xFFFF0000, is written as "#FFFF0000".
         */
        override fun serialize(encoder: Encoder, value: Color) = encoder.encodeString("#%08X".format(value.argb))
    }
}

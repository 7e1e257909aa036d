package com.allevan.maps.geomap.data

import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * What the geo map shows: features, each a geometry (a point, or a line or area through its points; the pin goes
 * to [Geometry.point]) with properties: the id (a location's id), the tags a filter tests, the pin's icon, and
 * what a tap on the pin is tracked as.
 */
@Serializable
data class MapData(@JvmField val features: List<Feature> = emptyList()) {
    enum class GeometryType { Point, LineString, Polygon }

    @Serializable
    data class Feature(@JvmField val geometry: Geometry, @JvmField val properties: Properties)

    @Serializable
    data class Geometry(
        @JvmField val type: GeometryType,
        @Serializable(with = PositionSerializer::class) @JvmField val point: LatLng,
        @JvmField val points: List<@Serializable(with = PositionSerializer::class) LatLng> = emptyList(),
    )

    @Serializable
    data class Properties(
        @JvmField val id: String,
        @JvmField val filterValue: List<String> = emptyList(),
        @JvmField val style: Style? = null,
        @JvmField val analytics: Analytics? = null,
    )

    /** The pin's icon (an image name); without one the pin shows a dot. */
    @Serializable
    data class Style(@JvmField val icon: String? = null)

    @Serializable
    data class Analytics(@JvmField val name: String, @JvmField val value: String)

    /** A position as {"latitude", "longitude"}. */
    object PositionSerializer : KSerializer<LatLng> {
        @Serializable
        private class Position(val latitude: Double, val longitude: Double)

        override val descriptor: SerialDescriptor = Position.serializer().descriptor

        override fun serialize(encoder: Encoder, value: LatLng) =
            encoder.encodeSerializableValue(Position.serializer(), Position(value.latitude, value.longitude))

        override fun deserialize(decoder: Decoder): LatLng =
            decoder.decodeSerializableValue(Position.serializer()).let { LatLng(it.latitude, it.longitude) }
    }
}

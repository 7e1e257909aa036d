package com.allevan.interfacekit.widgets

import app.model.Configuration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** The widget collections of the app by id: each an optional header image and its widgets in order. */
@Serializable
data class WidgetCollectionConfiguration(
    @JvmField val instances: Map<String, Instance> = emptyMap(),
) : Configuration<WidgetCollectionConfiguration> {
    override fun serializer(): KSerializer<WidgetCollectionConfiguration> = WidgetCollectionConfiguration.serializer()

    @Serializable
    data class Instance(
        @JvmField val header: HeaderInfo? = null,
        @JvmField val widgets: List<WidgetInfo> = emptyList(),
    ) {
        /** A widget kind: its factory is bound under this key. */
        @Serializable
        data class WidgetKey(@JvmField val name: String, @JvmField val version: Int)

        /** One widget: its kind and its parameters (decoded by that kind's factory). */
        @Serializable
        data class WidgetInfo(@JvmField val key: WidgetKey, @JvmField val parameters: JsonElement? = null)

        /** The header image; its bottom corners are rounded by [roundedCornerDPSize] dp where given. */
        @Serializable
        data class HeaderInfo(val image: String, val roundedCornerDPSize: Int? = null)
    }
}

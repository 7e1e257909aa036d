package com.allevan.core.asset.recipe

import kotlinx.serialization.Serializable

/**
 * An asset of the app, known by its file [name] (the image service calls it [id]). A [remote] asset is only
 * downloaded when asked for; [formats] are crops of an image by [Format.Type.formatName].
 */
@Serializable
data class Asset @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val remote: Boolean? = null,
    val formats: Map<String, Format>? = null,
) {
    val id: String get() = name

    @Serializable
    data class Format(val position: Position, val dimensions: Dimensions) {
        @Serializable
        data class Position(val x: Int, val y: Int)

        @Serializable
        data class Dimensions(val width: Int, val height: Int)

        enum class Type(val formatName: String) { THUMBNAIL("thumbnail") }
    }
}

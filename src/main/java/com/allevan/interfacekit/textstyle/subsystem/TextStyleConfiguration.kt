package com.allevan.interfacekit.textstyle.subsystem

import app.model.Configuration
import app.textstyle.TextStyleSpec
import com.allevan.interfacekit.color.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The text styles of the app: a default set (a font, and a style for each preset) and styles configured for
 * key paths (root key first). Fonts are font files of the text-style folder.
 */
@Serializable
data class TextStyleConfiguration(
    val defaultSet: DefaultSet = DefaultSet(),
    val textStyles: List<TextStyle> = emptyList(),
) : Configuration<TextStyleConfiguration> {
    override fun serializer(): KSerializer<TextStyleConfiguration> = TextStyleConfiguration.serializer()

    /** A style: its font file, size in sp and colour; a null value is left to the next style. */
    @Serializable
    data class TextStyle(
        val path: List<String> = emptyList(),
        val font: String? = null,
        val size: Float? = null,
        val color: Color? = null,
    )

    @Serializable
    data class DefaultSet(
        val font: String? = null,
        val styles: Map<TextStyleSpec.TextStyleIds, TextStyle> = emptyMap(),
    )
}

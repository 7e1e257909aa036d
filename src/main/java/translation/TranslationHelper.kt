@file:JvmName("TranslationHelper")

package translation

import localization.Translator

/** The translation of [key], or [key] itself where there is none. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Translator.translate(key: String): String = (this as Translator).translate(key) ?: key

/** The translation of [key] (or [key] itself), or null without a key. */
fun Translator.translateOptional(key: String?): String? = key?.let { translate(it) ?: it }

/** The translation of [key], or [default] where there is none. */
fun Translator.translate(key: String, default: String): String = translate(key) ?: default

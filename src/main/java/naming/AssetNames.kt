package naming

import localization.Translator

/** The asset name in the language in use: the translation of [name] where there is one, else [name]. */
fun Translator.resolveAssetName(name: String): String = translate(name) ?: name

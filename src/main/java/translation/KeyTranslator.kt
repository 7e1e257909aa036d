package translation

import localization.Translator

/** Translates text keys, answering a key itself where it has no translation. */
class KeyTranslator(private val translator: Translator) {
    fun translate(key: String): String = translator.translate(key) ?: key
}

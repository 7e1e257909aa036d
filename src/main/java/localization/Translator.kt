package localization

/** Translates a text key into the language in use. */
interface Translator {
    /** The translation of [key], or null when there is none. */
    fun translate(key: String): String?
}

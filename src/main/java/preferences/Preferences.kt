package preferences

/** The app's key-value settings. */
interface Preferences {
    fun getString(key: String): String?

    fun putString(key: String, value: String)
}

package preferences

import android.content.Context

/** The app's own key-value settings, kept in its shared preferences. */
class AppPreferences(context: Context) : Preferences {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    override fun getString(key: String): String? = prefs.getString(key, null)

    override fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}

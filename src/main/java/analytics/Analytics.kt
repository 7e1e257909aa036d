package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's user properties, sent to Firebase Analytics. */
class Analytics(context: Context) {
    private val firebase = FirebaseAnalytics.getInstance(context)

    fun setUserProperty(name: String, value: String?) {
        firebase.setUserProperty(name, value)
    }
}

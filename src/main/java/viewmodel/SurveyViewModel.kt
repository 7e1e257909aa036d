package viewmodel

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel

/** The survey screens' shared state: the cookie the survey page gets (the app's language), and the cookie store. */
class SurveyViewModel(languageTag: String) : ViewModel() {
    val cookie = "locale=$languageTag"

    val tracker = CookieTracker()

    /** The cookies the survey pages set. */
    class CookieTracker {
        /** Writes the cookies to storage, once a survey screen is done with them. */
        fun release() = CookieManager.getInstance().flush()
    }
}

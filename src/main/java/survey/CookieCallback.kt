package survey

import android.webkit.ValueCallback
import di.resolver
import logging.warn

/** Logs a survey cookie that the cookie manager did not take. */
class CookieCallback(private val fragment: SurveyFragment) : ValueCallback<Boolean> {
    override fun onReceiveValue(set: Boolean?) {
        if (set != true) resolver().logger.warn("The survey cookie of ${fragment.javaClass.simpleName} was not set")
    }
}

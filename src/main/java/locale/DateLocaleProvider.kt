package locale

import app.scope.ScopeHolder
import java.util.Locale

/** The language dates are written in: the one the content is shown in. */
class DateLocaleProvider(private val scope: ScopeHolder) {
    fun locale(): Locale = scope.locale
}

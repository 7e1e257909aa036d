package navigator

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allevan.interfacekit.navigation.route.Route
import fe.SessionHandler
import kotlinx.coroutines.launch

/** Opens routes from a screen, through the session's navigation (the location list's rows; the check-in holds one and opens none yet). */
class Navigator(private val session: SessionHandler) {
    fun navigateTo(route: Route, fragment: Fragment) {
        fragment.lifecycleScope.launch { session.navigate(route) }
    }
}

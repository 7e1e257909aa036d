package dialog

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.route.Route

/** Presents a feature over the current screen (bound by navigation's NavigationFeatureModule). */
interface DialogManager {
    /** Shows an alert with [message] and one button; a tap on it runs [positiveCallback]. */
    fun showAlert(message: String?, positiveButton: String?, positiveCallback: () -> Unit)

    /** Presents the feature of [target] over [fragment]'s screen. */
    fun navigate(target: Route, fragment: Fragment)

    /** Shows [target] over [fragment]'s screen. */
    fun show(target: Route, fragment: Fragment) = navigate(target, fragment)
}

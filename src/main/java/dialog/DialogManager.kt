package dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import di.resolver
import fe.SessionHandler
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import registration.Parameters
import search2.SearchDialog

/** Presents a feature over the current screen (bound by navigation's NavigationFeatureModule). */
interface DialogManager {
    /** Shows an alert with [message] and one button; a tap on it runs [positiveCallback]. */
    fun showAlert(message: String?, positiveButton: String?, positiveCallback: () -> Unit)

    /** Opens the feature of [layoutData] from [fragment], its parameters joined by [redirectionParameters]; none: nothing. */
    fun open(layoutData: FeatureInfo?, fragment: Fragment, redirectionParameters: Map<String, String>) {
        val info = layoutData ?: return
        val params = (info.params as? JsonObject).orEmpty() + redirectionParameters.mapValues { JsonPrimitive(it.value) }
        fragment.lifecycleScope.launch {
            (resolver().resolve(SessionHandler::class, Unit, Parameters()) as SessionHandler).navigate(Route.Push(FeatureInfo(info.key, JsonObject(params))))
        }
    }

    /** Opens the search over [fragment]'s screen, its field showing [placeholder]. */
    fun openSearch(placeholder: String?, fragment: Fragment) = SearchDialog.show(fragment.childFragmentManager, placeholder)
}

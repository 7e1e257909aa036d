package dialog

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import search2.SearchDialog

/** Presents a feature over the current screen, and dialogs on the screen in front (bound by dialog.DialogModule). */
interface DialogManager {
    /** Opens [route] from [fragment]. */
    fun show(fragment: Fragment, route: Route)

    /** Shows a dialog on the screen in front; a button without a text is left out. */
    fun showDialog(
        title: String?,
        message: String,
        positiveButtonText: String?,
        negativeButtonText: String?,
        onPositiveButtonClick: (() -> Unit)?,
        onNegativeButtonClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        isCancelable: Boolean,
    )

    /** Shows an alert with [message] and one button; a tap on it runs [positiveCallback]. */
    fun showAlert(message: String?, positiveButton: String?, positiveCallback: () -> Unit) =
        showDialog(null, message.orEmpty(), positiveButton, null, positiveCallback, null, null, false)

    /** Opens the feature of [layoutData] from [fragment], its parameters joined by [redirectionParameters]; none: nothing. */
    fun open(layoutData: FeatureInfo?, fragment: Fragment, redirectionParameters: Map<String, String>) {
        val info = layoutData ?: return
        val params = (info.params as? JsonObject).orEmpty() + redirectionParameters.mapValues { JsonPrimitive(it.value) }
        show(fragment, Route.Push(FeatureInfo(info.key, JsonObject(params))))
    }

    /** Opens the search over [fragment]'s screen, its field showing [placeholder]. */
    fun openSearch(placeholder: String?, fragment: Fragment) = SearchDialog.show(fragment.childFragmentManager, placeholder)
}

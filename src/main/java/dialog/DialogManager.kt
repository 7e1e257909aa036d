package dialog

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.route.Route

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
}

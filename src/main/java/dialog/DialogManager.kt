package dialog

/** Presents a feature over the current screen (bound by navigation's NavigationFeatureModule). */
interface DialogManager {
    /** Shows an alert with [message] and one button; a tap on it runs [positiveCallback]. */
    fun showAlert(message: String?, positiveButton: String?, positiveCallback: () -> Unit)
}

package dialogs

import android.content.Intent

/** The dialog that tells why permissions are asked for, before they are asked for again. */
data class PermissionRationale(
    val title: String?,
    val message: String?,
    val positiveButtonText: String,
)

/** The dialog offered after permissions were refused for good: its positive button opens [settingsIntent]. */
data class PermissionOptions(
    val title: String?,
    val message: String?,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val settingsIntent: Intent,
)

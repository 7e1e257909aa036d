package com.allevan.interfacekit.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.permissions.RequestPermissionsCoroutine
import app.permissions.RequestedPermissionsSettings
import app.permissions.SettingsContract
import app.permissions.ShowRationaleDialogCoroutine
import app.permissions.ShowSettingsDialogCoroutine
import dialog.DialogManager
import dialogs.PermissionOptions
import dialogs.PermissionRationale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import storage.StorageProvider
import storage.ValueStore

/**
 * Asks for runtime permissions: through the system's request, after the rationale dialog where the system says the
 * user should be told why, or through the settings dialog once the user refused them for good (asked before, and no
 * rationale due any more). It remembers which permissions were asked for in the local storage ([storageDependency]).
 */
class ConcretePermissionManager(
    val context: Context,
    val dialogManager: DialogManager,
    val storageDependency: StorageProvider,
    val coroutineScope: CoroutineScope,
) {
    /** The results of the settings screen, as the settings launcher hands them back. */
    val settingsResultChannel = Channel<Boolean>(Channel.CONFLATED)

    /** Opens the settings screen of the activity that last asked for permissions. */
    var settingsLauncher: ActivityResultLauncher<SettingsContract.Input>? = null
        private set

    /** Asks the system for [permissions]: whether each is granted. */
    fun requestPermissions(activity: FragmentActivity, vararg permissions: String): Flow<Map<String, Boolean>> =
        callbackFlow { RequestPermissionsCoroutine(this, activity, permissions, this@ConcretePermissionManager) }

    /** Whether all [permissions] are granted once asked for as the user's earlier answers call for. */
    fun request(activity: FragmentActivity, rationale: PermissionRationale, options: PermissionOptions, vararg permissions: String): Flow<Boolean> {
        settingsLauncher = activity.activityResultRegistry.register(SETTINGS, SettingsContract(context)) { settingsResultChannel.trySend(it) }
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        val asked = RequestedPermissionsSettings(ValueStore(storageDependency.dataStore))._requestedPermissions.get()
        return when {
            missing.isEmpty() -> flowOf(true)
            missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                callbackFlow { ShowRationaleDialogCoroutine(this, activity, rationale, this@ConcretePermissionManager, permissions) }
            asked.containsAll(missing) ->
                callbackFlow { ShowSettingsDialogCoroutine(this, this@ConcretePermissionManager, options, permissions) }
            else -> requestPermissions(activity, *permissions).map { results -> results.values.all { it } }
        }
    }

    private companion object {
        const val SETTINGS = "permissions-settings"
    }
}

package bluetooth

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import di.AppContainer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import permissions.PermissionService
import registration.Parameters

/**
 * A fragment without a view that asks the user to turn Bluetooth on: once the Bluetooth permissions are granted it
 * starts the system's enable request (CollectPermissionsFragmentJob); result completes when the user answered, or at
 * once without the permissions.
 */
class EnableBluetoothHeadlessFragment : Fragment() {
    @JvmField
    val requestCode = REQUEST_CODE

    @JvmField
    val result = CompletableDeferred<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { collectPermissions() }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectPermissions() {
        val permissionService = AppContainer.get().resolve(PermissionService::class, Unit, Parameters()) as PermissionService
        val granted = permissionService.granted(*bluetoothPermissions).first()
        (CollectPermissionsFragmentJob(this, null) as suspend (Boolean) -> Unit).invoke(granted)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            result.complete(Unit)
        }
    }

    companion object {
        const val REQUEST_CODE = 4712
        const val TAG = "EnableBluetoothHeadlessFragment"
    }
}

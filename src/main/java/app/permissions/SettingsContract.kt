package app.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

/** Opens the app's settings screen; its result is whether the permissions asked for are granted on return. */
class SettingsContract(private val context: Context) : ActivityResultContract<SettingsContract.Input, Boolean>() {
    data class Input(val intent: Intent, val permissions: List<String>)

    private var permissions: List<String> = emptyList()

    override fun createIntent(context: Context, input: Input): Intent {
        permissions = input.permissions
        return input.intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}

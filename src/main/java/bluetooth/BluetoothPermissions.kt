@file:JvmName("BluetoothPermissions")

package bluetooth

import android.Manifest
import android.os.Build

/** The runtime permissions Bluetooth scanning and enabling take: from Android 12 on, scan and connect; none before. */
val bluetoothPermissions: Array<String>
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        emptyArray()
    }

/*
 * Broadcast receiver that copies adapter state changes into its owning BluetoothServiceImpl's
 * bluetoothEnabled flag and republishes the combined state.
 */
package bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class EnableStateReceiver extends BroadcastReceiver {
    public final BluetoothServiceImpl owner;

    public EnableStateReceiver(BluetoothServiceImpl bluetoothServiceImpl) {
        this.owner = bluetoothServiceImpl;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean z;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // 12 is BluetoothAdapter.STATE_ON. Any other value, including the turning-on and
        // turning-off states or a missing extra (default 0), marks Bluetooth as disabled.
        int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
        BluetoothServiceImpl bluetoothServiceImpl = this.owner;
        if (intExtra == 12) {
            z = true;
        } else {
            z = false;
        }
        bluetoothServiceImpl.bluetoothEnabled = z;
        bluetoothServiceImpl.updateState();
    }
}

/*
 * Reacts to Bluetooth adapter state broadcasts on behalf of BleScanner. When the adapter goes off
 * after BleScanCallback disabled it on purpose, the receiver clears bluetoothOff and turns it back
 * on. When it comes back on while scanning is set, the scan is restarted by stopScanning followed
 * by startScanning.
 */
package app.positioning;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.common.Logger;

import net.pelvevik.android.ips.SignalProcessor;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    public final BleScanner scanner;

    public BluetoothStateReceiver(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.getAction().equals(Logger.decode(""))) {
            return;
        }

        // A missing extra yields ERROR, which falls through to default and does nothing.
        int state = intent.getIntExtra(SignalProcessor.xorDecode(""), BluetoothAdapter.ERROR);
        BleScanner scanner = this.scanner;
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                if (scanner.bluetoothOff) {
                    // Cleared before enable() so each deliberate disable leads to at most one
                    // re-enable.
                    scanner.bluetoothOff = false;
                    try {
                        scanner.adapter.enable();
                    } catch (Exception e) {
                        Log.e(Logger.decode(""), SignalProcessor.xorDecode(""), e);
                    }
                }

                break;

            case BluetoothAdapter.STATE_ON:
                if (scanner.scanning) {
                    // stopScanning unregisters the receiver and clears scanning. startScanning
                    // then registers it again and sets scanning again.
                    scanner.stopScanning();
                    scanner.startScanning();
                }
                break;

            default:
                break;
        }
    }
}

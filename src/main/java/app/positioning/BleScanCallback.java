/*
 * Relays LE scan callbacks to BleScanner.handleScanResult. Batches are passed on one result at a
 * time. On scan error 2 (registration failed), it sets bluetoothOff and disables the adapter.
 * BluetoothStateReceiver then sees STATE_OFF and turns the adapter back on.
 */
package app.positioning;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import app.common.Logger;

import net.pelvevik.android.ips.SignalProcessor;

import java.util.List;

public final class BleScanCallback extends ScanCallback {
    public final BleScanner scanner;

    public BleScanCallback(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onBatchScanResults(List<ScanResult> scans) {
        for (ScanResult scan : scans) {
            BleScanner.handleScanResult(scanner, scan);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        BleScanner scanner = this.scanner;
        Log.e(Logger.decode(""), SignalProcessor.xorDecode("") + errorCode);
        // Any other error code is only logged.
        if (errorCode != 2) {
            return;
        }
        // Turn Bluetooth off; the state receiver turns it back on
        try {
            // The flag is set before disable() so the STATE_OFF broadcast is recognised as
            // deliberate. It is reset on failure so a later, unrelated STATE_OFF does not
            // re-enable Bluetooth.
            scanner.bluetoothOff = true;
            scanner.adapter.disable();
        } catch (Exception e) {
            scanner.bluetoothOff = false;
            Log.e(Logger.decode(""), SignalProcessor.xorDecode(""), e);
        }
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        // handleScanResult repeats this null check. Batch results reach it without this early
        // return.
        if (result == null || result.getScanRecord() == null) {
            return;
        }
        BleScanner.handleScanResult(scanner, result);
    }
}

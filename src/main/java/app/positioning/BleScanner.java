/*
 * Runs a filtered BLE scan and turns matching advertisements into ChunkInfo observations.
 * buildFilters must run before startScanning, which refuses to scan with an empty filter list.
 * startScanning registers BluetoothStateReceiver and a fresh BleScanCallback that feeds
 * handleScanResult. A result is decoded either from service data under SERVICE_UUID or, when that
 * is absent, from raw record bytes via BeaconParser. It is then recorded in ObservationStore,
 * numbered with observationIndex and passed to the SignalProcessor. The scanning and bluetoothOff
 * flags are shared with the callback and the receiver.
 */
package app.positioning;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.IntentFilter;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.y_2;

import app.common.Logger;

import sensing.SensorEventType;

import net.pelvevik.android.ips.SignalProcessor;

import core.Clock;
import util.ObservationStore;

import tracking.ChunkInfo;
import tracking.ProfileSnapshot;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public final class BleScanner {

    public static final ParcelUuid SERVICE_UUID = ParcelUuid.fromString(Logger.decode(""));

    public final Context context;
    public final Clock clock;
    public final ObservationStore observationStore;
    public final y_2 eventDispatcher;
    public final SignalProcessor observationCollector;
    /**
     * A single receiver instance is reused for every register/unregister pair.
     */
    public final BluetoothStateReceiver receiver = new BluetoothStateReceiver(this);
    public BluetoothAdapter adapter;
    public BleScanCallback scanCallback;

    /**
     * buildFilters replaces this list as a whole rather than appending to it.
     */
    public ArrayList filters = new ArrayList();

    public boolean scanning = false;
    public boolean bluetoothOff = false;
    /**
     * Sequence number given to each ChunkInfo. It wraps from Integer.MAX_VALUE back to 0.
     */
    public int observationIndex = 0;
    public boolean scanStartFailed = false;

    public BleScanner(Context context, Clock clock, ObservationStore observationStore,
            y_2 eventDispatcher, SignalProcessor observationCollector) {
        this.context = context;
        this.clock = clock;
        this.observationStore = observationStore;
        this.eventDispatcher = eventDispatcher;
        this.observationCollector = observationCollector;
    }

    /**
     * Builds the scan filters for the tags and extras of the given configuration.
     */
    public final void buildFilters(ProfileSnapshot configuration) {
        ArrayList filterList = new ArrayList();

        // Add a manufacturer-data filter for each tag
        if (configuration.tags != null) {
            for (String tag : configuration.tags) {
                if (!"".equals(tag)) {
                    ScanFilter.Builder builder = new ScanFilter.Builder();
                    // 23 bytes: the 0x02 0x15 prefix, 16 UUID bytes and 5 trailing bytes left
                    // zero.
                    ByteBuffer manufacturerData = ByteBuffer.allocate(23);
                    ByteBuffer manufacturerDataMask = ByteBuffer.allocate(23);

                    String mmebuuid = tag;
                    // A malformed tag throws here. This throw is not caught, so buildFilters exits
                    // and filters keeps its previous list.
                    UUID uuid = UUID.fromString(mmebuuid);

                    ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
                    bb.putLong(uuid.getMostSignificantBits());
                    bb.putLong(uuid.getLeastSignificantBits());
                    byte[] uuidbytes = bb.array();

                    manufacturerData.put(0, (byte) 0x02);
                    manufacturerData.put(1, (byte) 0x15);

                    for (int i = 2; i <= 17; i++) {
                        manufacturerData.put(i, uuidbytes[i - 2]);
                    }

                    // Relative puts from position 0 set mask bytes 0–17 to 0xFF. Bytes 18–22 stay
                    // 0, so those data bytes match any value.
                    for (int i = 0; i <= 17; i++) {
                        manufacturerDataMask.put((byte) 0xFF);
                    }

                    // 0x004C is the company id. Only the data after the company id is compared
                    // against the data and mask.
                    builder.setManufacturerData(0x004c,
                                                manufacturerData.array(),
                                                manufacturerDataMask.array());

                    filterList.add(builder.build());
                }
            }
        }

        // Add a service-data filter for each extra
        if (configuration.extras != null) {
            for (String extra : configuration.extras) {
                if (!"".equals(extra)) {
                    try {
                        // A bad extra is logged and skipped, and the remaining extras are still
                        // added.
                        filterList.add(buildServiceDataFilter(extra));
                    } catch (Exception e) {
                        Log.e(Logger.decode(""),
                            Logger.decode(""), e);
                    }
                }
            }
        }

        // Assigned only after the whole list is built, so a partly built list never replaces the
        // current one.
        filters = filterList;
    }

    /** Builds a service-data scan filter for one hex-encoded extra. */
    private static ScanFilter buildServiceDataFilter(String string) {
        ScanFilter.Builder builder = new ScanFilter.Builder();
        ByteBuffer dataBuffer = ByteBuffer.allocate(12);
        // The string is read as hex pairs: "0a1b" gives bytes 0x0A 0x1B. It needs at least 20 hex
        // digits, because filter bytes 2–11 come from serviceData[0..9].
        byte[] serviceData = new byte[string.length() / 2];

        for (int i = 0; i < string.length(); i += 2) {
            serviceData[i / 2] = (byte) ((Character.digit(string.charAt(i), 16) << 4)
                    + Character.digit(string.charAt(i+1), 16));
        }
        // Byte 0 must equal 0x00. Byte 1 stays zero in both data and mask, so any value passes
        // there.
        dataBuffer.put(0, (byte) 0x00);

        // Only the first ten decoded bytes are used. Hex digits past the twentieth have no effect
        // on the filter.
        for (int i = 2; i <= 11; i++) {
            dataBuffer.put(i, serviceData[i - 2]);
        }
        ByteBuffer dataMask = ByteBuffer.allocate(12);
        dataMask.put(0, (byte) 0xFF);
        for (int i = 2; i <= 11; i++) {
            dataMask.put(i, (byte) 0xFF);
        }
        byte[] data = dataBuffer.array();
        byte[] dataMaskByte = dataMask.array();

        builder.setServiceData(SERVICE_UUID, data, dataMaskByte);
        return builder.build();
    }

    /**
     * Handles one BLE scan result, recording it and reporting a ChunkInfo for a recognised beacon.
     */
    public static void handleScanResult(BleScanner scanner, ScanResult result) {
        if (result != null && result.getScanRecord() != null) {
            // Wall-clock time of the latest scan result, set even when nothing is decoded.
            scanner.observationStore.lastScanTime = System.currentTimeMillis();
            String beacon = null;
            byte[] eddyTag = null;
            // The result timestamp is in elapsed-realtime nanoseconds, and its age in ms is taken
            // off clock.now(). For example, a result 50,000,000 ns old gets a time 50 ms before
            // now.
            long measurementTime = scanner.clock.now() - ((SystemClock.elapsedRealtimeNanos() - result.getTimestampNanos()) / 1000000);
            long ingestTime = scanner.clock.now();

            ChunkInfo scan = null;

            if (result.getScanRecord().getServiceData(SERVICE_UUID) != null) {
                eddyTag = result.getScanRecord().getServiceData(SERVICE_UUID);
                // At least 12 bytes are needed: two header bytes plus the ten id bytes at offsets
                // 2–11.
                if (eddyTag.length >= 12) {
                    byte[] idBytes = Arrays.copyOfRange(eddyTag, 2, 12);
                    byte[] extraBytes = {0, 0};
                    // Takes up to six bytes from offset 12 and zero-pads them to six. With exactly
                    // 12 bytes the range is empty and all six are zero.
                    byte[] tsByte = Arrays.copyOf(Arrays.copyOfRange(eddyTag, 12, Math.max(12, Math.min(18, eddyTag.length))), 6);
                    // Two leading zero bytes make eight bytes, so getLong reads the six bytes as
                    // an unsigned big-endian number. A tail of 00 00 00 00 01 00 gives 256.
                    byte[] tsBytePadded = Arrays.copyOf(extraBytes, tsByte.length + 2);
                    System.arraycopy(tsByte, 0, tsBytePadded, 2, tsByte.length);

                    // Hex-encode the id bytes
                    char[] hexChars = new char[idBytes.length * 2];
                    for (int j = 0; j < idBytes.length; j++) {
                        int v = idBytes[j] & 0xFF;
                        // High nibble first, so ten id bytes become twenty characters.
                        hexChars[j * 2] = BeaconParser.HEX_DIGITS[v >>> 4];
                        hexChars[j * 2 + 1] = BeaconParser.HEX_DIGITS[v & 0x0F];
                    }

                    ByteBuffer bb = ByteBuffer.wrap(tsBytePadded);
                    beacon = new String(hexChars) + Logger.decode("") + bb.getLong();
                }

                if (beacon != null) {
                    // In this branch the decoded string is recorded. In the raw-bytes branch the
                    // record bytes are recorded instead.
                    scanner.observationStore.record(beacon, measurementTime);
                    scan = new ChunkInfo(beacon, measurementTime, ingestTime, result.getRssi(), scanner.observationIndex);
                    scanner.observationIndex = (scanner.observationIndex == Integer.MAX_VALUE) ?
                        0 : scanner.observationIndex + 1;

                    scanner.observationCollector.handleRangingEvent(scan);
                }
            } else {
                beacon = BeaconParser.parseBeacon(result.getScanRecord().getBytes());

                // The raw bytes are recorded whether or not BeaconParser found a match.
                scanner.observationStore.recordBytes(result.getScanRecord().getBytes(), measurementTime);

                if (beacon != null) {
                    scan = new ChunkInfo(beacon, measurementTime, ingestTime, result.getRssi(), scanner.observationIndex);
                    scanner.observationIndex = (scanner.observationIndex == Integer.MAX_VALUE) ?
                        0 : scanner.observationIndex + 1;
                    scanner.observationCollector.handleRangingEvent(scan);
                }


            }
        }
        // Runs on every call, even when the result was null or nothing was decoded.
        scanner.eventDispatcher.a(SensorEventType.BT_OBS);

    }

    /** Unregisters the Bluetooth state receiver and stops the LE scan. */
    public final void stopScanning() {
        // Cleared first so a later STATE_ON broadcast does not restart the scan.
        scanning = false;
        try {
            // Throws IllegalArgumentException when the receiver is not registered, for example
            // after startScanning took the empty-filter path. This case is only logged as a
            // warning.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Log.w(Logger.decode(""),
                    Logger.decode(""));
        }
        BluetoothAdapter bluetoothAdapter = adapter;
        // The adapter is null until startScanning gets past its filter check.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    /**
     * Starts the BLE scan with the built filters and records whether it failed to start.
     */
    public final void startScanning() {
        // Starts out as failed and is cleared only after startScan returns without throwing.
        boolean scanStartFail = true;
        this.scanning = true;
        boolean bl = (filters != null) && !filters.isEmpty() ? true : false;
        if (bl) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getApplicationContext()
                    .getSystemService(Logger.decode(""));
            adapter = bluetoothManager.getAdapter();
            IntentFilter filter = new IntentFilter(Logger.decode(""));
            // Registered on every start. The receiver's STATE_ON path calls stopScanning first, so
            // registrations are not stacked.
            context.registerReceiver(receiver, filter);
            // A new callback is created on each start. stopScanning stops the most recent one.
            scanCallback = new BleScanCallback(this);

            long start = System.currentTimeMillis();

            // With Bluetooth disabled no scan starts, but the receiver stays registered. A later
            // STATE_ON then restarts the scan through the receiver.
            if (adapter.isEnabled()) {
                try {
                    BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
                    ScanSettings.Builder builder = new ScanSettings.Builder();
                    // Mode 2 is SCAN_MODE_LOW_LATENCY. Match mode 1 is aggressive, and three
                    // matches is the platform's maximum-advertisement setting.
                    builder.setScanMode(2);
                    builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
                    builder.setMatchMode(1).setNumOfMatches(3);

                    scanner.startScan(filters, builder.build(), scanCallback);
                    scanStartFail = false;
                } catch (Exception e) {
                    // the scan stays flagged as failed
                }
            }

            // Record whether the scan could not be started
            scanStartFailed = scanStartFail;
        } else {
            Log.w(Logger.decode(""),
                    Logger.decode(""));
            // No filters means no scan and no receiver registration, but scanning is still true.
            scanStartFailed = true;
        }
    }
}

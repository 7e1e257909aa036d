/*
 * Extracts a beacon identifier from raw BLE advertisement bytes. It walks the length-prefixed
 * advertisement structures until one holds manufacturer-specific data with company id bytes 0x4C
 * 0x00 followed by 0x02 0x15. It then reads a 16-byte UUID and two big-endian 16-bit numbers and
 * joins them into one string. The result is null when nothing matches or the record is too short.
 * HEX_DIGITS is the nibble lookup table that BleScanner uses for hex encoding.
 */
package app.positioning;

import android.util.Log;

import app.common.Logger;

import net.pelvevik.android.ips.SignalProcessor;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public final class BeaconParser {

    public static final char[] HEX_DIGITS = SignalProcessor.xorDecode("").toCharArray();

    public static String parseBeacon(byte[] bytes) {
        boolean matched = false;
        int i = 0;
        String beacon = null;
        try {
            // Walk the advertisement structures until the manufacturer beacon prefix is found
            while (!matched && i + 6 < bytes.length) {
                // bytes[i] is the structure's length and bytes[i+1] its AD type. 0xFF marks
                // manufacturer-specific data, followed by the little-endian company id and then
                // 0x02 0x15.
                if (bytes[i + 1] == (byte) 0xff
                        && bytes[i + 2] == (byte) 0x4c
                        && bytes[i + 3] == (byte) 0x00
                        && bytes[i + 4] == (byte) 0x02
                        && bytes[i + 5] == (byte) 0x15) {
                    matched = true;
                    // Skips the six header bytes, so base points at the first UUID byte.
                    i += 6;
                } else {
                    // The length byte is read unsigned and the length byte itself is skipped too.
                    // For example, bytes[i]=0x1A moves i forward by 27.
                    i += 1 + (bytes[i] & 0xFF);
                }
            }

            if (matched) {
                int base = i;
                int major = bytes[base + 16] & 0xFF;
                // Big-endian: bytes 0x01 0x02 give 1*256+2 = 258.
                major = major * 256 + (bytes[base + 17] & 0xFF);

                int minor = bytes[base + 18] & 0xFF;
                minor = minor * 256 + (bytes[base + 19] & 0xFF);

                ByteBuffer uuidSource = ByteBuffer.wrap(Arrays.copyOfRange(bytes, base, base + 16));
                // The first getLong reads UUID bytes 0–7 as the most significant half and the
                // second reads bytes 8–15.
                UUID uuid = new UUID(uuidSource.getLong(), uuidSource.getLong());

                beacon = uuid.toString() + Logger.decode("") + major + SignalProcessor.xorDecode("") + minor;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reached when the record ends before base+20. The error is logged and the method
            // returns null.
            Log.e(Logger.decode(""), SignalProcessor.xorDecode(""));
        }
        return beacon;
    }

}

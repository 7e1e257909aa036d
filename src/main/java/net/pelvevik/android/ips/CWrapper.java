/*
 * Owns the handle returned by the native factory method a and passes it back into every other
 * native call. Construction loads the library first and throws NativeInitException when no handle
 * comes back.
 */
package net.pelvevik.android.ips;

import positioning.NativeInitException;

final class CWrapper {
    // Handle to the native instance
    public final Object handle;

    public CWrapper(double threshold) throws NativeInitException {
        // The library must be loaded before a is invoked, or the native call cannot be linked.
        System.loadLibrary (SignalProcessor.xorDecode(""));
        handle = a(threshold);
        if (handle == null) {
            throw new NativeInitException();
        }
    }

    public native Object a(double threshold);

    public native int g(Object handle);
    public native int d(Object handle, long timestamp);
    public native int b(Object handle, String label, int count, long timestamp, double run);
    public native int c(Object handle, long timestamp, double range);
    public native double e(Object handle);
    public native double f(Object handle);
    public native String h(Object handle);
    public native int i(Object handle);
}

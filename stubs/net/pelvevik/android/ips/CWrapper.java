// Stand-in for the native positioning engine behind net.pelvevik.android.ips.CWrapper (src/main/java, left out of
// the build): its library cannot be had, so its native calls are plain Java here. The engine takes the beacon
// rangings (b) and steps (c) it is given and processes them (d), but places nothing: its position label (h) is
// empty and its beacon count (i) 0, which SignalSampler.readSample takes as "no position".
package net.pelvevik.android.ips;

final class CWrapper {
    // Handle to the engine instance
    public final Object handle;

    public CWrapper(double threshold) {
        handle = a(threshold);
    }

    public Object a(double threshold) {
        return new Object();
    }

    public int g(Object handle) {
        return 0;
    }

    public int d(Object handle, long timestamp) {
        return 0;
    }

    public int b(Object handle, String label, int count, long timestamp, double run) {
        return 0;
    }

    public int c(Object handle, long timestamp, double range) {
        return 0;
    }

    public double e(Object handle) {
        return 0.0;
    }

    public double f(Object handle) {
        return 0.0;
    }

    public String h(Object handle) {
        return "";
    }

    public int i(Object handle) {
        return 0;
    }
}

/*
 * Holds a public insertion-ordered map that starts empty.
 */
package app.metrics;

import java.util.LinkedHashMap;

public final class MetricsRegistry {
    public final LinkedHashMap entries;

    public MetricsRegistry() {
        this.entries = new LinkedHashMap();
    }
}

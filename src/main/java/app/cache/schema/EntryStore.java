/*
 * Declares storage for ScanResult2 entries: saving a batch, finding or counting entries by name,
 * and clearing.
 */
package app.cache.schema;

import java.util.ArrayList;
import java.util.List;

import tracking.ScanResult2;

public interface EntryStore {
    void saveAll(List<ScanResult2> entries);

    ArrayList findByName(String name);

    int countByName(String name);

    void clear();
}

/*
 * Wraps Room's TableInfo so schema checks can build an expected table from column wrappers, read
 * the actual table from the database, and compare the two through equals. Each column wrapper
 * (a_2) holds a TableInfo.Column built from its constructor arguments, and columnsOf unwraps those
 * wrappers into a map.
 */
package z0;

import androidx.room.util.TableInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** R8 name of androidx.room.util.TableInfo: a(db, name) reads a table's info; equal when the infos are. */
public final class d_2 {
    public final TableInfo info;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public d_2(String name, Map columns, Set foreignKeys, Set indices) {
        // Only the columns are unwrapped; the foreign keys and indices go through unchanged with
        // raw casts.
        this(new TableInfo(name, columnsOf((Map<String, a_2>) columns), (Set) foreignKeys, (Set) indices));
    }

    private static Map<String, TableInfo.Column> columnsOf(Map<String, a_2> columns) {
        // A LinkedHashMap keeps the caller's column order.
        Map<String, TableInfo.Column> result = new LinkedHashMap<>();
        for (Map.Entry<String, a_2> column : columns.entrySet()) {
            result.put(column.getKey(), column.getValue().column);
        }
        return result;
    }

    private d_2(TableInfo info) {
        this.info = info;
    }

    public static d_2 a(d1.a_2 database, String tableName) {
        return new d_2(TableInfo.read(database.delegate, tableName));
    }

    @Override
    public boolean equals(Object other) {
        // Equality is the wrapped TableInfo's, so an expected table and a read table match exactly
        // when Room's comparison of the two infos does.
        return other instanceof d_2 && Objects.equals(info, ((d_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /** R8 name of TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom). */
    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}

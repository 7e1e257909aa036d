package y0;

import androidx.room.migration.AutoMigrationSpec;

/** R8 name of androidx.room.migration.AutoMigrationSpec. */
public interface a_2 extends AutoMigrationSpec {
}

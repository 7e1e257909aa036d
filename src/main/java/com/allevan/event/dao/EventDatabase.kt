/*
 * Declares a Room database exposing five DAOs, a shared observable slot for the current instance,
 * and chained schema steps from version 2 to 6. Each step class passes its start and end version
 * to b_2 and runs ALTER TABLE statements that add one column per table.
 */
package com.allevan.event.dao

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.room.RoomDatabase
import y0.b_2

abstract class EventDatabase : RoomDatabase() {

    abstract fun scheduleDao(): schedule.ScheduleDao

    abstract fun favoriteDao(): favorite.FavoriteDao

    abstract fun contentDao(): content.ContentDao

    abstract fun sessionDao(): timeslot.TimeSlotDao

    abstract fun stageDao(): stage.StageDao

    companion object {
        /**
         * Starts as null, so collectors must handle the case where no database instance has been
         * assigned yet.
         */
        val currentInstance = MutableStateFlow<EventDatabase?>(null)

        val MIGRATION_2_3 = Migration2To3()
        val MIGRATION_3_4 = Migration3To4()
        val MIGRATION_4_5 = Migration4To5()
        val MIGRATION_5_6 = Migration5To6()
    }

    class Migration2To3 : b_2(2, 3) {
        override fun a(database: SupportSQLiteDatabase) {
            // NOT NULL with a default of '[]' fills existing rows with an empty list, because
            // SQLite refuses to add a NOT NULL column without a default.
            database.execSQL("ALTER TABLE ContentActivityEntity ADD COLUMN tags TEXT NOT NULL DEFAULT '[]'")
            database.execSQL("ALTER TABLE ScheduleItemEntity ADD COLUMN tags TEXT NOT NULL DEFAULT '[]'")
            database.execSQL("ALTER TABLE StageEntity ADD COLUMN tags TEXT NOT NULL DEFAULT '[]'")
        }
    }

    class Migration3To4 : b_2(3, 4) {
        override fun a(database: SupportSQLiteDatabase) {
            // Nullable with no default, so rows already in the table get NULL for this column.
            database.execSQL("ALTER TABLE StageEntity ADD COLUMN stageDetailLink TEXT")
        }
    }

    class Migration4To5 : b_2(4, 5) {
        override fun a(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ContentActivityEntity ADD COLUMN activityOrder INTEGER")
        }
    }

    class Migration5To6 : b_2(5, 6) {
        override fun a(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE StageEntity ADD COLUMN stageOrder INTEGER")
        }
    }
}

/*
 * Gives Room the insert SQL for TimeSlotEntity and binds one entity's fields to its placeholders;
 * TimeSlotDaoImpl calls it for each list it inserts.
 */
package timeslot;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TimeSlotInsertAdapter extends EntityInsertionAdapter<TimeSlotEntity> {

    public TimeSlotInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a row with a duplicate id fail, and the caller's transaction then rolls
        // back the whole batch.
        return "INSERT OR ABORT INTO `TimeSlotEntity` (`id`,`scheduleItemId`,`dayOfEvent`,`startDate`,`endDate`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TimeSlotEntity value) {
        // Placeholders are 1-based and follow the column order in createQuery; a null text field
        // binds SQL NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.scheduleItemId);
        if (value.dayOfEventText == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.dayOfEventText);
        }

        if (value.startDateText == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.startDateText);
        }

        if (value.endDateText == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.endDateText);
        }
    }
}

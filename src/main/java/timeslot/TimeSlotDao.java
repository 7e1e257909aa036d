/*
 * Declares time slot storage: a bulk insert and a lookup of every slot that belongs to one
 * schedule item.
 */
package timeslot;

import java.util.ArrayList;
import java.util.List;

public interface TimeSlotDao {

    void insert(List<TimeSlotEntity> timeslots);

    ArrayList<TimeSlotEntity> findByScheduleItemId(long scheduleItemId);
}

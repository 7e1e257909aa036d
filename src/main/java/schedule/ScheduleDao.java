/*
 * Declares batch insertion and id or activity lookups for schedule items.
 */
package schedule;

import java.util.ArrayList;
import java.util.List;

public interface ScheduleDao {

    void insertAll(List<ScheduleItemEntity> items);

    ScheduleItemEntity getById(long id);

    ArrayList getByActivityId(long id);
}

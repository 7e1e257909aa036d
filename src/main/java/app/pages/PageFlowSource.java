/*
 * Contract for two page flows, each parameterised by a long bound.
 */
package app.pages;

import kotlinx.coroutines.flow.Flow;

public interface PageFlowSource {
    /**
     * Only this method declares its element type; observePagesUntil returns a raw Flow.
     */
    Flow<schedule.ScheduleItemEntity> observePagesFrom(long bound);

    Flow observePagesUntil(long bound);
}

/*
 * Reads content activity records as flows, one record by id, or many through a filter.
 */
package app.content.activity;

import kotlinx.coroutines.flow.Flow;

public interface ActivityQueries {
    Flow observeActivity(long id);

    Flow queryActivities(String whereClause);
}

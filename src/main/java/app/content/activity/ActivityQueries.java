package app.content.activity;

import kotlinx.coroutines.flow.e_2;

/**
 * Observable reads of activity records, either by id or by a filter clause.
 */
public interface ActivityQueries {
    e_2 observeActivity(long id);

    e_2 queryActivities(String whereClause);
}

/*
 * Builds activity flows on the database's observe() stream, wrapping it in ObserveActivityFlow or
 * QueryActivitiesFlow and passing that, with the background dispatcher, to c8.d_2.t.
 */
package app.content.activity;

import kotlinx.coroutines.flow.Flow;

import database.EventDatabase;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.sqlite.db.SimpleSQLiteQuery;

import yi.j_2;

public final class ActivityQueriesImpl implements ActivityQueries {
    public final EventDatabase database;
    public final CoroutineContext backgroundDispatcher;

    public ActivityQueriesImpl(EventDatabase database, CoroutineDispatcher backgroundContext) {
        j_2.e(backgroundContext, "backgroundContext");
        this.database = database;
        this.backgroundDispatcher = backgroundContext;
    }

    @Override  // app.content.activity.ActivityQueries
    public Flow observeActivity(long id) {
        // The id goes to ObserveActivityFlow along with the whole observe() stream instead of
        // being used in a query here.
        Flow flow = c8.d_2.t(new ObserveActivityFlow(this.database.observe(), id), this.backgroundDispatcher);
        return flow;
    }

    @Override  // app.content.activity.ActivityQueries
    public Flow queryActivities(String whereClause) {
        // A null clause selects every row; "id = 5" yields "SELECT * FROM ContentActivityEntity
        // WHERE id = 5".
        String clause = whereClause == null ? "" : "WHERE " + whereClause;
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM ContentActivityEntity " + clause);
        Flow flow = c8.d_2.t(new QueryActivitiesFlow(this.database.observe(), query), this.backgroundDispatcher);
        return flow;
    }
}

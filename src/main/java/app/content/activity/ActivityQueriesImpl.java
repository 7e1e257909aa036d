package app.content.activity;

import kotlinx.coroutines.flow.e_2;

import database.ActivityDatabase;

import qi.f_2;

import yi.j_2;

/**
 * Wraps the database's observe() result in flows that are passed backgroundDispatcher.
 */
public final class ActivityQueriesImpl implements ActivityQueries {
    public final ActivityDatabase database;
    public final f_2 backgroundDispatcher;

    public ActivityQueriesImpl(ActivityDatabase database, kotlinx.coroutines.scheduling.b_2 backgroundContext) {
        j_2.e(backgroundContext, "backgroundContext");
        this.database = database;
        this.backgroundDispatcher = backgroundContext;
    }

    @Override  // app.content.activity.ActivityQueries
    public e_2 observeActivity(long id) {
        e_2 flow = c8.d_2.t(new ObserveActivityFlow(this.database.observe(), id), this.backgroundDispatcher);
        return flow;
    }

    @Override  // app.content.activity.ActivityQueries
    public e_2 queryActivities(String whereClause) {
        // The caller gives the condition without "WHERE". For example, "id = 3" gives "...
        // ContentActivityEntity WHERE id = 3", and null selects every row.
        String clause = whereClause == null ? "" : "WHERE " + whereClause;
        c1.a_2 query = new c1.a_2("SELECT * FROM ContentActivityEntity " + clause);
        e_2 flow = c8.d_2.t(new QueryActivitiesFlow(this.database.observe(), query), this.backgroundDispatcher);
        return flow;
    }
}

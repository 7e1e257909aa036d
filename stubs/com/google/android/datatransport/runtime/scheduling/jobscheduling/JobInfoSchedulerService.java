// Stand-in, for compiling only: R8-merged library internals that app.dispatch.DispatchRunnable names in its kinds 0-12,
// which nothing in the program runs (its kinds 13-16 are the tracking client's). Only the members it names.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** The data-transport job service of Firebase. */
public class JobInfoSchedulerService extends JobService {
    public static int l;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}

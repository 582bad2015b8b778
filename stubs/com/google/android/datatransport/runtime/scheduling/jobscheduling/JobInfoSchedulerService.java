// Stand-in for Google datatransport's JobInfoSchedulerService: keeps the jobs it was started for.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.ArrayList;
import java.util.List;

public class JobInfoSchedulerService extends JobService {
    /** The jobs started, in order. */
    public static final List<JobParameters> b = new ArrayList<>();

    @Override
    public boolean onStartJob(JobParameters params) {
        b.add(params);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}

// Stand-in for datatransport's JobInfoSchedulerService (not served): the JobService that runs
// scheduled event uploads. Only its type is called on here; jobFinished is JobService's own.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobService

abstract class JobInfoSchedulerService : JobService()

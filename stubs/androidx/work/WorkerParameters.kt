// Stand-in for androidx.work.WorkerParameters (WorkManager): what WorkManager hands a worker it creates.
package androidx.work

import java.util.UUID

/** [id] is the work request's id; [runAttemptCount] counts the retries of the current period, 0 at first. */
class WorkerParameters(val id: UUID, val runAttemptCount: Int)

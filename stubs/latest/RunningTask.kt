// Stands in for compose-ui's internal SessionMutex.Session: a running session's job and value.
package latest

import kotlinx.coroutines.Job

class RunningTask(@JvmField val job: Job, @JvmField val value: Any?)

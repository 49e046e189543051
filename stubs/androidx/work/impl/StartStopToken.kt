// Stand-in for WorkManager's StartStopToken (work-runtime internals, not served): the token of one
// start of a work item.
package androidx.work.impl

class StartStopToken(val id: String)

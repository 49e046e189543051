// Stand-in for datatransport's generated SchedulingModule_WorkSchedulerFactory (not served): a
// javax.inject.Provider of the WorkScheduler.
package wiring

typealias WorkSchedulerProvider = provide.InstanceSource

package app.analytics

/** An event reported to [app.flow3.AppHelpers.onEvent]. */
interface Event

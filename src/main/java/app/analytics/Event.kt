// Declared so that AppHelpers.kt compiles; the issue that gives AppHelpers a listener gives it its behaviour.
package app.analytics

/** An event reported to [app.flow3.AppHelpers.onEvent]. */
interface Event

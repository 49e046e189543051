/*
 * Plain singletons, so results are compared by identity and carry no data.
 */
package app.screens

/** What [SplashSessionSync] reports: a signed-in session, or none. */
object SyncSucceeded

object SyncFailed

package app.values

/**
 * A [Lazy] under the name that the Java string holders (DialogStringResources,
 * NotificationStringResources) give their fields; `app.flow3.Awaiter.lazy` makes them.
 */
interface NumberFormatter<out T> : Lazy<T>

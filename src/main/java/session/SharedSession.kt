package session

import kotlinx.coroutines.flow.Flow

/** A session that others follow: its [states] as they come, and its [changes]. */
class SharedSession(val states: Flow<Any?>, val changes: Flow<Any?>)

package collect

import kotlinx.coroutines.CoroutineScope
import observer.ChangeObserver
import session.SharedSession

/** Hands every change of [session] to [observer] until cancelled ([kind] 4). */
fun ObserverCollectLambda(
    session: SharedSession,
    observer: ChangeObserver,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    session.changes.collect { observer.onChange(it) }
}

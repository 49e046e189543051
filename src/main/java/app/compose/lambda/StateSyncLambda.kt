// SuspendLambda and its base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose.lambda

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import collect.ObserverCollectLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import observer.ChangeObserver
import session.SharedSession

/**
 * A two-argument suspend lambda with two modes: mode 0 launches two collectors for a shared
 * session, and mode 1 settles a navigation transition. target is a var so that create can store
 * the coroutine scope in it for mode 0.
 */
class StateSyncLambda private constructor(
    private val mode: Int,
    private var target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Mode 1 keeps the transition in target and the other three values in the slots.
     */
    constructor(
        transition: Transition<NavBackStackEntry>,
        zIndices: MutableMap<String, Float>,
        visibleEntries: State<List<NavBackStackEntry>>,
        composeNavigator: ComposeNavigator,
        completion: Continuation<Any?>?
    ) : this(1, transition, zIndices, visibleEntries, composeNavigator, completion)

    /**
     * Mode 0 starts with no target; the scope arrives only through create.
     */
    constructor(
        session: SharedSession,
        sessionState: SessionState,
        observer: ChangeObserver,
        completion: Continuation<Any?>?
    ) : this(0, null, session, sessionState, observer, completion)

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?, completion: Continuation<*>
    ): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Each call returns a fresh instance with a new completion. For mode 0 the value passed
        // in, the coroutine scope, becomes its target; mode 1 copies its own transition and
        // ignores value.
        return when (mode) {
            0 -> {
                StateSyncLambda(
                    first as SharedSession,
                    second as SessionState,
                    third as ChangeObserver,
                    continuation
                ).also { it.target = value }
            }

            else -> StateSyncLambda(
                transition = target as Transition<NavBackStackEntry>,
                zIndices = first as MutableMap<String, Float>,
                visibleEntries = second as State<List<NavBackStackEntry>>,
                composeNavigator = third as ComposeNavigator,
                completion = continuation
            )
        } as Continuation<Unit>
    }

    override fun invoke(
        p1: CoroutineScope, p2: Continuation<Unit>
    ): Any? {
        // Builds a fresh instance and runs its body once directly; since neither branch of
        // invokeSuspend suspends, the body has finished before Unit is returned.
        val lambda = create(p1, p2) as StateSyncLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? = when (mode) {
        0 -> {
            val scope = target as CoroutineScope
            val session = first as SharedSession
            // UNDISPATCHED runs each collector on the current thread up to its first suspension,
            // so the first has started before the second is launched.
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = SessionStateCollectLambda(session, second as SessionState, null, 0)
                    as suspend CoroutineScope.() -> Unit
            )
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = ObserverCollectLambda(session, third as ChangeObserver, null, 4)
                    as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        else -> {
            val retainedMap = first as MutableMap<String, Float>
            val transition = target as Transition<NavBackStackEntry>
            if (transition.currentState == transition.targetState) {
                // Only once the transition has settled do the visible entries get their
                // transitions completed.
                val visibleEntries = (second as State<List<NavBackStackEntry>>).value
                val composeNavigator = third as ComposeNavigator
                for (entry in visibleEntries) {
                    composeNavigator.onTransitionComplete(entry)
                }
                // Drop the z-index of every entry that is not the target of the transition.
                val retainedEntries = LinkedHashMap<String, Float>()
                for (entry in retainedMap.entries) {
                    if (entry.key != transition.targetState.id) {
                        retainedEntries[entry.key] = entry.value
                    }
                }
                // Keys are gathered into a separate map and removed afterwards, so the map isn't
                // changed while it is being iterated; with keys a, b and c and a target id of b, a
                // and c are removed and only b stays.
                for (entry in retainedEntries.entries) {
                    retainedMap.remove(entry.key)
                }
            }
            Unit
        }
    }
}

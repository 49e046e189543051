// SelectImplementation is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(InternalCoroutinesApi::class)

package selects

import kotlinx.coroutines.InternalCoroutinesApi
/**
 * Star-projected, so callers can hold a select of any result type without naming that type.
 */
typealias SelectImplementation = kotlinx.coroutines.selects.SelectImplementation<*>

/**
 * The view a clause has of its select: a clause completes the select through trySelect, which g
 * below wraps.
 */
typealias SelectInstance = kotlinx.coroutines.selects.SelectInstance<*>

/** The clause object of an onTimeout clause (kotlinx-coroutines' OnTimeout, private there). */
typealias OnTimeout = Any

/** trySelect: selects [clauseObject] with [result] if the select has not completed yet. */
fun kotlinx.coroutines.selects.SelectInstance<*>.g(clauseObject: Any, result: Any?): Boolean = trySelect(clauseObject, result)

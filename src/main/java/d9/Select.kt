// SelectImplementation is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(InternalCoroutinesApi::class)

package d9

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

typealias i_2 = SelectImplementation<*>

typealias h_2 = SelectInstance<*>

/** The clause object of an onTimeout clause (kotlinx-coroutines' OnTimeout, private there). */
typealias b_2 = Any

/** trySelect: selects [clauseObject] with [result] if the select has not completed yet. */
fun SelectInstance<*>.g(clauseObject: Any, result: Any?): Boolean = trySelect(clauseObject, result)

/*
 * One-letter getter and setter for a MutableIntState's intValue.
 */
package t1

import androidx.compose.runtime.MutableIntState

/** intValue */
fun MutableIntState.g(): Int = intValue

/** intValue = [value] */
fun MutableIntState.h(value: Int) {
    intValue = value
}

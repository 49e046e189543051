/*
 * Gives KSerializer a short generic alias that keeps its type parameter.
 */
package serial

typealias b_2<T> = kotlinx.serialization.KSerializer<T>

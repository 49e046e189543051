/*
 * One read-only name property; nothing shown fixes its format.
 */
package app.flow3

/**
 * Exposes a name string. Implementations decide what it contains.
 */
interface Named {

    val name: String
}

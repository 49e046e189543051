/*
 * A settings singleton with no state; instance returns the object itself.
 */
package config

/** The player's global settings; it keeps none, so asking for it has no effect. */
object GlobalConfig {
    fun instance(): GlobalConfig = this
}

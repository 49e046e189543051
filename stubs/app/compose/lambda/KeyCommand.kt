// Stand-in for compose-foundation's KeyCommand under R8 name KeyCommand.
package app.compose.lambda

interface KeyCommand {
    /** editsText */
    val a_3: Boolean
}

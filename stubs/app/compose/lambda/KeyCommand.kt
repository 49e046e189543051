// Stand-in for compose-foundation's KeyCommand.
package app.compose.lambda

interface KeyCommand {
    /** editsText */
    val a_3: Boolean
}

// Stand-in for compose-foundation's KeyCommand under R8 name e1_2.
package app.compose.lambda

interface e1_2 {
    /** editsText */
    val a_3: Boolean
}

// Stand-in for a compose-foundation legacy text field holder under R8 name c3_2 (not identified):
// the flag ReferenceDispatcher id 1 sets.
package app.compose.lambda

interface c3_2 {
    var e: Boolean
}

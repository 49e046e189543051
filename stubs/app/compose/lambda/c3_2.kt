// Stand-in for a compose-foundation legacy text field holder (not identified):
// the flag ReferenceDispatcher id 1 sets.
package app.compose.lambda

interface c3_2 {
    var e: Boolean
}

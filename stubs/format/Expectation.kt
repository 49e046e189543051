// Stand-in for the message of a kotlinx-datetime parse error (internal to the parser).
package format

/** What a parser expected where it failed. */
interface Expectation {
    fun describe(): String
}

/*
 * Declares what every shape element offers the rest of the program: it is a script Value with an
 * optional name and a hidden flag, and it can be tagged, copied, linked to its sibling shapes and
 * readied for a State.
 */
package app.model2

import app.builtins.Value
import app.core.State

/** A script value, or null (JS null), as the shape elements take their keys. */
typealias NullableValue = Value?

/**
 * A shape of a shape layer ("shapes"/"it" items) as the player and the expressions see it: a
 * script object with its [name] ("nm"), readied for a state by [collect].
 */
interface Element : Value {
    val name: String?

    /** Hidden ("hd"): the shape draws nothing. */
    val isEmpty: Boolean

    /** Sets the tag (key path) the shape is found under. */
    fun setTag(tag: String)

    /** A copy with its own properties. */
    fun copy(): Element

    /** Tells the shape the shapes drawn before and after it in its group. */
    fun attach(contentsBefore: List<Element>, contentsAfter: List<Element>)

    /** Readies the shape's animated properties for [state]. */
    fun collect(state: State)
}

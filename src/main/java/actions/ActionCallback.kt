/*
 * A function object whose invoke ignores its argument and returns Unit for every kind.
 */
package actions

/**
 * Callback picked by kind. Kind 29 is the empty format section, the first alternative of the ISO
 * time format's alternativeParsing; it appends nothing.
 */
class ActionCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = Unit
}

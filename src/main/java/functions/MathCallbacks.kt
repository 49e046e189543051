package functions

/** A one-argument function object (the math functions' callback type). */
interface ActionCallback : (Any?) -> Any?

package functions

/** A function of two arguments (a [Function2]); a suspend one of one argument takes its continuation second. */
interface BinaryFunction : Function2<Any?, Any?, Any?>

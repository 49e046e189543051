package wrapping

/** Wraps a [record]. */
class RecordWrapper(val record: Any?)

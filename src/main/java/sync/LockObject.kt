package sync

/** An object to synchronize on (the libraries' SynchronizedObject); [kind] is the variant the callers use. */
class LockObject(@JvmField val kind: Int)

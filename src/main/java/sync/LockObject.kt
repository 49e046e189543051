package sync

/** An object to synchronize on (the libraries' SynchronizedObject); [kind] is the variant the shrunk build kept. */
class LockObject(@JvmField val kind: Int)

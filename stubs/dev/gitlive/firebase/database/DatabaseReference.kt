// Stand-in for dev.gitlive:firebase-database (its JVM target needs Google's servers): DatabaseReference, reads and writes on the tree of LocalFirebase.
package dev.gitlive.firebase.database

import dev.gitlive.firebase.LocalFirebase
import dev.gitlive.firebase.internal.encode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DatabaseReference internal constructor(@PublishedApi internal val path: List<String>) {

    /** The last path segment; null for the root. */
    val key: String?
        get() = path.lastOrNull()

    fun child(path: String): DatabaseReference = DatabaseReference(this.path + LocalFirebase.segments(path))

    /**
     * Emits the node's value at collection and again whenever a write changes it, whether the write
     * was at, under or above this path. A burst of writes may be seen as its last value only.
     */
    val valueEvents: Flow<DataSnapshot>
        get() = LocalFirebase.version
            .map { DataSnapshot(key, LocalFirebase.read(path)) }
            .distinctUntilChanged { old, new -> old.node == new.node }

    /** Writes [value] encoded by gitlive's encoder (a class becomes a map of its properties); null deletes. */
    suspend inline fun <reified T> setValue(value: T) {
        setValueEncoded(encode(value) {})
    }

    /** Writes a value already encoded to maps, lists and primitives; null deletes the node. */
    suspend fun setValueEncoded(encodedValue: Any?) {
        LocalFirebase.write(path, encodedValue)
    }

    /** Sets each named child (a key may be a "/" path) in one change; a null value deletes that child. */
    suspend fun updateChildren(update: Map<String, Any?>) {
        LocalFirebase.update(path, update.mapValues { (_, value) -> encode(value) {} })
    }

    suspend fun removeValue() {
        LocalFirebase.write(path, null)
    }

    companion object {
        /** gitlive's default settings lambda for reference writes: sets nothing. */
        fun a(builder: dev.gitlive.firebase.EncodeDecodeSettingsBuilder) = Unit
    }
}

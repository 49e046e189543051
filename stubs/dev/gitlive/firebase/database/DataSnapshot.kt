// Stand-in for dev.gitlive:firebase-database (its JVM target needs Google's servers): DataSnapshot, a node of the tree of LocalFirebase as read.
package dev.gitlive.firebase.database

import dev.gitlive.firebase.LocalFirebase
import dev.gitlive.firebase.internal.decode
import kotlinx.serialization.serializer

/** Children come in the database's key order: integer keys first, by number, then the rest by text. */
class DataSnapshot internal constructor(val key: String?, @PublishedApi internal val node: Any?) {

    val exists: Boolean
        get() = node != null

    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>).orEmpty().entries
            .sortedWith(compareBy(keyOrder) { it.key.toString() })
            .map { DataSnapshot(it.key.toString(), it.value) }

    fun child(path: String): DataSnapshot {
        val segments = LocalFirebase.segments(path)
        return DataSnapshot(segments.lastOrNull() ?: key, segments.fold(node) { n, k -> (n as? Map<*, *>)?.get(k) })
    }

    /** Decodes the value with gitlive's decoder; a missing node decodes as null. */
    inline fun <reified T> value(): T = decode(serializer<T>(), plainValue)

    /** The value as maps, lists and primitives: a map keyed exactly "0".."n-1" reads as a list. */
    @PublishedApi
    internal val plainValue: Any?
        get() = plain(node)

    private companion object {
        val keyOrder = Comparator<String> { a, b ->
            val x = a.toIntOrNull()
            val y = b.toIntOrNull()
            when {
                x != null && y != null -> x.compareTo(y)
                x != null -> -1
                y != null -> 1
                else -> a.compareTo(b)
            }
        }

        fun plain(node: Any?): Any? {
            if (node !is Map<*, *>) return node
            // Firebase also reads a map with gaps as a list when more than half the indexes up to
            // the largest are present; this stub needs every index from 0.
            val indexed = (0 until node.size).all { it.toString() in node.keys }
            return if (indexed) List(node.size) { plain(node[it.toString()]) } else node.mapValues { plain(it.value) }
        }
    }
}

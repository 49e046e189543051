// Stand-in for dev.gitlive:firebase-database (its JVM target needs Google's servers): the Realtime Database, backed by the tree of LocalFirebase.
package dev.gitlive.firebase.database

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.LocalFirebase

private val defaultDatabase = FirebaseDatabase()

val Firebase.database: FirebaseDatabase
    get() = defaultDatabase

/**
 * Paths holding '.', '#' or '$' pass here; Firebase throws.
 */
class FirebaseDatabase internal constructor() {

    /** The node at [path]; "/" separates segments and empty segments are ignored. */
    fun reference(path: String): DatabaseReference = DatabaseReference(LocalFirebase.segments(path))

    fun reference(): DatabaseReference = DatabaseReference(emptyList())
}

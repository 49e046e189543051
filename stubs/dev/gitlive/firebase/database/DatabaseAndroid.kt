// Stand-in for gitlive firebase-database's android file class: the lazily made default database.
package dev.gitlive.firebase.database

import dev.gitlive.firebase.Firebase

object databaseAndroid {
    fun a(): FirebaseDatabase = Firebase.database
}

// Stand-in for dev.gitlive:firebase-app (not in the served firebase-common jars): FirebaseException, the base of Firebase's errors.
package dev.gitlive.firebase

open class FirebaseException(message: String?) : Exception(message)

// Stand-in for dev.gitlive:firebase-app (its JVM target needs firebase-java-sdk and Google's servers): the Firebase entry object.
package dev.gitlive.firebase

/** The receiver of the `Firebase.auth` and `Firebase.database` entry points. */
object Firebase

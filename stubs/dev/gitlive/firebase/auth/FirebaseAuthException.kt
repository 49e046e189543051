// Stand-in for dev.gitlive:firebase-auth (its JVM target needs Google's servers): the sign-in errors.
package dev.gitlive.firebase.auth

import dev.gitlive.firebase.FirebaseException

open class FirebaseAuthException(message: String?) : FirebaseException(message)

class FirebaseAuthInvalidUserException(message: String?) : FirebaseAuthException(message)

class FirebaseAuthInvalidCredentialsException(message: String?) : FirebaseAuthException(message)

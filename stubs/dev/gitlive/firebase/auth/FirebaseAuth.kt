// Stand-in for dev.gitlive:firebase-auth (its JVM target needs Google's servers): email/password sign-in against the accounts of the local data file.
package dev.gitlive.firebase.auth

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.LocalFirebase
import kotlinx.coroutines.flow.Flow

private val defaultAuth = FirebaseAuth()

val Firebase.auth: FirebaseAuth
    get() = defaultAuth

/** Sign-in for the accounts of [LocalFirebase]; the session lasts until sign-out or the process ends. */
class FirebaseAuth internal constructor() {

    val currentUser: FirebaseUser?
        get() = LocalFirebase.user.value

    /** Emits the current user (null when signed out) at collection, then at every sign-in and sign-out. */
    val authStateChanged: Flow<FirebaseUser?>
        get() = LocalFirebase.user

    /**
     * Throws FirebaseAuthInvalidUserException for an unknown email and
     * FirebaseAuthInvalidCredentialsException for a wrong password or a malformed email.
     */
    suspend fun signInWithEmailAndPassword(email: String, password: String): AuthResult {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
        // Only a missing '@' marks the email as malformed here; Firebase checks the address format
        // more fully.
        if ('@' !in email) throw FirebaseAuthInvalidCredentialsException("The email address is badly formatted.")
        val account = LocalFirebase.account(email) ?: throw FirebaseAuthInvalidUserException(
            "There is no user record corresponding to this identifier. The user may have been deleted."
        )
        if (account.password != password) {
            throw FirebaseAuthInvalidCredentialsException("The password is invalid or the user does not have a password.")
        }
        val user = FirebaseUser(account.uid, account.email)
        LocalFirebase.user.value = user
        return AuthResult(user)
    }

    suspend fun signOut() {
        LocalFirebase.user.value = null
    }
}

class FirebaseUser internal constructor(val uid: String, val email: String?)

class AuthResult internal constructor(val user: FirebaseUser?)

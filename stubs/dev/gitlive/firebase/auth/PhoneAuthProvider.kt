// Stand-in for dev.gitlive:firebase-auth (its JVM target needs Google's servers): phone-number verification, which the local store does not offer.
package dev.gitlive.firebase.auth

import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken

/** Phone sign-in through [auth]. */
class PhoneAuthProvider(val auth: FirebaseAuth)

/** The app's side of a phone verification. */
interface PhoneVerificationProvider

/** The verification callbacks of one `PhoneAuthProvider.verifyPhoneNumber` call. */
class `PhoneAuthProvider$verifyPhoneNumber$2$callback$1` {

    companion object {
        /**
         * Sends the code to [phoneNumber] again, with the [token] of the code sent before. The local
         * store has no accounts by phone number and no SMS gateway, so this fails as Firebase does
         * for a project where phone sign-in is not enabled.
         */
        @Suppress("UNUSED_PARAMETER")
        fun a(
            provider: PhoneAuthProvider,
            phoneNumber: String,
            verificationProvider: PhoneVerificationProvider,
            callback: `PhoneAuthProvider$verifyPhoneNumber$2$callback$1`,
            token: ForceResendingToken,
            unit: Unit
        ): Unit = throw FirebaseAuthException(
            "The given sign-in provider is disabled for this Firebase project. Enable it in the Firebase console, under the sign-in method tab of the Auth section."
        )
    }
}

// Stand-in for com.google.firebase:firebase-auth (Google Maven only): the token that lets a phone verification send its code again.
package com.google.firebase.auth

class PhoneAuthProvider private constructor() {

    /** Handed out with a sent code; passing it back asks for the same code to be sent again. */
    class ForceResendingToken
}

package models

/** The session holder of the main graph: sign-in, sign-out and saving receptions. */
typealias SharedModel = app.firebase.AuthManager

/** Home's reception store (status colours and notify flags). */
typealias EditorModel = app.firebase.ReceptionRepository

/** Home's update check and user-key lookups. */
typealias ListModel = app.firebase.FirebaseQueries

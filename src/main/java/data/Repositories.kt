package data

/** The signed-in user's repository: auth state and profile. */
typealias AuthRepository = app.firebase.ReceptionRepository

/** The queries that update and delete receptions. */
typealias UpdateRepository = app.firebase.FirebaseQueries

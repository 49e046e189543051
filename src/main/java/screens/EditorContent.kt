package screens

/** Home's destination content: (navController, repository, queries, notify). */
typealias EditorContent = app.screens.ReminderScreen

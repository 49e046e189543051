package s4

import androidx.sqlite.db.SupportSQLiteStatement

typealias g_2 = SupportSQLiteStatement

/** `e()` is executeUpdateDelete: runs the statement and returns the number of rows changed. */
fun SupportSQLiteStatement.e(): Int = executeUpdateDelete()

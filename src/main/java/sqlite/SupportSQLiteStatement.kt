/*
 * Gives androidx.sqlite's statement interface a package-local name and a one-letter
 * executeUpdateDelete helper.
 */
package sqlite

typealias SupportSQLiteStatement = androidx.sqlite.db.SupportSQLiteStatement

/** `e()` is executeUpdateDelete: runs the statement and returns the number of rows changed. */
fun androidx.sqlite.db.SupportSQLiteStatement.e(): Int = executeUpdateDelete()

// Stands in for androidx.sqlite's SupportSQLiteStatement (sqlite-framework, an Android-only AAR that is not served):
// only the member that Room's update/delete adapter calls.
package androidx.sqlite.db

/** A compiled SQL statement that can be run more than once. */
interface SupportSQLiteStatement {
    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    fun executeUpdateDelete(): Int
}

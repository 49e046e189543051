// Stand-ins for Google datatransport's EventStore and SQLiteEventStore (not served).
package storage

import android.database.sqlite.SQLiteDatabase

/** Where events wait for upload. */
interface EventStorage

/** The SQLite event store; [database] opens (or reuses) its database. */
class SqlEventStorage(private val open: () -> SQLiteDatabase) : EventStorage {
    fun database(): SQLiteDatabase = open()
}

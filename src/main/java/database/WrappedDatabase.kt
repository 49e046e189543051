package database

import android.database.sqlite.SQLiteDatabase

/** sqlite-framework's FrameworkSQLiteDatabase: the support database over [delegate]. */
class WrappedDatabase(val delegate: SQLiteDatabase)

/** sqlite-framework's DBRefHolder: the wrapper of the database opened last. */
class RefHolder(var db: WrappedDatabase? = null)

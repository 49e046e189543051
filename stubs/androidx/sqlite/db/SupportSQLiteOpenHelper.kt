// Stand-in for sqlite's SupportSQLiteOpenHelper.Callback: the schema version and the create and
// upgrade steps, here given the framework database itself.
package androidx.sqlite.db

import android.database.sqlite.SQLiteDatabase

interface SupportSQLiteOpenHelper {
    /**
     * Lacks androidx.sqlite's onConfigure, onOpen and onDowngrade hooks.
     */
    abstract class Callback(@JvmField val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)

        abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    }
}

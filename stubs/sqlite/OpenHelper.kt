// Stand-in for sqlite-framework's OpenHelper: a framework SQLiteOpenHelper that
// hands create and upgrade to the callback and keeps the opened database in its DBRefHolder.
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class OpenHelper(
    context: Context,
    name: String?,
    private val dbRef: DBRefHolder,
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(db, oldVersion, newVersion)

    /**
     * The callback's onOpen is never called here, unlike in sqlite-framework's OpenHelper.
     */
    override fun onOpen(db: SQLiteDatabase) {
        dbRef.a = db
    }
}

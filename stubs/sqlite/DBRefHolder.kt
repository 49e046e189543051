// Stand-in for sqlite-framework's DBRefHolder: the open database, once opened.
package sqlite

import android.database.sqlite.SQLiteDatabase

class DBRefHolder {
    @JvmField
    var a: SQLiteDatabase? = null
}

// Stand-in for sqlite-framework's DBRefHolder (R8 name sqlite.DBRefHolder): the open database, once opened.
package sqlite

import android.database.sqlite.SQLiteDatabase

class DBRefHolder {
    @JvmField
    var a: SQLiteDatabase? = null
}

// Stand-in for sqlite-framework's DBRefHolder (R8 name t4.c_2): the open database, once opened.
package t4

import android.database.sqlite.SQLiteDatabase

class c_2 {
    @JvmField
    var a: SQLiteDatabase? = null
}

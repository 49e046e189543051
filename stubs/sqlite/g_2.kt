// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper: the settings its lazy
// OpenHelper is made from. a context, b database name (null for in-memory), c callback,
// d use the no-backup directory, e allow data loss on recovery, k write-ahead logging.
package sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class g_2(
    @JvmField val a: Context,
    @JvmField val b: String?,
    @JvmField val c: SupportSQLiteOpenHelper.Callback,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
) {
    @JvmField
    var k: Boolean = false
}

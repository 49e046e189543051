// Stands in for androidx.room's RoomDatabase (room-runtime, an Android-only AAR that is not served):
// only the members that the shared-statement classes call.
package androidx.room

import android.os.Looper
import androidx.sqlite.db.SupportSQLiteStatement

/** A Room database; its generated subclass compiles statements against the open SQLite connection. */
abstract class RoomDatabase {
    /** Compiles [sql] into a statement on the open connection. */
    abstract fun compileStatement(sql: String): SupportSQLiteStatement

    /** Throws when called on the main thread, as Room does unless main-thread queries are allowed. */
    open fun assertNotMainThread() {
        // Unlike Room, no allow-main-thread-queries setting from the builder can skip this check.
        check(Looper.getMainLooper()?.isCurrentThread != true) {
            "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
        }
    }
}

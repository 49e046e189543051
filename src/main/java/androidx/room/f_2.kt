/*
 * Static helpers that wrap a Room callable, with its transaction flag and table names, in a
 * RoomFlowBody, and build quoted trigger names.
 */
package androidx.room

import java.util.concurrent.Callable

public object f_2 {
    @JvmStatic
    public fun a(database: RoomDatabase, inTransaction: Boolean, tableName: Array<String>, callable: Callable<out Any?>): flows.j_2 = flows.j_2(interp.RoomFlowBody(inTransaction, database, tableName, callable, null))

    @JvmStatic
    public fun b(tableName: String, triggerType: String): String = "" + "`room_table_modification_trigger_" + tableName + '_' + triggerType + '`'
}

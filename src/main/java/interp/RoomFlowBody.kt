package interp

import androidx.room.RoomDatabase
import app.flow4.TransactionLambda
import java.util.concurrent.Callable

/** Room createFlow's flow body (TransactionLambda mode 2) over [database]'s [tableNames]. */
fun RoomFlowBody(
    inTransaction: Boolean,
    database: RoomDatabase,
    tableNames: Array<String>,
    callable: Callable<out Any?>,
    completion: Any?,
): TransactionLambda = TransactionLambda(inTransaction, database, tableNames, callable)

/*
 * Hands out a compiled statement for the query from createQuery and reuses one cached statement
 * while it is free. acquire and release must be paired so that the flag is cleared for the next
 * caller.
 */
package androidx.room

import java.util.concurrent.atomic.AtomicBoolean

public abstract class SharedSQLiteStatement(private val database: RoomDatabase) {
    private val lock: AtomicBoolean = AtomicBoolean(false)
    public abstract fun createQuery(): String
    /**
     * Compiled on first access, which is the first acquire that wins the flag, and later winners
     * reuse the same object.
     */
    private val stmt: sqlite.SupportSQLiteStatement by lazy { createNewStatement() }
    public open fun acquire(): sqlite.SupportSQLiteStatement {
        assertNotMainThread()
        // Only one caller holds the cached statement at a time. Concurrent callers each get a
        // freshly compiled one.
        return if (lock.compareAndSet(false, true)) {
            stmt
        } else {
            createNewStatement()
        }
    }

    public open fun assertNotMainThread() {
        database.assertNotMainThread()
    }

    public open fun release(statement: sqlite.SupportSQLiteStatement) {
        // Only the cached statement clears the flag. Other statements are simply dropped.
        if (statement === this.stmt) {
            lock.set(false)
        }
    }

    internal fun createNewStatement(): sqlite.SupportSQLiteStatement = database.compileStatement(createQuery())
}

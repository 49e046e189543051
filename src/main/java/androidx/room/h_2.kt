/*
 * Executes a shared statement per entity: a subclass writes each entity into it via bind, and the
 * handle methods acquire it, bind, call e and sum the Int results.
 */
package androidx.room

import sqlite.e

public abstract class h_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public abstract fun bind(stmt: sqlite.SupportSQLiteStatement, entity: Any?)
    public fun handle(entity: Any?): Int {
        val stmt: sqlite.SupportSQLiteStatement = acquire()
        try {
            bind(stmt, entity)
            return stmt.e()
        } finally {
            // Released in finally so the shared statement goes back even when bind or e throws.
            release(stmt)
        }
    }

    public fun handleMultiple(entities: Array<out Any?>): Int {
        return handleMultiple(entities = entities.asIterable())
    }

    public fun handleMultiple(entities: Iterable<Any?>): Int {
        val stmt: sqlite.SupportSQLiteStatement = acquire()
        // Empty input returns 0; one acquired statement is rebound for every entity.
        var sum = 0
        try {
            for (value in entities) {
                bind(stmt, value)
                sum += stmt.e()
            }
        } finally {
            release(stmt)
        }
        return sum
    }
}

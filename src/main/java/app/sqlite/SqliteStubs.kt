/*
 * Fixed-behaviour helpers for a SupportSQLiteDatabase: executing SQL always throws
 * UnsupportedOperationException, and the transaction check always returns false.
 */
package app.sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * SupportSQLiteDatabase 관련 dummy 구현체
 */
object SqliteStubs {

    fun execUnsupported(database: SupportSQLiteDatabase, sql: String, bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    fun isInTransaction(database: SupportSQLiteDatabase): Boolean {
        return false
    }
}

/*
 * Deletes rows through two shared prepared statements made from the given WorkDatabase_Impl. One
 * statement is bound to a tag and the other takes no argument. Each call acquires its statement,
 * runs the update inside a transaction and then releases the statement. The fields are typed Any
 * and are cast back on every call, so the delete methods need an instance built by the database
 * constructor.
 */
package balance.exchange

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase_Impl
import app.options.BalanceCountModel
import y5.n_2
import y5.o_2
import y5.p_2
import y5.q_2

class WorkTagDao : n_2 {
    val __db: Any

    val __preparedStmtOfDeleteByTag: Any

    val __preparedStmtOfDeleteAll: Any

    constructor(__db: WorkDatabase_Impl) {
        this.__db = __db
        o_2(__db)
        __preparedStmtOfDeleteByTag = p_2(__db)
        __preparedStmtOfDeleteAll = q_2(__db)
    }

    override fun a(tag: String) {
        val db = __db as WorkDatabase_Impl
        // Room check that throws if this blocking call runs inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val statement: SharedSQLiteStatement = __preparedStmtOfDeleteByTag as p_2
        // acquire hands back the shared statement, or a new one while that one is in use. The
        // outer finally must release it even when the update throws.
        val _stmt: SupportSQLiteStatement = statement.acquire()
        var _argIndex: Int = 1
        // Bind indexes start at 1, so the tag fills the first placeholder.
        _stmt.bindString(_argIndex, tag)
        try {
            db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Without this mark, endTransaction rolls the delete back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }

    override fun deleteAll() {
        val db = __db as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        // Same acquire, transaction and release pattern as a, with nothing to bind.
        val statement: SharedSQLiteStatement = __preparedStmtOfDeleteAll as q_2
        val _stmt: SupportSQLiteStatement = statement.acquire()
        try {
            db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }

    // The same fields also hold an available-balance format with its two values.
    constructor(format: String, firstValue: BalanceCountModel, secondValue: BalanceCountModel) {
        __db = format
        __preparedStmtOfDeleteByTag = firstValue
        __preparedStmtOfDeleteAll = secondValue
    }
}

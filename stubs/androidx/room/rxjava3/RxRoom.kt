// Stand-in for androidx.room:room-rxjava3 (not served here): the one member that the generated DAO
// code calls, running the query through Room's own connection helper.
package androidx.room.rxjava3

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.reactivex.rxjava3.core.Single

class RxRoom {
    companion object {
        /** A Single of the block's result; a null result (no row) is an [EmptyResultSetException]. */
        @JvmStatic
        fun <T : Any> createSingle(
            db: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (SQLiteConnection) -> T?
        ): Single<T> = Single.fromCallable {
            performBlocking(db, isReadOnly, inTransaction, block)
                ?: throw EmptyResultSetException("Query returned empty result set.")
        }
    }
}

class EmptyResultSetException(message: String) : RuntimeException(message)

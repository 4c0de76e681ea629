/*
 * Implements CSADataDao on a RoomDatabase by preparing SQL, binding arguments by 1-based index and
 * mapping rows into CSAData by column name. Writes and the blocking lookup run through
 * performBlocking, while getById defers its work into a Single built by createSingle. Every
 * statement is closed in a finally block, so a failing bind or step still releases it. The insert
 * adapter is built once in init and reused for every insert.
 */
package my.beeline.selfservice.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom.Companion.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

public class CSADataDao_Impl(
    __db: RoomDatabase,
) : CSADataDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfCSAData: EntityInsertAdapter<CSAData>

    init {
        this.__db = __db
        // With INSERT OR REPLACE, a row that conflicts with an existing one replaces it instead of
        // failing.
        this.__insertAdapterOfCSAData = object : EntityInsertAdapter<CSAData>() {
            protected override fun createQuery(): String {
                val _tmp =
                    "INSERT OR REPLACE INTO `csa_data` (`id`,`deliveryType`) VALUES (?,?)"
                return _tmp
            }

            protected override fun bind(statement: SQLiteStatement, `entity`: CSAData) {
                statement.bindLong(1, entity.id.toLong())
                val _tmpDeliveryType: String? = entity.deliveryType
                // A null deliveryType is stored as SQL NULL, because bindText accepts only a
                // non-null String.
                if (_tmpDeliveryType == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpDeliveryType)
                }
            }
        }
    }

    public override fun insert(o: CSAData) {
        // Runs on a writable connection inside a transaction and blocks the calling thread until
        // the insert finishes.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfCSAData.insert(_connection, o)
        }
    }

    public override fun getById(id: Int): Single<CSAData> {
        val _sql: String = "SELECT * FROM csa_data WHERE id =?"
        // The query runs only when the Single is subscribed, on a read-only connection outside a
        // transaction.
        return createSingle(__db, true, false, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                // Column positions are resolved by name after binding, so SELECT * still maps
                // correctly if the column order differs. A missing column throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDeliveryType: Int = getColumnIndexOrThrow(_stmt, "deliveryType")
                val _result: CSAData?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpDeliveryType: String?
                    if (_stmt.isNull(_columnIndexOfDeliveryType)) {
                        _tmpDeliveryType = null
                    } else {
                        _tmpDeliveryType = _stmt.getText(_columnIndexOfDeliveryType)
                    }
                    _result = CSAData(_tmpId, _tmpDeliveryType)
                } else {
                    // With no match the block yields null, and RxRoom then fails the Single with
                    // an error instead of emitting.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    public override fun getByIdSuspend(id: Int): CSAData {
        val _sql: String = "SELECT * FROM csa_data WHERE id =?"
        // Does the same read as getById, but synchronously on the caller's thread.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDeliveryType: Int = getColumnIndexOrThrow(_stmt, "deliveryType")
                val _result: CSAData
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpDeliveryType: String?
                    if (_stmt.isNull(_columnIndexOfDeliveryType)) {
                        _tmpDeliveryType = null
                    } else {
                        _tmpDeliveryType = _stmt.getText(_columnIndexOfDeliveryType)
                    }
                    _result = CSAData(_tmpId, _tmpDeliveryType)
                } else {
                    // error() throws IllegalStateException when no row has this id.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <my.beeline.selfservice.`data`.CSAData>.")
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun setDeliveryType(deliveryType: String, id: Int) {
        val _sql: String = "UPDATE csa_data SET deliveryType = ? WHERE id =?"
        // Runs as a write in a transaction. deliveryType binds to parameter 1 and id to parameter
        // 2, in the order they appear in the SQL.
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, deliveryType)
                _argIndex = 2
                _stmt.bindLong(_argIndex, id.toLong())
                // A single step executes the UPDATE. An unknown id updates nothing and raises no
                // error.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteAll() {
        val _sql: String = "DELETE FROM csa_data"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converters are needed because both columns are a plain integer and text.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

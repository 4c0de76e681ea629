/*
 * Implements CacheDao on a RoomDatabase. insert uses a reusable insert adapter in a write
 * transaction. get builds a lazily run, read-only Single that maps the first row matching the key.
 * deleteAll empties the cache table. Each prepared statement is closed in finally, whatever
 * happens.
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

public class CacheDao_Impl(
    __db: RoomDatabase,
) : CacheDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfCacheEntity: EntityInsertAdapter<CacheEntity>

    init {
        this.__db = __db
        // A conflicting row is replaced rather than rejected, so an insert can overwrite a stored
        // value and its times.
        this.__insertAdapterOfCacheEntity = object : EntityInsertAdapter<CacheEntity>() {
            protected override fun createQuery(): String {
                val _tmp =
                    "INSERT OR REPLACE INTO `cache` (`key`,`value`,`cacheTime`,`lastUpdateTime`) VALUES (?,?,?,?)"
                return _tmp
            }

            protected override fun bind(statement: SQLiteStatement, `entity`: CacheEntity) {
                // All four CacheEntity fields are non-null, so no NULL branch is needed. Both time
                // values are bound as integers.
                statement.bindText(1, entity.key)
                statement.bindText(2, entity.value)
                statement.bindLong(3, entity.cacheTime)
                statement.bindLong(4, entity.lastUpdateTime)
            }
        }
    }

    public override fun insert(o: CacheEntity) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfCacheEntity.insert(_connection, o)
        }
    }

    public override fun get(key: String): Single<CacheEntity> {
        val _sql: String = "SELECT * FROM cache WHERE key=?"
        // Runs on subscription, read-only and outside a transaction. When no row matches the key,
        // the Single fails instead of emitting.
        return createSingle(__db, true, false, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, key)
                val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _columnIndexOfCacheTime: Int = getColumnIndexOrThrow(_stmt, "cacheTime")
                val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
                val _result: CacheEntity?
                if (_stmt.step()) {
                    val _tmpKey: String
                    // Columns are read without null checks, matching the non-null fields of
                    // CacheEntity.
                    _tmpKey = _stmt.getText(_columnIndexOfKey)
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    val _tmpCacheTime: Long
                    _tmpCacheTime = _stmt.getLong(_columnIndexOfCacheTime)
                    val _tmpLastUpdateTime: Long
                    _tmpLastUpdateTime = _stmt.getLong(_columnIndexOfLastUpdateTime)
                    _result = CacheEntity(_tmpKey, _tmpValue, _tmpCacheTime, _tmpLastUpdateTime)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    public override fun deleteAll() {
        val _sql: String = "DELETE FROM cache"
        // Removes every cache entry in one write transaction, regardless of cacheTime or
        // lastUpdateTime.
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
         * No type converters are needed because every column is text or integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

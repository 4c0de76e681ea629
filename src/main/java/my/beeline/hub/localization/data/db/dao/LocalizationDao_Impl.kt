/*
 * Reads and writes the localization key/value pairs through Room's connection helpers. Each query
 * method prepares its SQL on the connection Room hands it and closes the statement in finally,
 * even when reading fails. getAll runs on a read-only connection, while insertAll and deleteAll
 * run on a writable one inside a transaction. replaceAll wraps the interface's own body in an
 * outer transaction so that its calls commit together.
 */
package my.beeline.hub.localization.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import my.beeline.hub.localization.`data`.db.model.LocalizationEntity

/**
 * Room's implementation of [LocalizationDao] over the `localization` table (`key`, `value`).
 */
class LocalizationDao_Impl(private val __db: RoomDatabase) : LocalizationDao {
  internal val __insertAdapterOfLocalizationEntity: EntityInsertAdapter<LocalizationEntity> =
      object : EntityInsertAdapter<LocalizationEntity>() {
    // @Insert without a conflict strategy aborts on a duplicate key.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `localization` (`key`,`value`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LocalizationEntity) {
      // The key is bound as text with no null branch; only value may be null, and a null value is
      // bound as SQL NULL.
      statement.bindText(1, entity.key)
      val _tmpValue: String? = entity.value
      if (_tmpValue == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpValue)
      }
    }
  }

  /**
   * The interface's delete-then-insert runs in one transaction, so a failed insert keeps the old
   * rows.
   */
  public override suspend fun replaceAll(entities: List<LocalizationEntity>): Unit =
      performInTransactionSuspending(__db) {
    // The super@ call runs the interface's default replaceAll rather than recursing into this
    // override.
    super@LocalizationDao_Impl.replaceAll(entities)
  }

  public override suspend fun getAll(): List<LocalizationEntity> {
    val _sql: String = "SELECT * FROM localization"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once before the loop, since SELECT * fixes no
        // order; a missing column throws instead of reading the wrong one.
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: MutableList<LocalizationEntity> = mutableListOf()
        while (_stmt.step()) {
          // A NULL in the value column becomes a null value in the entity, which mirrors the null
          // binding in the insert adapter.
          val _tmpValue: String? = if (_stmt.isNull(_columnIndexOfValue)) null else
              _stmt.getText(_columnIndexOfValue)
          _result.add(LocalizationEntity(_stmt.getText(_columnIndexOfKey), _tmpValue))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertAll(entities: List<LocalizationEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocalizationEntity.insert(_connection, entities)
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM localization"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step executes the DELETE, which yields no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}

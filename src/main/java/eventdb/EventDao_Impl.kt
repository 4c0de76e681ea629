/*
 * Stores analytics events in the event_analytic table and reads them back in batches. Inserts
 * replace any row with the same id, deletes match on id alone, and each read returns at most 100
 * rows. The attributes list goes through one converter in both directions, and a null list is kept
 * as SQL NULL. Every call blocks its thread through performBlocking on the given database.
 */
package eventdb

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import my.beeline.hub.analytics.beeline.db.EventDao
import my.beeline.hub.analytics.beeline.db.EventDataConverter
import my.beeline.hub.analytics.beeline.models.Attributes
import my.beeline.hub.analytics.beeline.models.EventEntity

/**
 * Room's implementation of [EventDao] over the `event_analytic` table; attributes are stored as
 * JSON text through [EventDataConverter].
 */
class EventDao_Impl(private val __db: RoomDatabase) : EventDao {
  /**
   * One converter instance does both the JSON writes and the JSON reads, so stored text and parsed
   * lists use the same form.
   */
  private val __eventDataConverter: EventDataConverter = EventDataConverter()

  private val __insertAdapterOfEventEntity: EntityInsertAdapter<EventEntity> =
      object : EntityInsertAdapter<EventEntity>() {
    // OR REPLACE means adding an event whose id already exists overwrites that row instead of
    // failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `event_analytic` (`id`,`name`,`event_time`,`attributes`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: EventEntity) {
      // Bind indexes are 1-based and follow the column order of the INSERT.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.time)
      val _tmpAttributes: List<Attributes>? = entity.attributes
      // A null list is stored as NULL, not as converted text, so getEventData gives null back for
      // it.
      if (_tmpAttributes == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, __eventDataConverter.fromCountryLangList(_tmpAttributes))
      }
    }
  }

  private val __deleteAdapterOfEventEntity: EntityDeleteOrUpdateAdapter<EventEntity> =
      object : EntityDeleteOrUpdateAdapter<EventEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `event_analytic` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: EventEntity) {
      statement.bindText(1, entity.id)
    }
  }

  /**
   * Writes run in a transaction on a writable connection; reads use a read-only one without a
   * transaction.
   */
  public override fun addEventData(eventEntity: EventEntity): Unit =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfEventEntity.insert(_connection, eventEntity)
  }

  /**
   * handleMultiple runs the id delete once per entity; an empty list deletes nothing.
   */
  public override fun deleteEventEntity(item: List<EventEntity>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfEventEntity.handleMultiple(_connection, item)
  }

  public override fun getEventData(): List<EventEntity> {
    // Even with 250 stored rows, one call returns only 100 of them.
    val _sql: String = "SELECT * FROM event_analytic LIMIT 100"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so SELECT * column order does not matter; a missing column
        // throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "event_time")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _result: MutableList<EventEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpAttributes: List<Attributes>? = if (_stmt.isNull(_columnIndexOfAttributes)) null
              else __eventDataConverter.toCountryLangList(_stmt.getText(_columnIndexOfAttributes))
          _result.add(EventEntity(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfTime), _tmpAttributes))
        }
        _result
      } finally {
        // The statement is closed even when conversion throws mid-loop.
        _stmt.close()
      }
    }
  }
}

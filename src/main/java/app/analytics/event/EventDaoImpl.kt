/*
 * Room DAO for the event_analytic table, with reads and inserts that run on the given RoomDatabase
 * through performBlocking. The two booleans passed to performBlocking are read-only and
 * in-transaction: fetching all events is a read-only query outside a transaction, while both
 * inserts are writes inside a transaction. Each insert writes an event's id, name and time as text
 * and stores its attributes as a Gson JSON array.
 */
package app.analytics.event

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.barcode.codec.ObjectCache
import callbacks.QueryLambda
import androidx.room.util.performBlocking
import com.google.gson.Gson
import messenger.root.MessengerEffectLambda
import my.beeline.hub.analytics.beeline.models.EventEntity
import androidx.sqlite.SQLiteStatement
import tasks.EntityListLambda
import uisettings.ButtonSettings

class EventDaoImpl(@JvmField val database: RoomDatabase) : EventDao {
    @JvmField
    val cache = ObjectCache(15)

    @JvmField
    val insertAdapter: EntityInsertAdapter<EventEntity> = object : EntityInsertAdapter<EventEntity>() {
        override fun createQuery(): String {
            // OR REPLACE also reacts to the unique name index, so a new event whose id or name
            // matches an existing row replaces that row.
            return "INSERT OR REPLACE INTO `event_analytic` (`id`,`name`,`event_time`,`attributes`) VALUES (?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: EventEntity) {
            // Placeholders are 1-based and follow the column order in the query.
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.time)
            val list = entity.attributes
            // Attributes are stored as a JSON array
            val tmp = if (list == null) null else Gson().toJson(list, EventListTypeToken().type)
            // A null attribute list is stored as SQL NULL; attributes is the only nullable column.
            if (tmp == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, tmp)
            }
        }
    }

    @JvmField
    val deleteAdapter = DeleteAdapter(11)

    class DeleteAdapter(i: Int) : ButtonSettings(i)

    override fun getAllEvents(): List<EventEntity> {
        // The block's result is cast to the DAO's list type.
        return performBlocking(database, true, false, QueryLambda(6, this)) as List<EventEntity>
    }

    override fun insertEvent(entity: EventEntity) {
        performBlocking(database, false, true, MessengerEffectLambda(this, 3, entity))
    }

    override fun insertEvents(item: List<EventEntity>) {
        performBlocking(database, false, true, EntityListLambda(this, 6, item))
    }
}

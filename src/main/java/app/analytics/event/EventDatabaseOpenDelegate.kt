/*
 * Room open delegate for schema version 1 of the analytics database. It creates the event_analytic
 * table with a unique index on name, plus room_master_table holding the identity hash that is also
 * passed to the constructor. Room can then detect a schema mismatch on later opens. The drop step
 * removes only event_analytic. Validation builds the expected table description and compares it
 * with the one read from the live database.
 */
package app.analytics.event

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import my.beeline.hub.analytics.beeline.db.EventDatabase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class EventDatabaseOpenDelegate(
    @JvmField val database: EventDatabase_Impl
) : RoomOpenDelegate(1, "d8d6763cd99152eb65a78abb64c00fca", "940480b565e5db0b755b5ab4047270eb") {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `event_analytic` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `event_time` TEXT NOT NULL, `attributes` TEXT, PRIMARY KEY(`id`))")
        // Because this index is unique, two events with the same name cannot both be stored; with
        // the DAO's INSERT OR REPLACE, a second event named the same replaces the first.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_analytic_name` ON `event_analytic` (`name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8d6763cd99152eb65a78abb64c00fca')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `event_analytic`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // The invalidation tracker is set up on every open so observers learn of table changes.
        this.database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's FTS sync triggers are dropped before migrating; this schema has no FTS tables.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columnsToValidate = LinkedHashMap<String, TableInfo.Column>()
        // The fourth argument is the primary-key position: 1 for id, 0 for the other columns.
        columnsToValidate.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        columnsToValidate.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        columnsToValidate.put("event_time", TableInfo.Column("event_time", "TEXT", true, 0, null, 1))
        // This is the only column with notNull false, matching the nullable attributes column in
        // the CREATE statement.
        columnsToValidate.put("attributes", TableInfo.Column("attributes", "TEXT", false, 0, null, 1))
        val foreignKeysToValidate = LinkedHashSet<TableInfo.ForeignKey>()
        val indicesToValidate = LinkedHashSet<TableInfo.Index>()
        // The expected index is unique and ascending on name, as created in createAllTables.
        val indexEventAnalyticName = TableInfo.Index("index_event_analytic_name", true, listOf("name"), listOf("ASC"))
        indicesToValidate.add(indexEventAnalyticName)
        val expectedEventAnalytic = TableInfo("event_analytic", columnsToValidate, foreignKeysToValidate, indicesToValidate)
        val existingEventAnalytic = TableInfo.read(connection, "event_analytic")
        // Any difference in columns, keys or indices fails validation, and the message shows the
        // expected and found descriptions side by side.
        if (!expectedEventAnalytic.equals(existingEventAnalytic)) {
            return RoomOpenDelegate.ValidationResult(false, "event_analytic(my.beeline.hub.analytics.beeline.models.EventEntity).\n Expected:\n" + expectedEventAnalytic + "\n Found:\n" + existingEventAnalytic)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}

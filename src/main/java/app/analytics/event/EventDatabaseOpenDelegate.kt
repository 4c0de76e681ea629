package app.analytics.event

import androidx.room.RoomOpenDelegate
import com.google.android.gms.internal.measurement.M2_2
import my.beeline.hub.analytics.beeline.db.EventDatabase_Impl
import schema.TableSchema
import sqlhelpers.SqlHelpers
import sqlitedb.DbConnection
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Schema version 1; the first hash is also the one written to room_master_table, and the two must
 * stay equal.
 */
class EventDatabaseOpenDelegate(
    @JvmField val database: EventDatabase_Impl
) : RoomOpenDelegate(1, "d8d6763cd99152eb65a78abb64c00fca", "9471187d05872305d50bec9f89c31e97") {

    override fun createAllTables(connection: DbConnection) {
        // id is the primary key, and only attributes may be null.
        SqlHelpers.exec("CREATE TABLE IF NOT EXISTS `event_analytic` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `event_time` TEXT NOT NULL, `attributes` TEXT, PRIMARY KEY(`id`))", connection)
        // The unique index allows at most one row for each event name.
        SqlHelpers.exec("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_analytic_name` ON `event_analytic` (`name`)", connection)
        SqlHelpers.exec("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
        // Row 42 holds the identity hash that Room checks on open to find schema mismatches.
        SqlHelpers.exec("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8d6763cd99152eb65a78abb64c00fca')", connection)
    }

    /**
     * Drops only the event table; room_master_table is kept.
     */
    override fun dropAllTables(connection: DbConnection) {
        SqlHelpers.exec("DROP TABLE IF EXISTS `event_analytic`", connection)
    }

    override fun onCreate(connection: DbConnection) {
    }

    override fun onOpen(connection: DbConnection) {
        // The invalidation tracker has to be set up on every open so that observers see changes.
        this.database.internalInitInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: DbConnection) {
    }

    override fun onPreMigrate(connection: DbConnection) {
        M2_2.o(connection)
    }

    /**
     * Compares the table on disk with the expected one; any difference in columns, nullability or
     * index makes opening fail and prints both schemas.
     */
    override fun onValidateSchema(connection: DbConnection): RoomOpenDelegate.ValidationResult {
        val columnsToValidate = LinkedHashMap<String, TableSchema.Column>()
        // The second argument is the primary-key position: 1 for id, 0 for the other columns.
        columnsToValidate.put("id", TableSchema.Column(1, 1, "id", "TEXT", null, true))
        columnsToValidate.put("name", TableSchema.Column(0, 1, "name", "TEXT", null, true))
        columnsToValidate.put("event_time", TableSchema.Column(0, 1, "event_time", "TEXT", null, true))
        columnsToValidate.put("attributes", TableSchema.Column(0, 1, "attributes", "TEXT", null, false))
        val foreignKeysToValidate = LinkedHashSet<TableSchema.ForeignKey>()
        val indicesToValidate = LinkedHashSet<TableSchema.Index>()
        val indexEventAnalyticName = TableSchema.Index("index_event_analytic_name", true, M2_2.C("name"), M2_2.C("ASC"))
        indicesToValidate.add(indexEventAnalyticName)
        val expectedEventAnalytic = TableSchema("event_analytic", columnsToValidate, foreignKeysToValidate, indicesToValidate)
        val existingEventAnalytic = TableSchema.Reader.read("event_analytic", connection)
        if (!expectedEventAnalytic.equals(existingEventAnalytic)) {
            return RoomOpenDelegate.ValidationResult(false, "event_analytic(my.beeline.hub.analytics.beeline.models.EventEntity).\n Expected:\n" + expectedEventAnalytic + "\n Found:\n" + existingEventAnalytic)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}

/*
 * Lets Room create, open, migrate and check a version 1 database holding a single localization
 * table of text keys with nullable text values. Room calls createAllTables for a new file, onOpen
 * on every open, onPreMigrate before migrations and onValidateSchema to compare the live table
 * with the expected one. The identity hash passed to the constructor is the same string stored in
 * room_master_table.
 */
package localization.data

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import my.beeline.hub.localization.data.db.LocalizationDatabase_Impl

class LocalizationDatabaseCallback(private val database: LocalizationDatabase_Impl) :
    RoomOpenDelegate(1, "afb1782d3401f00dc49bb2519ac512c3", "d65ed8c8aa0d694f7b08365c447fd8e9") {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `localization` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))"
        )
        // Room keeps the hash in row id 42, and INSERT OR REPLACE keeps that row single across
        // repeated creation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afb1782d3401f00dc49bb2519ac512c3')"
        )
    }

    /**
     * Only the localization table is dropped; room_master_table is left in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `localization`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Sets up invalidation tracking on this connection so observers of the localization table
        // learn about writes.
        database.initInvalidationTracker(connection)
    }

    /**
     * Removes full-text-search sync triggers before migrations run.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val set = LinkedHashMap<String, TableInfo.Column>()
        // key is NOT NULL and primary key position 1; value allows null and has position 0,
        // meaning it is not part of the key.
        set["key"] = TableInfo.Column("key", "TEXT", true, 1, null, 1)
        set["value"] = TableInfo.Column("value", "TEXT", false, 0, null, 1)
        val set1 = TableInfo(
            "localization", set,
            LinkedHashSet<TableInfo.ForeignKey>(),
            LinkedHashSet<TableInfo.Index>()
        )
        val read = TableInfo.read(connection, "localization")
        // TableInfo compares by value, so any difference in columns, foreign keys or indices fails
        // validation and Room refuses to open the database, reporting both expected and found
        // layouts.
        return if (set1 != read) {
            ValidationResult(
                false,
                "localization(my.beeline.hub.localization.data.db.model.LocalizationEntity).\n Expected:\n" +
                    set1 +
                    "\n Found:\n" + read
            )
        } else {
            ValidationResult(true, null)
        }
    }
}

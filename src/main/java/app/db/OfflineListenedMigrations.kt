/*
 * Room migration from schema version 1 to 2 that empties offline_listened_table, adds a non-null
 * mkey text column and puts a unique index on it.
 */
package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object OfflineListenedMigrations {
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // delete old records
            database.execSQL("DELETE FROM offline_listened_table")
            // add the item key and make it unique
            database.execSQL("ALTER TABLE offline_listened_table ADD COLUMN mkey TEXT NOT NULL DEFAULT ''")
            // The DELETE above lets this succeed, because every existing row would get the default
            // '' and two such rows would break uniqueness.
            database.execSQL("CREATE UNIQUE INDEX index_offline_listened_table_mkey ON offline_listened_table(mkey)")
        }
    }
}

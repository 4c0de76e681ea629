/*
 * Declares the Room database holding track_table at schema version 6 and hands out one shared
 * instance per process, built from the application context with the single 5-to-6 migration; the
 * generated MusicDatabase_Impl supplies schema checks and the DAO.
 */
package kz.brivarix.hitter_domain.data_storage.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kz.brivarix.hitter_domain.entities.Track
import app.domain.storage.AnalyticsTracker
import json.GsonListConverter

@Database(entities = [Track::class], version = 6, exportSchema = true)
@TypeConverters(GsonListConverter::class)
abstract class MusicDatabase : RoomDatabase() {

    abstract fun getMusicDao(): AnalyticsTracker

    companion object {
        @Volatile
        var INSTANCE: MusicDatabase? = null

        /**
         * Adds the nullable userUuid column; only files at version 5 have a registered upgrade
         * path.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE track_table ADD COLUMN userUuid TEXT")
            }
        }

        /**
         * INSTANCE is re-read inside the lock, so two threads racing here still build only one
         * database.
         */
        fun getInstance(context: Context): MusicDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, MusicDatabase::class.java, "music_database")
                    .addMigrations(MIGRATION_5_6)
                    .build()
                    .also { INSTANCE = it }
            }
    }
}

/*
 * Declares the Room database that holds ZalderioContact rows at schema version 2 and keeps one
 * process-wide instance. initDatabase must run before instance is read. It builds the database
 * with the 1→2 migration, so a file created at version 1 gains the isAdminBlocked column instead
 * of failing to open.
 */
package com.misarel.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.contacts.ContactResolver
import com.misarel.database.model.ZalderioContact

/**
 * Room database for storing contacts
 */
@Database(entities = [ZalderioContact::class], version = 2, exportSchema = false)
abstract class MirrorFlyDatabase : RoomDatabase() {
    abstract fun contactDao(): ContactResolver
    companion object {

        internal var instance: MirrorFlyDatabase? = null

        /** Opens the contacts database once, at app startup. */
        fun initDatabase(context: Context) {
            if (instance == null) {
                // Uses the application context so the database never holds on to the Activity or
                // Service that called it.
                instance = Room.databaseBuilder(context.applicationContext, MirrorFlyDatabase::class.java, "contacts.db")
                    .addMigrations(addAdminBlockedMigration)
                    .build()
            }
        }

        /**
         *  Migration adding the column isAdminBlocked to the table ZalderioContact
         */
        val addAdminBlockedMigration: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows receive NULL here, which the nullable isAdminBlocked property
                // reads back as null.
                database.execSQL("ALTER TABLE ZalderioContact ADD COLUMN isAdminBlocked INTEGER DEFAULT NULL")
            }
        }
    }
}

package com.zalderio.call.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalderio.call.database.converters.TypeConverter
import com.zalderio.call.database.dao.CallLogDao
import com.zalderio.call.database.model.CallLog
import com.zalderio.flycommons.R

/**
 * This class is used to provide persistence storage for call log.
 */
@Database(entities = [CallLog::class], exportSchema = false, version = 11)
@TypeConverters(TypeConverter::class)
internal abstract class CallLogRoomDatabase : RoomDatabase() {
    /**
     * abstract method to export call log dao class.
     *
     * @return the call log dao.
     */
    abstract fun callLogDao(): CallLogDao

    /**
     * The instance is null until initDatabase runs; getInstance throws before that.
     */
    companion object {

        /**
         * The call log room database initialized global instance that is being used by the application
         */
        @JvmField
        @Volatile
        var instance: CallLogRoomDatabase? = null

        /**
         * Existing rows get isDisplay 1, so logs stored before version 11 stay visible; without
         * this migration an upgrade from version 10 fails to open.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE CallLog ADD COLUMN isDisplay INTEGER DEFAULT 1 NOT NULL")
            }
        }

        /**
         * returns the singleton instance of CallLogRoomDatabase
         *
         * @return: CallLogRoomDatabase: call log room database object.
         */
        fun getInstance() = instance!!

        /**
         * initializes the room db for call log database
         *
         * @param context: application context
         * @return: CallLogRoomDatabase: call log room database object.
         */
        fun initDatabase(context: Context): CallLogRoomDatabase? {
            // Double-checked locking: the outer test skips the lock once built, the inner one
            // stops two threads that both saw null from building two databases.
            if (instance == null) {
                synchronized(CallLogRoomDatabase::class.java) {
                    if (instance == null) {
                        // The file name depends on the app name string, so changing that string
                        // opens a new, empty database.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            CallLogRoomDatabase::class.java,
                            "New " + context.resources.getString(R.string.title_app_name)
                        )
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_10_11).build()
                    }
                }
            }
            // Never null after a successful build, though the return type allows it.
            return instance
        }
    }
}

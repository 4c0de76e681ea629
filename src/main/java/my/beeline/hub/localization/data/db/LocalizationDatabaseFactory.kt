/*
 * Builds the Room database that holds localizations, stored under a fixed file name; changes to
 * the schema drop and recreate its data.
 */
package my.beeline.hub.localization.data.db

import android.app.Application
import androidx.room.Room

class LocalizationDatabaseFactory(
    private val application: Application
) {

    fun create(): LocalizationDatabase {
        // Every call builds a new database instance, so callers should reuse what it returns.
        return Room.databaseBuilder(
            application,
            LocalizationDatabase::class.java,
            "localization_database"
        ).fallbackToDestructiveMigration()
            .build()
    }
}

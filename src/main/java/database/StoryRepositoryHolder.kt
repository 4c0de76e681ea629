/*
 * Creates the Room-backed HitterDatabase from a Koin scope, applying the 1-to-2 migration and
 * otherwise dropping and recreating tables when no migration path exists.
 */
package database

import android.content.Context
import androidx.room.Room
import app.db.OfflineListenedMigrations
import org.koin.core.scope.Scope
import kz.brivarix.hitter_data.database.HitterDatabase

fun Scope.createDatabase(applicationContext: Context): HitterDatabase {
    val appContext = applicationContext.applicationContext
    // Locking on the database class serializes concurrent builds, but each call still builds a new
    // instance.
    return synchronized(HitterDatabase::class) {
        Room.databaseBuilder(
            appContext.applicationContext,
            HitterDatabase::class.java,
            "hitter_database.db"
        )
            .addMigrations(OfflineListenedMigrations.MIGRATION_1_2)
            .fallbackToDestructiveMigration()
            .build()
    }
}

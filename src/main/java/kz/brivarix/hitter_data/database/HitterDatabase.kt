/*
 * Declares the Room database with accessors for two DAOs, implemented by HitterDatabase_Impl.
 */
package kz.brivarix.hitter_data.database

import androidx.room.RoomDatabase
import di.OfflineListenedDao
import di.ProfileDao

abstract class HitterDatabase : RoomDatabase() {
    abstract fun getOfflineListenedDao(): OfflineListenedDao

    abstract fun getProfileDao(): ProfileDao

    companion object
}

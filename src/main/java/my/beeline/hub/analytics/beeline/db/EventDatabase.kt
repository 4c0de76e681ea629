/*
 * Declares the Room database for analytics events and its single DAO accessor.
 */
package my.beeline.hub.analytics.beeline.db

import androidx.room.RoomDatabase

abstract class EventDatabase : RoomDatabase() {
    abstract fun getEventDao(): EventDao
}

/*
 * Room DAO for the event_analytic table that reads stored events in batches of at most 100,
 * deletes a given batch and inserts single events.
 */
package my.beeline.hub.analytics.beeline.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import my.beeline.hub.analytics.beeline.models.EventEntity

/**
 * An insert whose primary key already exists replaces the stored row instead of failing.
 */
@Dao
interface EventDao {

    /**
     * Query for data
     */
    @Query(value = "SELECT * FROM event_analytic LIMIT 100")
    fun getEventData(): List<EventEntity>

    /**
     * Delete data
     */
    @Delete
    fun deleteEventEntity(item: List<EventEntity>)

    /**
     * Insert data
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addEventData(eventEntity: EventEntity)
}

package app.domain.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kz.brivarix.hitter_domain.entities.Track

/**
 * Room DAO of MusicDatabase's track_table (R8 gave it this name). Its implementation is
 * [MusicDao_Impl], which inserts through [TrackInsertAdapter] and reads through [TrackQueryCallable].
 */
@Dao
interface AnalyticsTracker {

    /**
     * Plain insert with no conflict strategy: a track whose id is already stored makes it throw.
     */
    @Insert
    suspend fun insertTrack(track: Track)

    /**
     * Every stored track, in table order.
     */
    @Query("SELECT * FROM track_table")
    suspend fun getAllTracks(): List<Track>
}

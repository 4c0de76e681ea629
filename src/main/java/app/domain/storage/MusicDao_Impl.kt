/*
 * Runs the track DAO's calls through Room's coroutine helper on the music database: the insert
 * goes through the adapter built with this DAO inside its own transaction, and the read acquires a
 * fresh argument-free query on each call and hands it to a callable that maps the rows.
 */
package app.domain.storage

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kz.brivarix.hitter_domain.data_storage.room.MusicDatabase_Impl
import kz.brivarix.hitter_domain.entities.Track
import java.util.concurrent.Callable

/**
 * Room's implementation of [AnalyticsTracker] over track_table, built once by
 * MusicDatabase_Impl.getMusicDao().
 */
class MusicDao_Impl(val __db: MusicDatabase_Impl) : AnalyticsTracker {
    private val __insertionAdapterOfTrack: TrackInsertAdapter = TrackInsertAdapter(this, __db)

    override suspend fun insertTrack(track: Track) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfTrack.insert(track)
                __db.setTransactionSuccessful()
            } finally {
                // Rolls back unless the success mark was set, so a failed insert writes nothing to
                // the table.
                __db.endTransaction()
            }
        })
    }

    override suspend fun getAllTracks(): List<Track> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM track_table", 0)
        // The callable releases the statement once the rows are read.
        return CoroutinesRoom.execute(__db, false, null, TrackQueryCallable(this, _statement))
    }
}

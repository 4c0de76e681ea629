/*
 * Runs a Room query over track_table and turns every result row into a Track, returning all of
 * them as a list. call looks up all 22 column indices by name once and then walks the cursor row
 * by row. Each column is converted back the way TrackInsertAdapter wrote it: 0/1 integers become
 * booleans, JSON text becomes string lists via GsonListConverter, and JSON text becomes an Ad via
 * Gson. The cursor is closed and the query released in a finally block, whether call returns or
 * throws.
 */
package app.domain.storage

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.model2.Ad
import com.google.gson.Gson
import json.GsonListConverter
import json.ModelListTypeToken
import kz.brivarix.hitter_domain.entities.Track
import java.util.concurrent.Callable

/**
 * Holds the DAO whose database runs the query, along with the prepared query. Because call
 * releases sqlQuery at the end, each instance serves a single run.
 */
class TrackQueryCallable(
    val database: MusicDao_Impl,
    val sqlQuery: RoomSQLiteQuery
) : Callable<List<Track>> {
    public override fun call(): List<Track> {
        val _cursorIndexOfId: Int
        val _cursorIndexOfAdded: Int
        val _cursorIndexOfArtist: Int
        val _cursorIndexOfColor: Int
        val _cursorIndexOfComposers: Int
        val _cursorIndexOfCover: Int
        val _cursorIndexOfDeleted: Int
        val _cursorIndexOfDescription: Int
        val _cursorIndexOfDuration: Int
        val _cursorIndexOfIsrc: Int
        val _cursorIndexOfLabel: Int
        val _cursorIndexOfLiked: Int
        val _cursorIndexOfLyricists: Int
        val _cursorIndexOfPremium: Int
        val _cursorIndexOfPublisher: Int
        val _cursorIndexOfTitle: Int
        val _cursorIndexOfWeight: Int
        val _cursorIndexOfStreamUrl: Int
        val _cursorIndexOfIsDisabled: Int
        val _cursorIndexOfAd: Int
        val _cursorIndexOfDownloadAttachedToPlaylistId: Int
        val _cursorIndexOfUserUuid: Int
        // Passing null as the cancellation signal means the query cannot be cancelled from outside
        // once it has started.
        val _cursor: Cursor = this@TrackQueryCallable.database.__db.query(this@TrackQueryCallable.sqlQuery,
                null)
        try {
            // Looking columns up by name rather than position lets the SELECT list them in any
            // order. getColumnIndexOrThrow throws if any of the 22 names is absent, so a query
            // that selects only id and title fails here before any row is read.
            _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            _cursorIndexOfAdded = getColumnIndexOrThrow(_cursor, "added")
            _cursorIndexOfArtist = getColumnIndexOrThrow(_cursor, "artist")
            _cursorIndexOfColor = getColumnIndexOrThrow(_cursor, "color")
            _cursorIndexOfComposers = getColumnIndexOrThrow(_cursor, "composers")
            _cursorIndexOfCover = getColumnIndexOrThrow(_cursor, "cover")
            _cursorIndexOfDeleted = getColumnIndexOrThrow(_cursor, "deleted")
            _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
            _cursorIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
            _cursorIndexOfIsrc = getColumnIndexOrThrow(_cursor, "isrc")
            _cursorIndexOfLabel = getColumnIndexOrThrow(_cursor, "label")
            _cursorIndexOfLiked = getColumnIndexOrThrow(_cursor, "liked")
            _cursorIndexOfLyricists = getColumnIndexOrThrow(_cursor, "lyricists")
            _cursorIndexOfPremium = getColumnIndexOrThrow(_cursor, "premium")
            _cursorIndexOfPublisher = getColumnIndexOrThrow(_cursor, "publisher")
            _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
            _cursorIndexOfWeight = getColumnIndexOrThrow(_cursor, "weight")
            _cursorIndexOfStreamUrl = getColumnIndexOrThrow(_cursor, "streamUrl")
            _cursorIndexOfIsDisabled = getColumnIndexOrThrow(_cursor, "isDisabled")
            _cursorIndexOfAd = getColumnIndexOrThrow(_cursor, "ad")
            _cursorIndexOfDownloadAttachedToPlaylistId = getColumnIndexOrThrow(_cursor, "downloadAttachedToPlaylistId")
            _cursorIndexOfUserUuid = getColumnIndexOrThrow(_cursor, "userUuid")
            // getCount sizes the list to the row count so it does not grow while rows are added,
            // and an empty result gives an empty list, not null.
            val _result: MutableList<Track> = ArrayList<Track>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: Track
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpAdded: Long
                _tmpAdded = _cursor.getLong(_cursorIndexOfAdded)
                val _tmpArtist: String?
                if (_cursor.isNull(_cursorIndexOfArtist)) {
                    _tmpArtist = null
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfArtist)
                }
                val _tmpColor: String?
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor)
                }
                val _tmpComposers: List<String>
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfComposers)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfComposers)
                }
                // The column is NOT NULL, so the stored JSON is handed to the converter as is.
                _tmpComposers = GsonListConverter.listFromJson(_tmp!!)
                val _tmpCover: String?
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover)
                }
                val _tmpDeleted: Long
                _tmpDeleted = _cursor.getLong(_cursorIndexOfDeleted)
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpDuration: Long
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
                val _tmpIsrc: String?
                if (_cursor.isNull(_cursorIndexOfIsrc)) {
                    _tmpIsrc = null
                } else {
                    _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc)
                }
                val _tmpLabel: String?
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
                }
                val _tmpLiked: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfLiked)
                // Any nonzero stored value counts as true, so both the 1 written by
                // TrackInsertAdapter and a stored 2 read as liked, while only 0 reads as false.
                _tmpLiked = _tmp_1 != 0
                val _tmpLyricists: List<String>
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfLyricists)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLyricists)
                }
                // As with composers, a NULL lyricists value makes the !! throw
                // NullPointerException, which aborts the whole query, not just this row.
                _tmpLyricists = GsonListConverter.listFromJson(_tmp_2!!)
                val _tmpPremium: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfPremium)
                _tmpPremium = _tmp_3 != 0
                val _tmpPublisher: String?
                if (_cursor.isNull(_cursorIndexOfPublisher)) {
                    _tmpPublisher = null
                } else {
                    _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpWeight: Int
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight)
                val _tmpStreamUrl: String?
                if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
                    _tmpStreamUrl = null
                } else {
                    _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl)
                }
                val _tmpIsDisabled: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDisabled)
                _tmpIsDisabled = _tmp_4 != 0
                val _tmpAd: Ad?
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfAd)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfAd)
                }
                // A NULL ad column gives a null Ad, mirroring the insert side; only non-null text
                // is handed to Gson, and the parsed result is taken as an Ad.
                if (_tmp_5 == null) {
                    _tmpAd = null
                } else {
                    val _parsedAd: Ad = Gson().fromJson(_tmp_5, ModelListTypeToken().type)
                    _tmpAd = _parsedAd
                }
                val _tmpDownloadAttachedToPlaylistId: String?
                if (_cursor.isNull(_cursorIndexOfDownloadAttachedToPlaylistId)) {
                    _tmpDownloadAttachedToPlaylistId = null
                } else {
                    _tmpDownloadAttachedToPlaylistId = _cursor.getString(_cursorIndexOfDownloadAttachedToPlaylistId)
                }
                val _tmpUserUuid: String?
                if (_cursor.isNull(_cursorIndexOfUserUuid)) {
                    _tmpUserUuid = null
                } else {
                    _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid)
                }
                // Every nullable text value except ad, downloadAttachedToPlaylistId and userUuid
                // is forced with !!. A row with a NULL artist, for example, throws
                // NullPointerException here, and the rows already collected are discarded rather
                // than returned.
                _item = Track(_tmpId!!,_tmpAdded,_tmpArtist!!,_tmpColor!!,_tmpComposers,_tmpCover!!,_tmpDeleted,_tmpDescription!!,_tmpDuration,_tmpIsrc!!,_tmpLabel!!,_tmpLiked,_tmpLyricists,_tmpPremium,_tmpPublisher!!,_tmpTitle!!,_tmpWeight,_tmpStreamUrl!!,_tmpIsDisabled,_tmpAd,_tmpDownloadAttachedToPlaylistId,_tmpUserUuid)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            sqlQuery.release()
        }
    }
}

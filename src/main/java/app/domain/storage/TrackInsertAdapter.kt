/*
 * Writes one Track into track_table through Room's insertion adapter. createQuery supplies an
 * INSERT with 22 positional placeholders, and Room calls bind for each entity to fill them before
 * the statement runs. Nullable text fields become SQL NULL and booleans become 1 or 0. The
 * composer and lyricist lists become JSON text through GsonListConverter, and the ad object
 * becomes Gson JSON or NULL, matching what TrackQueryCallable reads back.
 */
package app.domain.storage

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.model2.Ad
import com.google.gson.Gson
import json.GsonListConverter
import json.ModelTypeToken
import kz.brivarix.hitter_domain.data_storage.room.MusicDatabase_Impl
import kz.brivarix.hitter_domain.entities.Track

class TrackInsertAdapter(
    val database: MusicDao_Impl,
    __db: MusicDatabase_Impl
) : EntityInsertionAdapter<Track>(__db) {
    /**
     * The order of this column list fixes the parameter indices used in bind, so adding or moving
     * a column means renumbering every bind call after it.
     */
    override fun createQuery(): String =
        "INSERT INTO `track_table` (`id`,`added`,`artist`,`color`,`composers`,`cover`,`deleted`,`description`,`duration`,`isrc`,`label`,`liked`,`lyricists`,`premium`,`publisher`,`title`,`weight`,`streamUrl`,`isDisabled`,`ad`,`downloadAttachedToPlaylistId`,`userUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indices are 1-based and follow the column order in createQuery: index 1 is id, 12 is liked,
     * 20 is ad and 22 is userUuid.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Track) {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.id)
        }
        statement.bindLong(2, entity.added)
        if (entity.artist == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.artist)
        }
        if (entity.color == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.color)
        }
        // The lists are always written as JSON text with no null branch, so the reader can pass
        // the stored value straight to listFromJson.
        statement.bindString(5, GsonListConverter.listToJson(entity.composers))
        if (entity.cover == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.cover)
        }
        statement.bindLong(7, entity.deleted)
        if (entity.description == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.description)
        }
        statement.bindLong(9, entity.duration)
        if (entity.isrc == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, entity.isrc)
        }
        if (entity.label == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.label)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0, and the reader treats
        // any nonzero value as true.
        val _tmp_1: Int = if (entity.liked) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        statement.bindString(13, GsonListConverter.listToJson(entity.lyricists))
        val _tmp_3: Int = if (entity.premium) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
        if (entity.publisher == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, entity.publisher)
        }
        if (entity.title == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, entity.title)
        }
        statement.bindLong(17, entity.weight.toLong())
        if (entity.streamUrl == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, entity.streamUrl)
        }
        val _tmp_4: Int = if (entity.isDisabled) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        // The ad is serialized with Gson using ModelTypeToken's type, and a null ad is bound as
        // SQL NULL rather than the JSON text null.
        val _ad: Ad? = entity.ad
        val _tmp_5: String?
        if (_ad == null) {
            _tmp_5 = null
        } else {
            val _adJson: String = Gson().toJson(_ad, ModelTypeToken().type)
            _tmp_5 = _adJson
        }
        if (_tmp_5 == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, _tmp_5)
        }
        if (entity.downloadAttachedToPlaylistId == null) {
            statement.bindNull(21)
        } else {
            statement.bindString(21, entity.downloadAttachedToPlaylistId)
        }
        if (entity.userUuid == null) {
            statement.bindNull(22)
        } else {
            statement.bindString(22, entity.userUuid)
        }
    }
}

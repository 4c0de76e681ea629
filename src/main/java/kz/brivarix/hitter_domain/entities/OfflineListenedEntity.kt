/*
 * Room row in offline_played_table pairing a key with a string payload; id stays null until Room
 * generates it on insert.
 */
package kz.brivarix.hitter_domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_played_table")
data class OfflineListenedEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val key: String = "",
    val payload: String = ""
)

/*
 * Room entity for playlist_table that is also Serializable; most fields are private, so outside
 * code reads only cover, description, title and type, while equals and copy still use every field.
 */
package kz.brivarix.hitter_domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "playlist_table")
data class Playlist(

    @PrimaryKey private val id: String = "",
    private val added: Long = 0,
    val cover: String = "",
    private val deleted: Long = 0,
    val description: String = "",
    private val liked: Boolean = false,
    private val shared: Boolean = false,
    private val position: Int = 0,
    val title: String = "",
    private val tracksCount: Int = 0,
    val type: String = "",
    private val weight: Int = 0
) : Serializable

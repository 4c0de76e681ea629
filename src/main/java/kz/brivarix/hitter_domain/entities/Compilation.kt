/*
 * Room row for a compilation in compilation_table, keyed by id; every field has a default, so it
 * can be built with no arguments.
 */
package kz.brivarix.hitter_domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "compilation_table")
data class Compilation(

    @PrimaryKey
    val id: String = "",
    val added: Long = 0,
    val cover: String = "",
    val deleted: Long = 0,
    val description: String = "",
    val liked: Boolean = false,
    val position: Int = 0,
    val title: String = "",
    val tracksCount: Int = 0,
    val type: String = "",
    val weight: Int = 0
)

/*
 * Room row holding one profile payload string; id defaults to 1, so default-built rows share one
 * key.
 */
package kz.brivarix.hitter_domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profile_table")
data class ProfileEntity(
    @PrimaryKey
    val id: Int = 1,
    val payload: String = ""
)

package my.beeline.hub.localization.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is null until Room generates it on insert.
 */
@Entity
data class LanguageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val language: String?,
)

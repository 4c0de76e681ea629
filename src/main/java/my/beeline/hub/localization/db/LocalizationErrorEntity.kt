package my.beeline.hub.localization.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LocalizationErrorEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val key: String?,
    val language: String?,
)

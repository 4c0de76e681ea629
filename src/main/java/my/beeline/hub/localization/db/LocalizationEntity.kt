/*
 * Room table mapping each localization key, its primary key, to a nullable value.
 */
package my.beeline.hub.localization.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LocalizationEntity(
    @PrimaryKey
    val key: String,
    val value: String?,
)

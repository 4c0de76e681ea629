/*
 * Room row of the stories table, keyed by a string id; categoryName, which StoryDao queries by,
 * has no unique constraint.
 */
package my.beeline.hub.data.stories.room.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stories")
data class StoryCategoryEntity(
        @PrimaryKey @NonNull val id: String,
        val categoryName: String,
        val categoryType: String,
        val nameColor: String,
        val refreshIconColor: String,
        val imageUrl: String,
        val redirectUrl: String
)

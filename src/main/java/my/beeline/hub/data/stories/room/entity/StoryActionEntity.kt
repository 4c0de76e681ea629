/*
 * Room row for one action linked to a story item through storyId; the row is removed by cascade
 * when that item is deleted.
 */
package my.beeline.hub.data.stories.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
        tableName = "story_action",
        foreignKeys = [ForeignKey(
                entity = StoryItemEntity::class,
                parentColumns = arrayOf("id"),
                childColumns = arrayOf("storyId"),
                onDelete = ForeignKey.CASCADE
        )]
)
/**
 * The default id of 0 lets Room assign the key on insert.
 */
data class StoryActionEntity(
        val name: String,
        val value: String,
        val url: String,
        val buttonStyle: String,
        val storyId: String,
        @PrimaryKey(autoGenerate = true) val id: Int = 0
)

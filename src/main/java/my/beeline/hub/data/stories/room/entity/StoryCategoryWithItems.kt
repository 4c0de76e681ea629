/*
 * Room relation that loads a category and every item whose storyCategoryId equals its id, each
 * with its actions.
 */
package my.beeline.hub.data.stories.room.entity

import androidx.room.Embedded
import androidx.room.Relation

data class StoryCategoryWithItems(
        @Embedded val category: StoryCategoryEntity,
        @Relation(
                entity = StoryItemEntity::class,
                parentColumn = "id",
                entityColumn = "storyCategoryId"
        )
        val items: List<StoryItemWithActions>
)

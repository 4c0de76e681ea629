/*
 * Converts one network story category into Room entity objects: the category row, its story rows
 * and each story's action rows. convertCategoryToTableModel picks the category id and passes it to
 * the item step. The item step passes each story id to the action step, so every child row carries
 * its parent's key.
 */
package my.beeline.hub.data.stories.models

import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.data.stories.room.entity.StoryActionEntity
import my.beeline.hub.data.stories.room.entity.StoryCategoryEntity
import my.beeline.hub.data.stories.room.entity.StoryCategoryWithItems
import my.beeline.hub.data.stories.room.entity.StoryItemEntity
import my.beeline.hub.data.stories.room.entity.StoryItemWithActions
import java.util.UUID

object StoriesMapper {

    fun convertCategoryToTableModel(storyCategoryResponse: StoryCategoryResponse): StoryCategoryWithItems {
        storyCategoryResponse.category.let { category ->
            val categoryId = category.id ?: UUID.randomUUID().toString()
            return StoryCategoryWithItems(
                category = StoryCategoryEntity(
                    id = categoryId,
                    categoryName = category.name.orEmpty(),
                    categoryType = category.type.orEmpty(),
                    nameColor = category.nameColor.orEmpty(),
                    refreshIconColor = category.refreshIconColor.orEmpty(),
                    imageUrl = category.imageUrl.orEmpty(),
                    redirectUrl = category.redirectUrl.orEmpty(),
                ),
                items = convertItemsToTableModel(
                    storyCategoryId = categoryId,
                    category.stories
                )
            )
        }
    }

    private fun convertItemsToTableModel(
        storyCategoryId: String,
        stories: List<StoryDto>?
    ): List<StoryItemWithActions> {
        // A null story list gives an empty list, not null.
        return stories?.map {
            // This uses the same UUID fallback as categories. The id is computed once and reused
            // for the item and its actions, which keeps them linked.
            val storyId = it.id ?: UUID.randomUUID().toString()
            StoryItemWithActions(
                item = StoryItemEntity(
                    id = storyId,
                    "", "",
                    backgroundImageUrl = it.backgroundImageUrl.orEmpty(),
                    foregroundImageUrl = it.foregroundImageUrl.orEmpty(),
                    categoryId = storyCategoryId,
                    campaignId = it.campaignId,
                    flowExecutionId = it.flowExecutionId,
                    activityId = it.activityId,
                    responseActivityId = it.responseActivityId
                ),
                actions = convertActionsToTableModel(storyId, it.actions.orEmpty())
            )
        }.orEmpty()
    }

    private fun convertActionsToTableModel(
        storyId: String,
        actions: List<TelcoAction?>
    ): List<StoryActionEntity> {
        // Null actions still become entities with every text field empty, so there is one entity
        // for each input element.
        return actions.map {
            StoryActionEntity(
                name = it?.name.orEmpty(),
                value = it?.value.orEmpty(),
                url = it?.url.orEmpty(),
                buttonStyle = it?.buttonStyle.orEmpty(),
                storyId = storyId
            )
        }
    }
}

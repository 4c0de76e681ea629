/*
 * Pairs a single story item with its list of actions.
 */
package my.beeline.hub.data.stories.room.entity

data class StoryItemWithActions(
    val item: StoryItemEntity,
    val actions: List<StoryActionEntity>
)

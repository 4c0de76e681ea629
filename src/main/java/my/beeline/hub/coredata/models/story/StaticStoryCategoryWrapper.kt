/*
 * Wraps a single non-null story category in one field.
 */
package my.beeline.hub.coredata.models.story

class StaticStoryCategoryWrapper(
    val storyCategory: StaticStoryCategory
)

/*
 * Ordered list of category previews produced by StoriesMapper.
 */
package my.beeline.hub.ui.showcase.feature.stories.domain.model

data class Stories(
    val items: List<Story>
)

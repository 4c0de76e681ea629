package my.beeline.hub.ui.showcase.feature.stories.ui

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.ui.showcase.feature.stories.domain.model.Story

/**
 * Click on a story preview: hands the story's category to the showcase click handler as a product item.
 */
internal class StoryClickAction(
    private val onClick: (ClickData) -> Unit,
    private val story: Story,
) : () -> Unit {
    override fun invoke() {
        onClick(ClickData("", NavigationSource.PRODUCT_ITEM, story.categoryId))
    }
}

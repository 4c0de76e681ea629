/*
 * Tests how the news mapper builds its header. The action button exists only when the details
 * action has both a name and a URL, and an empty category title makes the mapping throw.
 */
package my.beeline.hub.ui.showcase.feature.news.domain.model

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.showcase.models.news.ShowcaseNewsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NewsMapperTest {

    /**
     * Maps a response where only the header's action varies, with an empty news list and an
     * EmptyLocalizationManager, and returns the header.
     */
    private fun map(name: String?, url: String?) = NewsMapper.map(
        ShowcaseNewsResponse(CategoryInfo(null, "News", null), DetailsAction(name, url), emptyList()),
        EmptyLocalizationManager(),
    ).header

    @Test
    fun headerActionNeedsBothTextAndLink() {
        val header = map("All", "https://app.example/news")
        assertTrue(header.isActionButtonExist)
        assertEquals("All", header.actionText)
        assertEquals("https://app.example/news", header.actionLink)
        assertFalse(map("All", null).isActionButtonExist)
        assertFalse(map(null, "https://app.example/news").isActionButtonExist)
    }

    /**
     * An empty title alone is enough to throw; the action is null and the list is empty.
     */
    @Test(expected = IllegalStateException::class)
    fun emptyTitleFailsTheMapping() {
        NewsMapper.map(
            ShowcaseNewsResponse(CategoryInfo(null, "", null), DetailsAction(null, null), emptyList()),
            EmptyLocalizationManager(),
        )
    }
}

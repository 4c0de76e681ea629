/*
 * Checks that the categories mapper keeps the response's order, turns known server ids into
 * sections, and drops ids that are unknown or null.
 */
package my.beeline.hub.ui.showcase.domain.model

import my.beeline.hub.showcase.models.categories.ShowcaseCategoriesResponse
import my.beeline.hub.showcase.models.categories.ShowcaseCategoryDto
import org.junit.Assert.assertEquals
import org.junit.Test

class CategoriesMapperTest {

    @Test
    fun showcaseSectionsFollowTheResponseWithRenamedIdsAndUnknownOnesDropped() {
        // "X" and null have no section, so three of these five ids survive, in their order.
        val ids = listOf("MUSIC", "X", "SPORT_TRANSLATIONS", null, "GAME")
        val response = ShowcaseCategoriesResponse(ids.map { ShowcaseCategoryDto(it) })

        assertEquals(listOf(Categories.HITTER, Categories.SPORT, Categories.GAMES), CategoriesMapper.map(response).items)
        assertEquals(emptyList<Categories>(), CategoriesMapper.map(ShowcaseCategoriesResponse(null)).items)
    }
}

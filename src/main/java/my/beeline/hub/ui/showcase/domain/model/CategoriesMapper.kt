/*
 * Turns a categories response into ShowcaseCategories by looking up each item's id in a fixed
 * table. It keeps the response order and drops ids that are not in the table.
 */
package my.beeline.hub.ui.showcase.domain.model

import my.beeline.hub.showcase.models.categories.ShowcaseCategoriesResponse

internal object CategoriesMapper {

    /**
     * Lookups are exact and case-sensitive, and several keys differ from the enum names: "MUSIC"
     * maps to HITTER.
     */
    private val categoriesById = mapOf(
        "STORIES" to Categories.STORIES,
        "SERVICES" to Categories.SERVICES,
        "TOP_ACTIONS" to Categories.TOP_ACTIONS,
        "SPORT_TRANSLATIONS" to Categories.SPORT,
        "GAME" to Categories.GAMES,
        "SHOP" to Categories.SHOP,
        "NEWS" to Categories.NEWS,
        "MOVIES" to Categories.MOVIES,
        "CHANNELS" to Categories.CHANNELS,
        "REWARDS" to Categories.REWARDS,
        "MUSIC" to Categories.HITTER,
        "CREDIT" to Categories.CREDITS
    )

    fun map(response: ShowcaseCategoriesResponse): ShowcaseCategories {
        // For example, ["GAME", "XYZ", "MUSIC"] gives [GAMES, HITTER], and a null list gives an
        // empty one.
        return ShowcaseCategories(
            items = response.showcaseCategories
                ?.mapNotNull { category -> categoriesById[category.id] }
                ?: emptyList()
        )
    }
}

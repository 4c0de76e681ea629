/*
 * Showcase categories this module knows; CategoriesMapper decides which response ids reach each
 * one.
 */
package my.beeline.hub.ui.showcase.domain.model

enum class Categories {
    STORIES,
    SERVICES,
    TOP_ACTIONS,
    GAMES,
    SHOP,
    NEWS,
    MOVIES,
    CHANNELS,
    REWARDS,
    HITTER,
    CREDITS,
    SPORT,
}

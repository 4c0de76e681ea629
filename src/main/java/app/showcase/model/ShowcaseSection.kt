/*
 * Names the showcase sections; ShopViewModel loads shop data only when SHOP is listed.
 */
package app.showcase.model

enum class ShowcaseSection {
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

/*
 * Pairs an optional title with optional details text; both may be null.
 */
package my.beeline.hub.data.games.data

class GameDescriptionAttribute(
    val title: String?,
    val details: String?
)

/*
 * Holds one game entry in the showcase; only activateUrl may be null.
 */
package my.beeline.hub.ui.showcase.feature.games.domain.model

data class Game(
    val id: String,
    val title: String,
    val imageUrl: String,
    val deeplink: String,
    val activateUrl: String? = null,
)

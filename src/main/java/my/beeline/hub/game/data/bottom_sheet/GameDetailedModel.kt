/*
 * Gathers what one game's bottom sheet shows. The disclaimer is optional and defaults to null.
 */
package my.beeline.hub.game.data.bottom_sheet

data class GameDetailedModel(
    val icon: Image,
    val title: String,
    val description: String,
    val notifications: List<GameNotificationModel>,
    val buttons: List<GameButtonModel>,
    val gameDisclaimer: GameDisclaimer? = null
)

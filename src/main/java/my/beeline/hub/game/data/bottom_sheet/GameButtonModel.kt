/*
 * Holds one bottom-sheet button: its label, deep link, type string and colour style.
 */
package my.beeline.hub.game.data.bottom_sheet

data class GameButtonModel(
    val text: String,
    val deepLink: String,
    val type: String,
    val buttonStyle: GameButtonStyle
)

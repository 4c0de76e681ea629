/*
 * Lists the two colour styles a game button can take.
 */
package my.beeline.hub.game.data.bottom_sheet

enum class GameButtonStyle {
    GRAY, YELLOW
}

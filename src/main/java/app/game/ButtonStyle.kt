/*
 * The two visual styles a game button can take.
 */
package app.game

enum class ButtonStyle {
    GRAY,
    YELLOW
}

/*
 * A game button's label, optional link and type, and style.
 */
package app.game

data class GameButtonModel(val text: String, val deepLink: String?, val type: String?, val buttonStyle: ButtonStyle)

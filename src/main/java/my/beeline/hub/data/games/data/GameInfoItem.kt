/*
 * One typed info entry of a game, with title, text and icon.
 */
package my.beeline.hub.data.games.data

class GameInfoItem(
    val type:String?,

    val title:String?,
    val text:String?,
    val iconUrl:String?,
)

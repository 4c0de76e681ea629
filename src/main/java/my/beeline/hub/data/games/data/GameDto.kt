/*
 * One game's display data, with text, images, offer link, actions and info items; every field is
 * nullable.
 */
package my.beeline.hub.data.games.data

import my.beeline.hub.coredata.models.TelcoAction

data class GameDto(
    val id:String?,
    val title:String?,

    val iconImageUrl:String?,
    val publicOfferUrl:String?,

    val descriptionText:String?,
    val subtitle:String?,

    val actions:List<TelcoAction>?,

    val gameInfoItems:List<GameInfoItem>?
)

/*
 * Plain data pairing a numeric game id with an image URL string.
 */
package my.beeline.hub.data.models.velviVia.telneRo

data class GameInitModel(
    val gameId: Long,
    val imageUrl: String
)

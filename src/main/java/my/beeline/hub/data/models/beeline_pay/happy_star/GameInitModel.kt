/*
 * Pairs a game id with an image URL, both declared non-null.
 */
package my.beeline.hub.data.models.beeline_pay.happy_star

data class GameInitModel(
    val gameId: Long,
    val imageUrl: String
)

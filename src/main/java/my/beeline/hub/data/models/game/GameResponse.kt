package my.beeline.hub.data.models.game

/**
 * The result of one play: the message the result dialog shows and the icon of the prize won.
 */
data class GameResponse(
    val localizedMessage: String?,
    val prizeIconUrl: String?
)

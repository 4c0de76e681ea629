package my.beeline.hub.data.models.game

/**
 * The player's prizes; each has its date in epoch milliseconds as text.
 */
data class GameStatsResponse(
    val prizes: List<Prize>?
) {
    data class Prize(
        val date: String?,
        val localizedName: String?,
        val validThroughLocalizedText: String?
    )
}

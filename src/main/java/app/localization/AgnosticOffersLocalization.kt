package app.localization

/**
 * Text strings for an offers screen: its title and error state.
 */
data class AgnosticOffersLocalization(
    val errorTitle: String,
    val errorSubtitle: String,
    val errorButtonText: String,
    val title: String,
)

/*
 * Holds a title and an offer list, both defaulting to empty values.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec

data class SolsaRixUiState(
    val title: String = "",
    val offer: SolsaRixList = SolsaRixList(emptyList()),
)

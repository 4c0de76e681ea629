/*
 * Pairs a title with an offer list; both start empty.
 */
package app.dashboard.weldetec

data class SolsaRixUiState(
    val title: String = "",
    val offer: SolsaRixList = SolsaRixList(emptyList()),
)

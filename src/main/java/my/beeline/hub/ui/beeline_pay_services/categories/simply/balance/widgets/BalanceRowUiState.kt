/*
 * Pairs a row's label text with its balance value.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

data class BalanceRowUiState(
    val label: String,
    val value: BalanceUiState
)

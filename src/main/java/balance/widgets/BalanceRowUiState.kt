/*
 * Pairs a row caption with the amount BalanceRow shows beside it.
 */
package balance.widgets

public data class BalanceRowUiState(
    val label: String,
    val value: BalanceUiState
)

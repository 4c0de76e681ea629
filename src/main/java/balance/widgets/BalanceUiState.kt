/*
 * Holds an amount split into its whole part, optional fraction and symbol.
 */
package balance.widgets

public data class BalanceUiState(
    val value: String,
    val fraction: String?,
    val symbol: String = "₸"
)

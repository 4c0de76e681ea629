package balance.widgets

/**
 *  Balance rows of the balance card; mobile balance and overdraft are optional
 */
data class BalanceCardModel(
    val currentBalance: BalanceRowUiState,
    val walletBalance: BalanceRowUiState,
    val mobileBalance: BalanceRowUiState?,
    val overdraft: BalanceRowUiState?,
)

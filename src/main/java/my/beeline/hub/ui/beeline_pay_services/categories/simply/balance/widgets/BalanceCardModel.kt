/*
 * Holds the balance rows for the card, where the mobile and overdraft rows may be null.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

data class BalanceCardModel(
    val currentBalance: BalanceRowUiState,
    val walletBalance: BalanceRowUiState,
    val mobileBalance: BalanceRowUiState?,
    val overdraft: BalanceRowUiState?,
)

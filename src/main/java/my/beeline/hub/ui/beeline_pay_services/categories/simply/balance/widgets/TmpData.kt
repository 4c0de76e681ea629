/*
 * Fixed sample BalanceCardModel with four labeled balance rows. Each amount is split into a
 * grouped integer string and a two-digit fraction string.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

val mockBalanceData = BalanceCardModel(
    currentBalance = BalanceRowUiState(
        label = "Текущий баланс",
        value = BalanceUiState(
            value = "112 435",
            fraction = "50"
        ),
    ),
    walletBalance = BalanceRowUiState(
        label = "Кошелёк",
        value = BalanceUiState(
            value = "54 340",
            fraction = "32"
        )
    ),
    mobileBalance = BalanceRowUiState(
        label = "Мобильный баланс",
        value = BalanceUiState(
            value = "5 000",
            fraction = "00"
        )
    ),
    overdraft = BalanceRowUiState(
        label = "SimLim доступно",
        value = BalanceUiState(
            value = "5 000",
            fraction = "00"
        )
    )
)

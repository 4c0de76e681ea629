package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

/**
 * Sample card data; each fraction is a two-digit string, so "00" still renders kopecks rather than
 * hiding them as null would.
 */
val mockBalanceData = BalanceCardModel(
    balance = BalanceRowUiState(
        title = "Текущий баланс",
        balance = BalanceUiState(
            value = "112 435",
            fraction = "50"
        ),
    ),
    wallet = BalanceRowUiState(
        title = "Кошелёк",
        balance = BalanceUiState(
            value = "54 340",
            fraction = "32"
        )
    ),
    mobile = BalanceRowUiState(
        title = "Мобильный баланс",
        balance = BalanceUiState(
            value = "5 000",
            fraction = "00"
        )
    ),
    simlim = BalanceRowUiState(
        title = "SimLim доступно",
        balance = BalanceUiState(
            value = "5 000",
            fraction = "00"
        )
    )
)

package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

/**
 * UI-компонент одного блока баланса: основная часть + копейки (опционально).
 *
 * Пример:
 * - value = "2 456", fraction = "35"
 * - value = "454 566", fraction = null (копеек нет)
 */
data class BalanceUiState(
    val value: String,
    val fraction: String?,
    val symbol: String = "₸"
)

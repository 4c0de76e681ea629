package my.beeline.android.syritro.features.orders.ui.model

/**
 * UI модель с заданной строковым представлением даты заказа
 */
data class SyriTroOrderDateUIModel(
    val date: String,
    val weekday: String? = null,
)

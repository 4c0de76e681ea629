package my.beeline.android.syritro.features.orders.ui.model

/**
 * UI модель с заданным слотом времени проведения диагностики
 */
data class SyriTroOrderTimeUIModel(
    val slotId: Int,
    val timeSlot: String,
)

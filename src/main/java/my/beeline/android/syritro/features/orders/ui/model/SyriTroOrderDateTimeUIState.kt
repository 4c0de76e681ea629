/*
 * Sealed states for picking a date and time: loading, no time available, error, the offered
 * choices, or a created order.
 */
package my.beeline.android.syritro.features.orders.ui.model

sealed class SyriTroOrderDateTimeUIState {
    object Loading : SyriTroOrderDateTimeUIState()

    object TimeNotAvailable : SyriTroOrderDateTimeUIState()

    object Error : SyriTroOrderDateTimeUIState()

    data class DateTime(
        val dates: List<SyriTroOrderDateTimeUISelectableModel>,
        val selectedDateTime: SyriTroOrderDateTimeUISelectedModel? = null
    ) : SyriTroOrderDateTimeUIState()

    /**
     * Both flags default to false, so OrderCreated(orderId) alone sets neither of them.
     */
    data class OrderCreated(
        val orderId: String,
        val isGiftTrafficAccepted: Boolean = false,
        val isCreatedWithoutTimeSlot: Boolean = false
    ) : SyriTroOrderDateTimeUIState()

}

/*
 * Models the order details screen as exactly one of three states: loaded order, loading, or error.
 */
package my.beeline.android.syritro.features.orders.ui.model

sealed class SyriTroOrderDetailsUIState {
    data class Order(val order: SyriTroOrderUIModel) : SyriTroOrderDetailsUIState()
    object Loading : SyriTroOrderDetailsUIState()
    /**
     * The message is nullable, so an error state may carry no text.
     */
    data class Error(val message: String?) : SyriTroOrderDetailsUIState()
}

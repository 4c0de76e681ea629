/*
 * Models the orders screen as exactly one of three states: loading, an error with a nullable
 * message, or loaded content holding the order list.
 */
package my.beeline.android.syritro.features.orders.ui.model

sealed class SyriTroOrdersUIState {
    object Loading : SyriTroOrdersUIState()

    data class Error(val message: String?) : SyriTroOrdersUIState()

    data class Content(val orders: List<SyriTroOrderUIModel>) : SyriTroOrdersUIState()
}

/*
 * Single order states: loading, error with a nullable message, or one order model.
 */
package app.syritro.order

sealed class OrderState{
    data object Loading: OrderState()
    data class Error(val message: String?): OrderState()
    data class Order(val order:OrderUIModel): OrderState()
}

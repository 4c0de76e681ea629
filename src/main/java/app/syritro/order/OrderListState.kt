/*
 * List screen states: loading, error with a nullable message, or the orders.
 */
package app.syritro.order

sealed class OrderListState{
    data object Loading : OrderListState()
    data class Error(val message : String?) : OrderListState()
    data class Content(val orders : ArrayList<OrderUIModel>)  : OrderListState()
}

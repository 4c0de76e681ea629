/*
 * Defines the fixed set of statuses an order can have.
 */
package my.beeline.hub.ui.weldetec.ordershistory

enum class OrderStatus {
    IN_PROGRESS,
    DONE,
    REJECTED,
    UNKNOWN
}

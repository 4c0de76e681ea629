package source

import orders.api.OrderRepository2

/**
 * Data source of the order card (`syritro.orders.ui.CardViewModel`): holds the order repository
 * the card's order details come from. Koin builds it from the bound [OrderRepository2].
 */
class CardSource(val orderRepository: OrderRepository2)

package orderimpl

import orders.api.OrderRepository2

/**
 * Gives the diagnostics order screens the order API they call (time slots, cases, IMS orders);
 * the DI modules build it from the registered OrderRepository2.
 */
class ImsOrderRepository(val api: OrderRepository2)

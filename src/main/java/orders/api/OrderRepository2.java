/*
 * Declares the order operations. All except getOrderStatus and getOrders take a Continuation and
 * return Object, so their results can come back after suspension. getTimeSlots may throw
 * NoDateTimeSlotsAvailableException.
 */
package orders.api;

import my.beeline.android.syritro.features.orders.model.NoDateTimeSlotsAvailableException;
import app.syritro.OrderDetails;
import kotlin.coroutines.Continuation;

public interface OrderRepository2 {
	Object assignTimeSlot(int orderId, int timeSlotId, Continuation continuation);

	Object createCase(String productId, Continuation continuation);

	Object createImsOrder(String productId, Continuation continuation);

	Object getOrderDetails(int orderId, Continuation continuation);

	OrderDetails getOrderStatus(int orderId);

	Object getOrders();

	Object getTimeSlots(
			int orderId,
			boolean forceUpdate,
			Continuation continuation
	) throws NoDateTimeSlotsAvailableException;
}

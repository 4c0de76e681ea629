/*
 * Carries getTimeSlots across suspension, with an extra timeSlots list field. invokeSuspend stores
 * the resumed value, sets label's sign bit, and calls getTimeSlots again with order id 0,
 * forceUpdate false and this object.
 */
package orders.api;

import my.beeline.android.syritro.features.orders.model.NoDateTimeSlotsAvailableException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.ArrayList;

@DebugMetadata(
		c = "my.beeline.android.syritro.features.orders.data.SyriTroOrdersRepositoryImpl",
		f = "SyriTroOrdersRepositoryImpl.kt",
		l = 84,
		m = "getTimeSlots"
)
public final class GetTimeSlotsContinuation extends ContinuationImpl {
	public final OrderRepositoryImpl2 repository;
	public ArrayList timeSlots;
	public Object result;
	public int label;

	public GetTimeSlotsContinuation(OrderRepositoryImpl2 repository, Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object data) throws NoDateTimeSlotsAvailableException {
		result = data;
		label |= Integer.MIN_VALUE;
		return repository.getTimeSlots(0, false, this);
	}
}

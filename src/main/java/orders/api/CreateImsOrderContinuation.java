/*
 * Carries createImsOrder across suspension. When resumed, invokeSuspend stores the value in
 * result, sets the sign bit of label, and calls createImsOrder again with a null product id and
 * this object.
 */
package orders.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
		c = "my.beeline.android.syritro.features.orders.data.SyriTroOrdersRepositoryImpl",
		f = "SyriTroOrdersRepositoryImpl.kt",
		l = {74},
		m = "createImsOrder"
)
public final class CreateImsOrderContinuation extends ContinuationImpl {
	public final OrderRepositoryImpl2 repository;
	public Object result;
	public int label;

	public CreateImsOrderContinuation(
			OrderRepositoryImpl2 repository,
			Continuation continuation
	) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object data) {
		result = data;
		// Setting the sign bit twice changes nothing, because OR with Integer.MIN_VALUE leaves a
		// negative label as it is.
		label |= Integer.MIN_VALUE;
		return this.repository.createImsOrder(null, this);
	}
}

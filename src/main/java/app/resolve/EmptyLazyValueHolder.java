package app.resolve;

import kotlinx.coroutines.flow.MutableStateFlow;
import veldetia.MutableStateFlowFactory;

/**
 * Holds only a state flow, which starts at SubscriptionState.NONE.
 */
public final class EmptyLazyValueHolder implements ConfigProviderE {
	public final MutableStateFlow value = MutableStateFlowFactory.create(SubscriptionState.NONE);

	@Override
	public final MutableStateFlow getValue() {
		return this.value;
	}
}

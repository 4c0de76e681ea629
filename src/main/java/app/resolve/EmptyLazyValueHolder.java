/*
 * Implements ConfigProviderE with nothing but its own MutableStateFlow, which starts at
 * SubscriptionState.NONE and is returned as is.
 */
package app.resolve;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EmptyLazyValueHolder implements ConfigProviderE {
	public final MutableStateFlow value = StateFlowKt.MutableStateFlow(SubscriptionState.NONE);

	@Override
	public final MutableStateFlow getValue() {
		return this.value;
	}
}

/*
 * Implements ConfigProviderE with a MutableStateFlow that starts at SubscriptionState.NONE. It
 * also keeps three screen definitions from the constructor in final fields.
 */
package app.resolve;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.domain.settings.PlayerUtils;
import screens.ScreenDefinitionB;
import screens.ScreenDefinitionC;
import screens.ScreenDefinitionD;

public final class LazyValueHolderImpl implements ConfigProviderE {
	public final MutableStateFlow value;
	public final ScreenDefinitionD storage;
	public final ScreenDefinitionC factory;
	public final ScreenDefinitionB cache;

	public LazyValueHolderImpl(ScreenDefinitionD lazyDeserializer, ScreenDefinitionC moduleDescriptor, PlayerUtils stateFlowEvent, ScreenDefinitionB syntheticResolver) {
		this.storage = lazyDeserializer;
		this.factory = moduleDescriptor;
		this.cache = syntheticResolver;
		// The flow always starts at NONE, whatever the constructor arguments are.
		this.value = StateFlowKt.MutableStateFlow(SubscriptionState.NONE);
	}

	@Override
	public final MutableStateFlow getValue() {
		return this.value;
	}
}

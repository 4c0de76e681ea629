package app.resolve;

import veldetia.MutableStateFlow;

/**
 * Exposes one mutable state flow to its callers.
 */
public interface ConfigProviderE {
	MutableStateFlow getValue();
}

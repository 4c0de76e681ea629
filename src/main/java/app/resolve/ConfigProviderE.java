/*
 * Hands out a single MutableStateFlow that each implementer creates and owns.
 */
package app.resolve;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ConfigProviderE {
	MutableStateFlow getValue();
}

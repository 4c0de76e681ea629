/*
 * Exposes two raw MutableStateFlows, scope and config, which callers can both observe and update.
 */
package app.domain.repository;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ConfigProvider {
    MutableStateFlow getScope();

    MutableStateFlow getConfig();
}

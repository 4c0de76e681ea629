/*
 * Holds two mutable state flows, one starting as an empty Boolean array and one as an empty
 * string, and exposes them through ConfigProvider: getConfig returns the array flow and getScope
 * the string flow, so every caller shares the same live flow instances.
 */
package app.di15;

import app.domain.repository.ConfigProvider;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BufferedStateHolder implements ConfigProvider {

    public final MutableStateFlow buffer = StateFlowKt.MutableStateFlow(new Boolean[0]);
    public final MutableStateFlow text = StateFlowKt.MutableStateFlow("");

    @Override
    public final MutableStateFlow getConfig() {
        return this.buffer;
    }

    @Override
    public final MutableStateFlow getScope() {
        return this.text;
    }
}

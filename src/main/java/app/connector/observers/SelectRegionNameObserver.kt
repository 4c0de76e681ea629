/*
 * Resolves each region name text from the repository against the connector's context. It reports
 * the result to a multi-action callback as an AuthState failure with error code 0.
 */
package app.connector.observers

import app.callbacks2.MultiActionLambda
import app.status.TextSource
import app.status.StatusTextMapper
import kotlinx.coroutines.flow.FlowCollector

class SelectRegionNameObserver(
    private val connector: AppSettingsHolder,
    private val callback: MultiActionLambda
) {
    /**
     * Observes the region name text and forwards every non-empty resolved text
     * to the callback as a failure with error code 0.
     */
    suspend fun observe() {
        connector.repository.regionName.collect(
            SelectRegionNameCollector(connector, callback)
        )
    }

    private class SelectRegionNameCollector(
        private val connector: AppSettingsHolder,
        private val callback: MultiActionLambda
    ) : FlowCollector<TextSource?> {
        
        override suspend fun emit(value: TextSource?) {
            val resolvedValue = value?.let {
                StatusTextMapper.resolveText(it, connector.context)
            }
            // Skips both a null source and a source that resolves to an empty string, so the
            // callback only receives actual text.
            if (resolvedValue.isNullOrEmpty()) return
            callback(
                AuthState.Failure(
                    resolvedValue,
                    0
                )
            )
        }
    }
}

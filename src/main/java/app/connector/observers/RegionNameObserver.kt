package app.connector.observers

import app.di.modules.SwitchedCallback
import app.status.TextSource
import app.status.StatusTextMapper

/**
 * Reports the resolved region name text through the failure channel of the callback.
 */
class RegionNameObserver(
    private val connector: AppSettingsHolder,
    private val callback: SwitchedCallback
) {
    /**
     * Observes the region name text and forwards every non-empty resolved text
     * to the callback as a failure.
     */
    suspend fun observe() {
        // Unlike the other observers, this collects regionName directly rather than through
        // asStateFlow.
        connector.repository.regionName.collect(
            RegionNameCollector(connector, callback)
        )
    }

    private class RegionNameCollector(
        private val connector: AppSettingsHolder,
        private val callback: SwitchedCallback
    ) : kotlinx.coroutines.flow.FlowCollector<TextSource?> {
        
        override suspend fun emit(value: TextSource?) {
            val resolvedValue = value?.let {
                StatusTextMapper.resolveText(it, connector.context)
            }
            // A null source and text that resolves to empty both produce no callback.
            if (resolvedValue.isNullOrEmpty()) return
            callback(LoadResult.Failure(
                resolvedValue
            ))
        }
    }
}

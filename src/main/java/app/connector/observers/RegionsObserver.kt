/*
 * Turns the repository's delivery state into LoadResult values for a switched callback. Loaded
 * regions become a Complete list with names picked for the current language, Loading becomes Empty
 * and errors become Failure. observe subscribes a private collector that holds the connector, so
 * the language is read at each emission.
 */
package app.connector.observers

import app.di.modules.SwitchedCallback
import app.auth.viewmodel.ViewState
import kotlinx.coroutines.flow.asStateFlow
import app.region.ServiceRegionEntity
import kotlinx.coroutines.flow.FlowCollector

class RegionsObserver(
    private val connector: AppSettingsHolder,
    private val callback: SwitchedCallback
) {
    /**
     * Observes the repository's deliveryState and forwards loaded regions,
     * loading and non-empty errors to the callback.
     */
    suspend fun observe() {
        connector.repository.deliveryState.asStateFlow().collect(RegionsCollector(callback, connector))
    }

    private class RegionsCollector(
        private val callback: SwitchedCallback,
        private val connector: AppSettingsHolder
    ) : FlowCollector<ViewState> {
        
        override suspend fun emit(value: ViewState) {
            when (value) {
                is ViewState.OnRegionsLoaded -> {
                    val regions = value.regions
                    // This is read on each emission, so a changed language tag applies the next
                    // time regions are loaded. The match is exact: a tag such as en-US falls
                    // through to the Russian name.
                    val language = connector.languageTag
                    
                    val mappedRegions = regions.map {
                        // A region without names gets an empty regionName rather than null.
                        ServiceRegionEntity(
                            serviceId = it.serviceId,
                            regionName = it.regionName?.let { regionNames ->
                                // Russian names are the fallback for any other language
                                when (language) {
                                    "kk" -> regionNames.kazName
                                    "en" -> regionNames.engName
                                    else -> regionNames.rusName
                                }
                            }.orEmpty()
                        )
                    }
                    
                    callback(LoadResult.Complete(mappedRegions))
                }
                
                is ViewState.Loading -> {
                    callback(LoadResult.Empty)
                }
                
                is ViewState.OnError -> {
                    // Errors with an empty message are dropped, and any other view state is
                    // ignored.
                    if (value.errorMessage.isNotEmpty()) {
                        callback(LoadResult.Failure(value.errorMessage))
                    }
                }

                else -> {}
            }
        }
    }
}

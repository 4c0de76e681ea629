/*
 * Loads shop content whenever the showcase store reports the SHOP section and exposes it as a
 * read-only state flow. The init collector starts the loads. Each load first raises the loading
 * flag. On success it stores the new content, and on error it clears the flag but keeps any
 * content already shown.
 */
package ui.showcase.shop

import my.beeline.hub.analytics.ShowcaseAnalytics
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.model.ShowcaseSection
import app.showcase.model.ShowcaseView
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import navigation4.Router
import showcase.shop.ShopMapper
import showcase.shop.ShopMapper.ShopResult
import showcase2.ShopContent

class ShopViewModel(
    private val router: Router,
    private val catalog: ShowcaseAnalytics,
    private val shopDataSource: ShopMapper,
    private val coreFlows: ShowcaseStoreHolder
) : ScopedViewModel() {

    private val _uiState = MutableStateFlow(ShowcaseView.State<ShopContent>())
    /**
     * Read-only view of _uiState for the UI.
     */
    val uiState = _uiState.asStateFlow()

    init {
        scope.launch {
            // Each state emission that contains SHOP starts a new load, and a newer emission
            // cancels the load that is still running.
            coreFlows.state.collectLatest {
                if (it.items.contains(ShowcaseSection.SHOP)) {
                    loadShopData()
                }
            }
        }
    }

    private suspend fun loadShopData() {
        // Content from the previous load stays visible while the new load runs.
        _uiState.updateAndGet { state -> state.withLoading(value = true) }
        when (val result = shopDataSource.loadShopData()) {
            is ShopResult.Success -> {
                _uiState.updateAndGet { state -> state.copy(content = result.shopData, isLoading = false) }
            }

            // Error carries no data, so the old content stays and only the loading flag is
            // cleared.
            ShopResult.Error -> _uiState.updateAndGet { state -> state.withLoading(value = false) }
        }
    }
}

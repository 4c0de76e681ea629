package app.showcase.favorites

import my.beeline.hub.analytics.ShowcaseAnalytics
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.model.ShowcaseSection
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import navigation4.Router
import showcase.favorites.HelperService
import showcase.favorites.TopActionsComponent
import showcase.favorites.TopActionsRepository

class ElroVexViewModel(
    private val savedState: Router,
    internal val favoritesFlow: ShowcaseAnalytics,
    private val loadTopActionsUseCase: TopActionsRepository,
    private val repository: HelperService,
    private val actions: ShowcaseStoreHolder,
    translator: Translator,
) : ScopedViewModel() {

    /**
     * Starts with the translated header, no top actions and no loading indicator until the first
     * load begins.
     */
    internal val mutableState = MutableStateFlow(
        TopActionsComponent.State(
            layoutHeader = LayoutHeader(
                title = translator.translate("showcase.services.favorite.title"),
                isActionButtonExist = true,
                actionText = translator.translate("showcase.services.favorite.button.text")
            ),
            topActions = null,
            isLoading = false
        )
    )

    val state = mutableState.asStateFlow()

    init {
        // Each flag value starts its own load in a child coroutine, so collection is never blocked
        // by a fetch and several loads can overlap; the last one to finish sets the state.
        scope.launch {
            repository.favoriteFlags.collect {
                scope.launch {
                    loadTopActions(it)
                }
            }
        }

        scope.launch {
            actions.state.collect {
                // A TOP_ACTIONS entry in the section list always forces a load with the loading
                // indicator on, whatever the favorite flag last said.
                if (it.items.contains(ShowcaseSection.TOP_ACTIONS)) {
                    scope.launch {
                        loadTopActions(true)
                    }
                }
            }
        }
    }

    /**
     * When isShowTopActions is false the fetch still runs, but isLoading stays false, so the
     * reload happens without a visible indicator.
     */
    private suspend fun loadTopActions(isShowTopActions: Boolean) {
        mutableState.update {
            it.copy(isLoading = isShowTopActions)
        }
        // Any result other than Success keeps the previous topActions and only clears isLoading.
        when (val result = loadTopActionsUseCase.fetchFavoriteTopActions()) {

            is TopActionsRepository.TopActionsResult.Success -> {
                mutableState.update {
                    it.copy(topActions = result.topActions.items, isLoading = false)
                }
            }

            else -> {
                mutableState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

}

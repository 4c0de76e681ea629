/*
 * Holds the showcase screen state in a StateFlow, which loading, refreshing and snackbar calls
 * update by copying. Construction starts a category load. A refresh reloads categories while
 * refreshing bonuses in a separate coroutine.
 */
package my.beeline.hub.ui.showcase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.ui.showcase.di.ShowcaseComponent
import my.beeline.hub.ui.showcase.domain.GetShowcaseCategoriesUseCase
import my.beeline.hub.ui.showcase.domain.ShowcaseUseCases

internal class ShowcaseViewModel(
    private val useCases: ShowcaseUseCases,
) : InstanceKeeperViewModel() {

    private val mutableState = MutableStateFlow(ShowcaseComponent.State())
    val state: StateFlow<ShowcaseComponent.State> = mutableState.asStateFlow()

    init {
        // The loading flag is raised before the coroutine starts, so the first state anyone reads
        // already shows loading.
        mutableState.update { it.copy(isLoading = true) }

        viewModelScope.launch { loadCategories() }
    }

    fun onRefresh() {
        mutableState.update { it.copy(isRefreshing = true) }

        // Categories and bonuses load in two independent coroutines, so neither waits on the other
        // and their completion order is not fixed.
        viewModelScope.launch { loadCategories() }

        viewModelScope.launch {
            useCases.refreshBonuses.execute()
        }
    }

    /**
     * Subtitle and icon default to null, so a call with only a title also clears any subtitle or
     * icon left from an earlier snackbar.
     */
    fun showShowcaseSnackbar(title: String?, subtitle: String? = null, icon: Int? = null) {
        mutableState.update {
            it.copy(
                snackBarTitle = title,
                snackBarSubtitle = subtitle,
                snackBarIcon = icon
            )
        }
    }

    /**
     * Loads the categories, then asks the showcase blocks to refresh (as the other version's
     * RefreshCoroutine does); both outcomes clear the loading and refreshing flags.
     */
    private suspend fun loadCategories() {
        when (val result = useCases.getCategories.execute()) {
            is GetShowcaseCategoriesUseCase.Result.Success -> {
                mutableState.update {
                    it.copy(categories = result.categories, isLoading = false, isRefreshing = false)
                }
            }

            GetShowcaseCategoriesUseCase.Result.Error -> {
                mutableState.update { it.copy(isLoading = false, isRefreshing = false) }
            }
        }
        // This runs after the state update on both outcomes, so the blocks refresh even when the
        // category request fails.
        useCases.refreshShowcase.execute()
    }
}

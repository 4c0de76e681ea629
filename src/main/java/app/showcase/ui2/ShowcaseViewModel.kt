package app.showcase.ui2

import app.showcase.categories.ShowcaseDependencies
import app.showcase.categories.ShowcaseStateHolder
import app.showcase.categories.ShowcaseComponent as ShowcaseUseCases
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import navigation.ShowcaseNavigator
import my.beeline.hub.analytics.ShowcaseAnalytics
import showcase.ShowcaseComponent
import app.sport.model.TalroVoEvent

/**
 * Holds the screen state that the coroutine classes in this package read and update through
 * uiState.
 */
class ShowcaseViewModel(
    val bottomSheetController: ShowcaseStateHolder,
    val settingsUseCase: ShowcaseDependencies,
    val repository: ShowcaseUseCases,
    val navigator: ShowcaseNavigator,
    val scope: ShowcaseAnalytics,
    val stringProvider: Translator
) : ScopedViewModel() {

    /**
     * uiState is the writable flow those classes change; the UI reads only the read-only state
     * view below.
     */
    val uiState = MutableStateFlow(ShowcaseComponent.State())

    val state = uiState.asStateFlow()

    /**
     * Nothing in this class reads or writes this flag.
     */
    var pendingRefresh = false

    class ShowcaseViewModelFactory(
        val bottomSheetController: ShowcaseStateHolder,
        val settingsUseCase: ShowcaseDependencies,
        val repository: ShowcaseUseCases,
        val navigator: ShowcaseNavigator,
        val scope: ShowcaseAnalytics,
        val stringProvider: Translator
    ) {
        fun create() = ShowcaseViewModel(bottomSheetController, settingsUseCase, repository, navigator, scope, stringProvider)
    }

    /**
     * Starts the category load, then the blocks' first load, and the collectors beside this class in
     * the coroutine scope of ScopedViewModel (the constructor's scope is the analytics).
     */
    fun load() {
        val coroutineScope = (this as ScopedViewModel).scope
        coroutineScope.launch { LoadCategoriesCoroutine(this@ShowcaseViewModel).invoke(); repository.dataSourceHolder.source.emit(false) }
        coroutineScope.launch { StartCoroutine(this@ShowcaseViewModel).invoke() }
        coroutineScope.launch { StartCollectorCoroutine(this@ShowcaseViewModel).invoke() }
        coroutineScope.launch { ObserveCatalogTogglesCoroutine(this@ShowcaseViewModel).invoke() }
    }

    /**
     * The body of the screen's refresh action: marks the state refreshing, then reloads the categories
     * and the blocks in parallel.
     */
    fun refresh() {
        uiState.update { it.copy(isRefreshing = true) }
        val coroutineScope = (this as ScopedViewModel).scope
        coroutineScope.launch { LoadCategoriesCoroutine(this@ShowcaseViewModel).invoke() }
        coroutineScope.launch { RefreshCoroutine(this@ShowcaseViewModel).invoke() }
    }

    /**
     * Keeps the event in the state, from which the screen shows its dialog.
     */
    fun handleEvent(event: TalroVoEvent) {
        uiState.update { it.copy(talroVoEvent = event) }
    }

    /**
     * Replaces all three snackbar fields at once, so a null subtitle or icon clears any earlier
     * value.
     */
    fun updateTitle(title: String, subtitle: String?, iconResId: Int?) {
        uiState.update {
            it.copy(
                snackBarTitle = title,
                snackBarSubtitle = subtitle,
                snackBarIcon = iconResId
            )
        }
    }
}

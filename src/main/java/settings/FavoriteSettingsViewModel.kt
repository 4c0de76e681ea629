/*
 * Keeps the edit-favourites screen in one state flow. It starts from the favourites passed in,
 * then loads the top actions once at creation and lists those whose id is not among the favourites
 * as the others. Saving sends each favourite with its position for the account's sub-account, and
 * leaves the screen only when the call succeeds. The limit flag compares the favourite count with
 * exactly four.
 */
package settings

import app.account.AccountInfo2
import app.datasource.AccountDataSource
import app.money.Success
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.showcase.models.topActions.TopActionSaveBody
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import navigation4.Router
import showcase.favorites.EditTopActionsComponent
import showcase.favorites.TopActionsRepository

/** Favourite services settings: the chosen favourites, all other actions, and their save. */
class FavoriteSettingsViewModel(
    val initialFavorites: List<TopAction>,
    private val router: Router,
    private val repository: TopActionsRepository,
    private val api: AccountDataSource,
    private val account: AccountInfo2,
    translator: Translator,
) : ScopedViewModel() {

    /**
     * Every text is translated once, here, when the view model is built. isLoading starts as null,
     * becomes true when loading begins and false once either result arrives. As a worked case,
     * three initial favourites give isMaxTopActionsReached false and four give true.
     */
    val mutableState = MutableStateFlow(
        EditTopActionsComponent.State(
            elroVex = initialFavorites,
            otherTopActions = emptyList(),
            isLoading = null,
            isMaxTopActionsReached = initialFavorites.size == 4,
            isShowAlert = false,
            isFavoritesLess = null,
            isSaveRequestSend = false,
            showSnackbar = false,
            titleText = translator.translate("showcase.services.favorite.settings.title"),
            infoText = translator.translate("showcase.services.favorite.settings.info"),
            favoriteTitleText = translator.translate("showcase.services.favorite.title"),
            otherTitleText = translator.translate("showcase.services.favorite.settings.other"),
            betweenText = translator.translate("showcase.services.favorite.settings.between"),
            buttonSaveText = translator.translate("showcase.services.favorite.settings.save"),
            alertWarningTitle = translator.translate("showcase.services.favorite.settings.warning.title"),
            alertWarningSubtitle = translator.translate("showcase.services.favorite.settings.warning.subtitle"),
            alertWarningButtonSave = translator.translate("showcase.services.favorite.settings.warning.save"),
            alertWarningButtonCancel = translator.translate("showcase.services.favorite.settings.warning.cancel"),
            alertErrorTitle = translator.translate("showcase.services.favorite.settings.error.title"),
            alertErrorSubtitle = translator.translate("showcase.services.favorite.settings.error.subtitle"),
            alertErrorButtonOk = translator.translate("showcase.services.favorite.settings.error.ok"),
            emptyFavoriteListText = translator.translate("showcase.services.favorite.settings.empty"),
            errorText = translator.translate("showcase.services.favorite.settings.error"),
        )
    )

    /**
     * Read-only view for the screen; all updates in this class go through mutableState.
     */
    val state = mutableState.asStateFlow()

    init {
        // Loading runs in the view model's scope right at construction, so the others list fills
        // in after the first state has been shown.
        scope.launch { loadAllTopActions() }
    }

    // Others are all actions not among the favourites; on error only the loading flag is cleared.
    private suspend fun loadAllTopActions() {
        mutableState.update { it.copy(isLoading = true) }
        when (val result = repository.fetchTopActions()) {
            is TopActionsRepository.TopActionsResult.Success -> mutableState.update { state ->
                val favoriteIds = state.elroVex.map { it.id }
                // Favourite ids are read from the state at update time. For example, favourites
                // with ids a and b, and fetched items a, c and d, leave c and d as the others. The
                // limit flag is recomputed from the same favourites.
                state.copy(
                    otherTopActions = result.topActions.items.filterNot { favoriteIds.contains(it.id) },
                    isLoading = false,
                    isMaxTopActionsReached = state.elroVex.size == 4
                )
            }
            // Because only the flag changes, otherTopActions keeps its start value, the empty
            // list.
            TopActionsRepository.TopActionsResult.Error -> mutableState.update { it.copy(isLoading = false) }
        }
    }

    fun onBack() {
        router.back()
    }

    // The list index is the saved order; a failed save clears the request flag and shows the snackbar.
    fun onSaveChanged() {
        scope.launch {
            // The sub-account is read at save time, not when the view model is built.
            val ctn = account.subAccount
            // Favourites [x, y] give the bodies (ctn, x, 0) and (ctn, y, 1); a null id is sent as
            // an empty string.
            val bodies = mutableState.value.elroVex.mapIndexed { index, action ->
                TopActionSaveBody(ctn, action.id.orEmpty(), index)
            }
            // The bodies go out as an ArrayList. Any result other than Success takes the failure
            // branch.
            if (api.updateFavorites(ArrayList(bodies)) is Success) {
                router.back()
            } else {
                mutableState.update { it.copy(isSaveRequestSend = false, showSnackbar = true) }
            }
        }
    }
}

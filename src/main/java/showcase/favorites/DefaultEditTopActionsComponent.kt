/*
 * Drives the favorites-editing screen by changing the state of a FavoriteSettingsViewModel kept in
 * the instance keeper, and exposes that state directly. Back requests and saving both update that
 * state first and only then call into the view model.
 */
package showcase.favorites

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import settings.FavoriteSettingsViewModel

class DefaultEditTopActionsComponent(
    componentContext: ComponentContext,
    initialFavorites: List<TopAction>
) : EditTopActionsComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate builds the view model only once per instance keeper, so initialFavorites takes
     * effect on that first creation only.
     */
    private val viewModel: FavoriteSettingsViewModel =
        instanceKeeper.getOrCreate { get { parametersOf(initialFavorites) } }

    val state: StateFlow<EditTopActionsComponent.State> = viewModel.state

    fun hideAlert() {
        // Ask for confirmation only when the favorites differ from the initial ones
        viewModel.mutableState.update { state ->
            if (state.elroVex != viewModel.initialFavorites) {
                state.copy(isShowAlert = true)
            } else {
                state
            }
        }

        // Reads the state after the update: the screen closes only if no alert is now showing.
        if (!viewModel.mutableState.value.isShowAlert) {
            viewModel.onBack()
        }
    }

    fun onSave() {
        // Saving needs exactly four favorites. For example, with three favorites the else branch
        // runs and nothing is sent.
        if (viewModel.mutableState.value.elroVex.size == 4) {
            viewModel.mutableState.update { state ->
                state.copy(
                    isSaveRequestSend = true,
                    showSnackbar = false
                )
            }
            viewModel.onSaveChanged()
        } else {
            viewModel.mutableState.update {
                // Hides any alert and flags the count error, checking the size again on the state
                // being updated.
                it.copy(isShowAlert = false, isFavoritesLess = it.elroVex.size != 4)
            }
        }
    }
}

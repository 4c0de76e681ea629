/*
 * Builds the start screen's state from three localized strings and exposes it as a read-only flow.
 * The strings are resolved once, when the view model is created. onFinishedClicked hands control
 * to the router.
 */
package my.beeline.hub.feature.buynumber.start

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router

class StartViewModel(
    localizationManager: LocalizationManager,
    private val router: Router
) : InstanceKeeperViewModel() {

    /**
     * _state is never updated in this class, so the texts keep the values resolved at
     * construction.
     */
    private val _state = MutableStateFlow(
        DefaultComponent.State(
            buyNumberTitle = localizationManager.getString("buy_number_iden_start"),
            buyNumberDescription = localizationManager.getString("buy_number_iden_start_info"),
            continueButtonTitle = localizationManager.getString("continue"),
        )
    )
    val state: StateFlow<DefaultComponent.State> = _state.asStateFlow()

    fun onFinishedClicked() {
        router.finishChain()
    }
}

/*
 * Holds the stub screen's state, which carries only a localized close label. On close, it resets
 * the navigation root to either the main screen or the launch screen. The state is published
 * read-only and is not changed after construction.
 */
package my.beeline.hub.feature.stub.impl.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.api.StubLaunchScreenProvider
import my.beeline.hub.feature.api.StubMainScreenProvider
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router

class StubViewModel(
    private val router: Router,
    private val preferences: Preferences,
    private val launchScreenProvider: StubLaunchScreenProvider,
    private val mainScreenProvider: StubMainScreenProvider,
    localizationManager: LocalizationManager,
) : InstanceKeeperViewModel() {

    /**
     * The label is looked up once, when the view model is created.
     */
    private val mutableState = MutableStateFlow(
        StubComponent.State(
            localizationManager.getString("close"),
        )
    )
    val state: StateFlow<StubComponent.State> = mutableState.asStateFlow()

    fun onCloseButtonClick() {
        // The login flag is read on each click rather than cached, so the choice follows its
        // current value.
        val isAuth = preferences.isAuth
        if (isAuth) {
            router.newRootChain(mainScreenProvider.getMainScreen())
        } else {
            router.newRootChain(launchScreenProvider.getLaunchScreen())
        }
    }
}

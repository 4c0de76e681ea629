/*
 * Connects a SettingsViewModel that survives configuration changes to the SettingsComponent2
 * interface. The init block takes the view model from the instance keeper, or creates one and
 * stores it there, and exposes its uiState as state. The toggle handlers cast the view model's
 * state to a MutableStateFlow and change it with compare-and-set loops. Requests run as action
 * objects launched in the view model's scope, and navigation goes through the routers on the view
 * model's navigator.
 */
package settings3

import com.arkivanov.decompose.ComponentContext
import feature.components.SettingsComponent2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.WebViewType
import webpage.FullScreenWebPageScreen

class ApplicationSettingsComponent(
    private val componentContext: ComponentContext,
    deps: SettingsViewModel.SettingsViewModelDependencies,
    private val onClose: () -> Any?,
) : SettingsComponent2, ComponentContext by componentContext {

    /**
     * Assigned once in init, before state is read from it, so state always comes from the same
     * instance that the handlers change.
     */
    private val store: SettingsViewModel

    override val state: StateFlow<SettingsComponent2.State>

    init {
        // reuse the view model kept across configuration changes, or create and keep a new one
        val instanceKeeper = componentContext.instanceKeeper
        // The class itself is the key, so any component that shares this instance keeper gets the
        // same view model back instead of building a second one.
        val key = SettingsViewModel::class
        var viewModel = instanceKeeper.get(key) as SettingsViewModel?
        if (viewModel == null) {
            viewModel = SettingsViewModel(
                deps.stringProvider,
                deps.preferences,
                deps.settingsRepository,
                deps.notificationService,
                deps.featureFlags,
                deps.versionProvider
            )
            instanceKeeper.put(key, viewModel)
        }
        store = viewModel
        @Suppress("UNCHECKED_CAST")
        state = store.uiState as StateFlow<SettingsComponent2.State>
    }

    override fun onChangePinClick() {
        val viewModel = store
        val settings = viewModel.preferences.settings
        // When the stored settings already have a user profile, they go straight to
        // onSettingsLoaded. Otherwise UpdateSettingsDataAction is launched in the view model's
        // scope, and this method returns without waiting for it.
        if (settings?.userProfile != null) {
            viewModel.onSettingsLoaded(settings)
            return
        }
        val task = UpdateSettingsDataAction(viewModel)
        viewModel.scope.launch { task() }
    }

    override fun onLanguageClick() {
        val webPage = store.navigator.webPage
        val args = FullScreenWebPageScreen.Args(webPage.urls.urlFor("public_offer"), WebViewType.LICENCE_WV)
        val screen = webPage.screens.create(args)
        webPage.router.navigate(screen)
    }

    override fun onAccountClick() {
        val changePin = store.navigator.changePin
        val screen = changePin.screens.toChangePinScreen()
        changePin.router.navigate(screen)
    }

    override fun onPushNotificationsToggle() {
        val viewModel = store
        @Suppress("UNCHECKED_CAST")
        val uiState = viewModel.state as kotlinx.coroutines.flow.MutableStateFlow<SettingsComponent2.State>
        val pushEnabled = uiState.value.isPushNotificationsEnabled
        // only toggle while the request body still matches the displayed push state
        if (viewModel.postBody.isClientPushAllowed == pushEnabled) {
            var value: SettingsComponent2.State
            // Retries until showLoader is set on a snapshot nobody changed in between, so
            // concurrent writes to other fields are kept. Example: push is shown as enabled and
            // postBody is true, so the loader turns on, postBody and the preference become false,
            // and PostSettingsAction is launched. If the two flags already differ, the click does
            // nothing.
            do {
                value = uiState.value
            } while (!uiState.compareAndSet(value, value.copy(showLoader = true)))
            val postBody = viewModel.postBody
            val enabled = !pushEnabled
            postBody.isClientPushAllowed = enabled
            viewModel.preferences.setAppNotificationEnabled(enabled)
            val task = PostSettingsAction(viewModel)
            viewModel.scope.launch { task() }
        }
    }

    override fun onFingerprintToggle() {
        val viewModel = store
        @Suppress("UNCHECKED_CAST")
        val uiState = viewModel.state as kotlinx.coroutines.flow.MutableStateFlow<SettingsComponent2.State>
        // Only the stored preference and the displayed state change here, and no request is
        // launched, unlike the push toggle.
        val enabled = !uiState.value.isSignInWithBiometryEnabled
        viewModel.preferences.isFingerprint = enabled
        var value: SettingsComponent2.State
        do {
            value = uiState.value
        } while (!uiState.compareAndSet(value, value.copy(isSignInWithBiometryEnabled = enabled)))
    }

    override fun onDocumentsClick() {
        onClose()
    }
}

package settings3

import components.SettingsComponent
import context.ComponentEnvironment
import flow.StateSource
import my.beeline.hub.data.WebViewType
import webpage.FullScreenWebPageScreen

/**
 * Binds the settings screen actions to a SettingsViewModel kept in the instance keeper of the
 * component environment.
 */
class ApplicationSettingsComponent(
    private val componentContext: ComponentEnvironment,
    deps: SettingsViewModel.SettingsViewModelDependencies,
    private val onClose: () -> Unit,
) : SettingsComponent, ComponentEnvironment by componentContext {

    private val store: SettingsViewModel

    override val state: StateSource<SettingsComponent.SettingsState>

    init {
        // reuse the view model kept across configuration changes, or create and keep a new one
        val instanceKeeper = componentContext.instanceKeeper
        // The view model class is the key, so only one SettingsViewModel is kept per component
        // environment.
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
            // Storing the new instance lets a recreated component get the same view model and
            // state back.
            instanceKeeper.put(key, viewModel)
        }
        store = viewModel
        state = store.uiState
    }

    override fun onChangePinClick() {
        val viewModel = store
        val settings = viewModel.settingsRepository.getSettings()
        // When a user profile is already cached, it is applied right away; otherwise the settings
        // are loaded in the view model scope.
        if (settings?.userProfile != null) {
            viewModel.applySettings(settings)
            return
        }
        val task = SettingsLoadTask(viewModel, null)
        CoroutineBuilders.launch(viewModel.scope, null, null, task, 3)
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
        val uiState = viewModel.mutableUiState
        val pushEnabled = uiState.value.isPushEnabled
        // only toggle while the request body still matches the displayed push state
        if (viewModel.postBody.isClientPushAllowed == pushEnabled) {
            var value: SettingsComponent.SettingsState
            // The compare-and-set loop marks the update as running without losing a state change
            // made at the same time.
            do {
                value = uiState.value
            } while (!uiState.compareAndSet(value, value.copy(isPushUpdating = true)))
            val postBody = viewModel.postBody
            // The request body and the stored preference are both set to the flipped value before
            // the update task is launched.
            val enabled = !pushEnabled
            postBody.isClientPushAllowed = enabled
            viewModel.settingsRepository.setAppNotificationEnabled(enabled)
            val task = PushSettingsUpdateTask(viewModel, null)
            CoroutineBuilders.launch(viewModel.scope, null, null, task, 3)
        }
    }

    override fun onFingerprintToggle() {
        val viewModel = store
        val uiState = viewModel.mutableUiState
        val enabled = !uiState.value.isFingerprintEnabled
        viewModel.settingsRepository.setFingerprint(enabled)
        var value: SettingsComponent.SettingsState
        // Retries until the flag is set on the latest state, so changes made at the same time to
        // other fields are kept.
        do {
            value = uiState.value
        } while (!uiState.compareAndSet(value, value.copy(isFingerprintEnabled = enabled)))
    }

    override fun onDocumentsClick() {
        onClose()
    }
}

/*
 * Decides the app's first root screen at launch. Construction shows a loading screen, then one
 * coroutine installs the security provider, refreshes localization and runs the force-update
 * check. A deeplink popped from the holder at construction takes priority over the update
 * response; otherwise a forced update, PIN, language chooser, onboarding or login screen becomes
 * the new root chain. Failures in that chain become a network, server or generic error state whose
 * retry action reruns the whole session. Deeplinks that require logging out first are sent through
 * showLogoutDialog, and the UI answers with continueDeeplinkProcess or cancelDeeplinkProcess.
 */
package my.beeline.hub.feature.root

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.data.ErrorItem
import my.beeline.hub.data.State
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.models.force_update.CheckUpdateResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.force_update.ForceUpdateRepository
import my.beeline.hub.deeplink.DeeplinkAuthType
import my.beeline.hub.deeplink.DeeplinkHandler
import my.beeline.hub.deeplink.DeeplinkHandlerResolver
import my.beeline.hub.deeplink.DeeplinkHolder
import my.beeline.hub.localization.LocalizationCacheUpdater
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation2.Screens
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.performance.shared.PerformanceService
import my.beeline.hub.security.SecurityProviderInstaller
import my.beeline.hub.trace.AuthorizedLaunchToPinTrace
import my.beeline.hub.ui.loading.LoadingScreen
import my.beeline.hub.ui.login.LoginScreen
import my.beeline.hub.utils.LocaleUtils

class RootViewModel(
    private val preferences: Preferences,
    private val router: Router,
    private val authManager: AuthManager,
    private val userAgent: UserAgent,
    private val checkUpdateRepository: ForceUpdateRepository,
    private val localizationCacheUpdater: LocalizationCacheUpdater,
    private val deeplinkHandlerResolver: DeeplinkHandlerResolver,
    private val deeplinkHolder: DeeplinkHolder,
    private val securityProviderInstaller: SecurityProviderInstaller,
    private val analyticsReporter: AnalyticsReporter,
    private val performanceService: PerformanceService,
    private val errorHandler: BaseErrorHandler,
) : ViewModel() {

    /**
     * Popped once at construction, so the holder no longer has it; saveDeeplink puts it back for
     * after sign-in. Retries through newSession reuse this same value.
     */
    private val initialDeeplink: String? = deeplinkHolder.popDeeplink()
    /**
     * Starts as Loading; routing paths emit Success and caught failures emit Error for the UI to
     * observe.
     */
    private val checkUpdateState = MutableStateFlow<State<Unit>>(State.Loading())
    val checkUpdateFlow: StateFlow<State<Unit>> = checkUpdateState.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so a deeplink emitted while nothing collects is
     * dropped.
     */
    private val logoutDialogEvents = MutableSharedFlow<String>()
    val showLogoutDialog: SharedFlow<String> = logoutDialogEvents.asSharedFlow()

    init {
        // Cancelled only on the not-authorized branch of routeToStartScreen.
        performanceService.startTrace(trace = AuthorizedLaunchToPinTrace)
        // Gives the user a root screen while the asynchronous session work picks the real one.
        router.newRootChain(LoadingScreen())
        newSession()
    }

    /**
     * Called from init and from each error's retry lambda. Every call launches a new coroutine,
     * and a retry does not reset checkUpdateState to Loading first.
     */
    private fun newSession() {
        viewModelScope.launch {
            try {
                securityProviderInstaller.installIfNeeded()
                loadLocalization()
                // Steps run in order, so an exception from the installer or from localization
                // skips the update check and routing.
                sendNextScreen(checkUpdateRepository.checkUpdate())
            } catch (e: Exception) {
                when {
                    // Checks run in order, so an exception matching both the network and server
                    // predicates is shown as a network error.
                    errorHandler.isNetworkError(e) -> showNetworkError()
                    errorHandler.isServerError(e) -> showServerError()
                    else -> showNoDataError()
                }
            }
        }
        // Runs on the calling thread without waiting for the launched work to finish.
        userAgent.setFreshSession()
    }

    /**
     * A saved app language takes precedence; LocaleUtils.language is used only when none is
     * stored.
     */
    private suspend fun loadLocalization() =
        localizationCacheUpdater.update(preferences.appLanguageFromPrefs ?: LocaleUtils.language)

    /**
     * A held deeplink bypasses the update response entirely, so even an UPDATE_FORCE response is
     * neither stored nor shown. A null response routes to the start screen without saving
     * anything.
     */
    private suspend fun sendNextScreen(response: CheckUpdateResponse?) {
        val deeplink = initialDeeplink
        if (deeplink != null) {
            openDeeplink(deeplink)
            return
        }
        if (response == null) {
            routeToStartScreen()
            return
        }
        preferences.setForeUpdateModel(response)
        preferences.setCheckedVersionName(response.recommendedVersion)
        // Any state other than exactly UPDATE_FORCE falls through to the normal start screen.
        if (response.state == "UPDATE_FORCE") {
            router.newRootChain(Screens.forceUpdate())
            checkUpdateState.emit(State.Success(Unit))
        } else {
            routeToStartScreen()
        }
    }

    private suspend fun showNetworkError() {
        checkUpdateState.emit(
            State.Error(
                ErrorItem(
                    R.string.no_internet_alert,
                    R.string.no_internet_alert_details,
                    R.drawable.error_kraken,
                    R.string.update,
                ) { newSession() }
            )
        )
    }

    private suspend fun showNoDataError() {
        checkUpdateState.emit(
            State.Error(
                ErrorItem(
                    R.string.no_data,
                    null,
                    null,
                    R.string.update,
                ) { newSession() }
            )
        )
    }

    private suspend fun showServerError() {
        checkUpdateState.emit(
            State.Error(
                ErrorItem(
                    R.string.server_error_alert,
                    R.string.server_error_alert_details,
                    R.drawable.error_kraken,
                    R.string.update,
                ) { newSession() }
            )
        )
    }

    private suspend fun openDeeplink(deeplink: String) {
        try {
            val currentDeeplinkHandler: DeeplinkHandler =
                requireNotNull(deeplinkHandlerResolver.resolve(deeplink))
            when (currentDeeplinkHandler.authType) {
                DeeplinkAuthType.AUTH -> {
                    if (authManager.isAuthorized()) {
                        router.newRootChain(requireNotNull(currentDeeplinkHandler.createScreen(deeplink)))
                    } else {
                        // Saved back so it can be opened after sign-in, while the user goes
                        // through the start flow.
                        deeplinkHolder.saveDeeplink(deeplink)
                        routeToStartScreen()
                    }
                }

                DeeplinkAuthType.EXCLUDED -> {
                    router.newRootChain(requireNotNull(currentDeeplinkHandler.createScreen(deeplink)))
                }

                DeeplinkAuthType.NON_AUTH -> {
                    // a logged-in user has to confirm logout before this deeplink is opened
                    if (!authManager.isLogined()) {
                        router.newRootChain(requireNotNull(currentDeeplinkHandler.createScreen(deeplink)))
                    } else {
                        logoutDialogEvents.emit(deeplink)
                    }
                }
            }
            // Reached only when a handler resolved and its screen was opened or deferred; any
            // exception above, including a null resolve or screen failing requireNotNull, falls through to
            // the generic deeplink route below.
            return
        } catch (_: Exception) {
        }

        // Fallback for unresolved or failing deeplinks. An authorized user gets the generic
        // DeepLinkScreen; otherwise the deeplink is kept for later.
        if (authManager.isAuthorized()) {
            router.newRootChain(DeepLinkScreen(deeplink))
        } else {
            deeplinkHolder.saveDeeplink(deeplink)
            routeToStartScreen()
        }
    }

    private suspend fun routeToStartScreen() {
        // Only the not-authorized branch clears stored session data via logout before picking the
        // first-run or login screen.
        if (preferences.isAuth) {
            router.newRootChain(Screens.pin())
            checkUpdateState.emit(State.Success(Unit))
        } else {
            performanceService.cancelTrace(AuthorizedLaunchToPinTrace)
            preferences.logout()
            // For example, if the tutorial has not been shown and no language is saved, the
            // language chooser opens; with a saved language, onboarding opens.
            if (!preferences.isTutorialShown) {
                if (preferences.appLanguageFromPrefs == null) {
                    router.newRootChain(Screens.languageChooser())
                } else {
                    router.newRootChain(Screens.onboarding())
                }
                checkUpdateState.emit(State.Success(Unit))
            } else {
                router.newRootChain(LoginScreen())
                checkUpdateState.emit(State.Success(Unit))
            }
        }
    }

    /**
     * Declining the logout dialog drops the deeplink and picks the normal start screen.
     */
    fun cancelDeeplinkProcess() {
        viewModelScope.launch {
            routeToStartScreen()
        }
    }

    /**
     * Logout happens first and stays in effect even when the handler or screen is null; in that
     * case return@launch leaves the root chain as it was.
     */
    fun continueDeeplinkProcess(deeplink: String) {
        viewModelScope.launch {
            preferences.logout()
            val currentDeeplinkHandler: DeeplinkHandler =
                deeplinkHandlerResolver.resolve(deeplink) ?: return@launch
            router.newRootChain(currentDeeplinkHandler.createScreen(deeplink) ?: return@launch)
        }
    }
}

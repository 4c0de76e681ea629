/*
 * Backs a settings screen: it loads the user's settings from a repository by phone number, caches
 * them in preferences, and spreads them into Compose state and SettingsAction events on a shared
 * flow that replays only the latest event. Stored settings are shown first through
 * processSettings, and a network fetch then replaces them. Push, language and region changes edit
 * one shared postBody and post it, and the answer goes through processSettings again. A language
 * switch is reported only when tempSelectedLanguage has been set beforehand. Logout prompts travel
 * through a channel, so each one reaches a single collector.
 */
package my.beeline.hub.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import my.beeline.data.settings.NewSettingsRepository
import my.beeline.data.settings.SettingsResponse
import tariff.AccessType
import my.beeline.hub.beta.BetaService
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.settings.Language
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.data.models.settings.SettingsPostBody
import my.beeline.hub.data.models.settings.User
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.AuthCoroutineRepository
import my.beeline.hub.localization.LocalizationCacheUpdater
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel

class NewSettingsViewModel(private val preferences: Preferences, private val authCoroutineRepository: AuthCoroutineRepository, private val baseErrorHandler: BaseErrorHandler, private val localizationManager: LocalizationManager, private val localizationCacheUpdater: LocalizationCacheUpdater, private val notificationSystemService: NotificationSystemService, private val settingsRepository: NewSettingsRepository, private val betaService: BetaService) : BaseViewModel() {

    sealed class SettingsAction {

        data object LogOut : SettingsAction()

        class Loading(val isLoad: Boolean) : SettingsAction()

        class ErrorStatus(val error: Exception) : SettingsAction()

        class SettingsData(val data: SettingsResponse) : SettingsAction()

        class NotificationsList(val displayItems: List<DisplayItem>) : SettingsAction()

        class UpdateLocalization(val lang: String) : SettingsAction()
    }

    /**
     * Set by init and handleNotSystemNotificationsStatus, then reused as it stands by
     * onSwipeToRefresh.
     */
    var notificationsEnabled: Boolean? = null

    /**
     * Replays the last profile to a new collector.
     */
    internal val user = MutableSharedFlow<User>(1)

    /**
     * While this stays null, updateLocalization returns early and no UpdateLocalization action is
     * sent.
     */
    var tempSelectedLanguage: String? = null

    var clientInitials: String by mutableStateOf("")
    var clientFullName: String by mutableStateOf("")
    var clientIIN: String by mutableStateOf("")
    var isClientVerified: Boolean? by mutableStateOf(null)

    /**
     * With a replay of one, a collector that subscribes late sees only the most recent action, not
     * the whole sequence.
     */
    private val actions = MutableSharedFlow<SettingsAction>(1)
    val settingsActionFlow: SharedFlow<SettingsAction> = actions.asSharedFlow()
    /**
     * Goes true when a post starts, and goes false again in processSettings or
     * handleSettingsException.
     */
    private val blockedUiState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var blockedUiFlow: StateFlow<Boolean> = blockedUiState.asStateFlow()

    private val languageChannel = Channel<String>()
    /**
     * Not reset between posts, so a region change also sends any language picked earlier.
     */
    private var postBody = SettingsPostBody()

    var availableLanguages: List<Language> = emptyList()

    var selectedLanguage: Flow<String> = languageChannel.receiveAsFlow()

    /**
     * A rendezvous channel: send suspends until the screen collects the value.
     */
    private val logoutChannel = Channel<Unit>()

    val logoutResource: Flow<Unit>
        get() = logoutChannel.receiveAsFlow()

    /** This version's settings answer carries no view type, so no switch is emitted. */
    val settingsFlow: Flow<ViewTypeChange> = emptyFlow()

    init {
        // Show cached settings right away when a profile is already stored
        val settings = preferences.settings
        // Without a stored profile the screen stays empty until getSettingsData answers.
        if (settings?.userProfile != null) {
            processSettings(settings)
        }
    }

    fun getSettingsData() {
        viewModelScope.launch {
            actions.emit(SettingsAction.Loading(true))

            try {
                val data = settingsRepository.getSettings(preferences.phoneNumber)
                actions.emit(SettingsAction.Loading(false))
                // The answer is cached before it is processed, so later calls to init or
                // onViewCreated show it again.
                preferences.settings = data
                processSettings(data)
            } catch (e: Exception) {
                actions.emit(SettingsAction.Loading(false))
                actions.emit(SettingsAction.ErrorStatus(baseErrorHandler.handleError(e)))
            }
        }
    }

    private fun processSettings(response: SettingsResponse) {
        // Runs in its own coroutine, so when postSettings calls it, Loading(false) can be emitted
        // before SettingsData.
        viewModelScope.launch {
            availableLanguages = response.availableLanguages
            setUIProfileInfo(response)
            actions.emit(SettingsAction.SettingsData(response))
            // postBody.language stays null until changeLanguage runs, so plain loads never refresh
            // the localization.
            updateLocalization(postBody.language)
            blockedUiState.emit(false)
        }
    }

    private fun setUIProfileInfo(response: SettingsResponse) {
        val userProfile = response.userProfile ?: return
        user.tryEmit(userProfile)
        // A second name "Smith" and a first name "John" give the initials "SJ", and a missing part
        // adds nothing.
        val secondNameInitial = userProfile.secondName?.take(1) ?: ""
        val firstNameInitial = userProfile.firstName?.take(1) ?: ""
        clientInitials = secondNameInitial + firstNameInitial
        // Accounts whose stored access type is FTTB show the localized "login" text in place of a
        // person's name.
        clientFullName = if (preferences.viewType == AccessType.FTTB) localizationManager.getString("login") else userProfile.fullName
        // If there is no "iin" entry, or it has no value, the field is left empty.
        clientIIN = userProfile.info?.get("iin")?.value ?: ""
        isClientVerified = userProfile.identified ?: false
    }

    // Refreshes the cached localization, then reports the language picked by the user
    private suspend fun updateLocalization(lang: String?) {
        if (lang == null) return
        // Both the posted language and the user's pick must be present before the cache is
        // refreshed.
        val selected = tempSelectedLanguage ?: return
        showProgress()
        try {
            actions.emit(SettingsAction.Loading(true))
            localizationCacheUpdater.update(lang, true)
            actions.emit(SettingsAction.Loading(false))
        } catch (e: Exception) {
            actions.emit(SettingsAction.Loading(false))
            actions.emit(SettingsAction.ErrorStatus(baseErrorHandler.handleError(e)))
            // On failure the progress is hidden and the method returns, so no UpdateLocalization
            // is sent.
            hideProgress()
            return
        }
        hideProgress()
        actions.emit(SettingsAction.UpdateLocalization(selected))
    }

    private fun handleSettingsException() {
        viewModelScope.launch {
            blockedUiState.emit(false)
        }
    }

    fun onPushSendAllowedChanged(checked: Boolean) {
        // A toggle that matches the current value sends nothing. The preference is saved before
        // the post, so it stays saved even if the request fails.
        if (postBody.isClientPushAllowed != checked) {
            postBody.isClientPushAllowed = checked
            preferences.setAppNotificationEnabled(checked)
            postSettings()
        }
    }

    fun onSwipeToRefresh() {
        init(notificationsEnabled)
    }

    fun init(areNotificationsEnabled: Boolean?) {
        notificationsEnabled = areNotificationsEnabled
        // The cached settings are shown first, then a fresh fetch runs.
        preferences.settings?.let { processSettings(it) }
        getSettingsData()
    }

    /** The page shows the stored settings again; loading waits for the logged-in state. */
    fun onViewCreated() {
        preferences.settings?.let { processSettings(it) }
    }

    /** The app's own push setting, as stored. */
    fun getNotificationsEnabledFlow(): Flow<Resource<Boolean>> = flow {
        emit(Resource.loading())
        emit(Resource.success(preferences.appNotificationEnabled()))
    }

    /** The app's push setting counts only while the system shows the app's notifications. */
    fun handleNotSystemNotificationsStatus(enabled: Boolean, areNotificationsShowing: () -> Boolean) {
        // With enabled true but the system hiding the app's notifications, the result is false.
        // When enabled is false, the lambda is never called.
        notificationsEnabled = enabled && areNotificationsShowing()
    }

    private fun postSettings() {
        viewModelScope.launch {
            // The UI stays blocked until the answer has been processed or the error handler clears
            // it.
            blockedUiState.emit(true)
            actions.emit(SettingsAction.Loading(true))
            try {
                processSettings(
                    settingsRepository.postSettings(
                        notificationSystemService.isEnabled,
                        preferences.phoneNumber,
                        postBody
                    )
                )
                actions.emit(SettingsAction.Loading(false))
            } catch (e: Exception) {
                // Clears the blocked UI in a separate coroutine, because processSettings never ran
                // on this path.
                handleSettingsException()
                actions.emit(SettingsAction.Loading(false))
                actions.emit(SettingsAction.ErrorStatus(baseErrorHandler.handleError(e)))

            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            try {
                actions.emit(SettingsAction.Loading(true))
                authCoroutineRepository.logout()
                // LogOut is emitted before Loading(false), and a failed logout never emits it.
                actions.emit(SettingsAction.LogOut)
                actions.emit(SettingsAction.Loading(false))
            } catch (e: Exception) {
                actions.emit(SettingsAction.Loading(false))
                actions.emit(SettingsAction.ErrorStatus(baseErrorHandler.handleError(e)))
            }
        }
    }

    fun changeLanguage(language: Language) {
        // The code stays in postBody and goes out again with every later post.
        postBody.language = language.code
        postSettings()
    }

    fun changeRegion(region: Region) {
        postBody.region = region.code
        postSettings()
    }

    fun showLogOutDialog() {
        viewModelScope.launch {
            logoutChannel.send(Unit)
        }
    }
}

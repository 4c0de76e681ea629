/*
 * Holds the settings screen state and its one-shot events. On creation it builds the initial state
 * from translated strings and the access type, then fetches settings for the phone number. A
 * success stores the beta flag and goes through applyResponse; a failure sets isError.
 * applyResponse marks the user's language, ends loading and rebuilds postBody, which
 * changeLanguage posts later. The extension jobs in this package update state and emit on the
 * internal flows, while the UI sees read-only views of them.
 */
package settings.content

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.models.settings.SettingsPostBody
import my.beeline.hub.data.models.settings.User
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.settings.api.components.SettingsComponent
import my.beeline.hub.settings.adapter.SettingsTab
import app.viewmodel2.ScopedViewModel
import localization.Translator
import auth.LogoutUseCase
import prefs.beta.BetaPreferences
import settings2.SettingsModule
import settings2.SettingsFetcher.SettingsFetchResult.Error as FetchErrorResult
import settings2.SettingsFetcher.SettingsFetchResult.Success as FetchSuccessResult
import tariff.AccessType

internal class SettingsViewModel(
    internal val resources: Translator,
    internal val authRepository: LogoutUseCase,
    internal val preferences: Preferences,
    private val appPreferences: BetaPreferences,
    internal val notificationService: NotificationSystemService,
    internal val repositories: SettingsModule
) : ScopedViewModel() {
    /**
     * Starts loading with no languages and no current language; isNotificationEnabled is read once
     * here, and applyResponse does not refresh it.
     */
    internal val state = MutableStateFlow(
        SettingsComponent.State2(
            localization = SettingsComponent.State2.Localization(
                tabsTitle = when (preferences.viewType) {
                    // FULL_AGNOSTIC, AGNOSTIC and FTTB users get only the application title, in
                    // the same order as settingsTabs below.
                    AccessType.FULL_AGNOSTIC, AccessType.AGNOSTIC, AccessType.FTTB -> listOf(resources.translate("settings.header.application.button.text"))
                    else -> listOf(
                        resources.translate("settings.header.profile.button.text"),
                        resources.translate("settings.header.application.button.text")
                    )
                },
                logoutButtonText = resources.translate("logout_button"),
                logoutDescriptionText = resources.translate("exit_title"),
                logoutPositiveText = resources.translate("ok"),
                logoutDismissText = resources.translate("cancel"),
                errorText = resources.translate("settings.toast.error"),
                selectLanguageText = resources.translate("select_language"),
                notificationTitleText = resources.translate("notifications.are.off"),
                notificationSubtitleText = resources.translate("notifications.settings.activate")
            ),
            settingsTabs = when (preferences.viewType) {
                AccessType.FULL_AGNOSTIC, AccessType.AGNOSTIC, AccessType.FTTB -> listOf(SettingsTab.APPLICATION)
                else -> listOf(SettingsTab.PROFILE, SettingsTab.APPLICATION)
            },
            availableLanguages = emptyList(),
            isNotificationEnabled = notificationService.isEnabled(),
            currentLanguage = null,
            isError = false,
            isLoading = true,
            preferences = preferences
        )
    )
    val uiState: StateFlow<SettingsComponent.State2> = state.asStateFlow()

    /**
     * Neither flow has replay or buffer, so emit waits for the current collectors, and an event
     * emitted with no collector is lost.
     */
    internal val languageDialogEvents = MutableSharedFlow<Unit>()
    val languageDialogFlow: SharedFlow<Unit> = languageDialogEvents.asSharedFlow()
    internal val languageChangedEvents = MutableSharedFlow<String>()
    val languageChangedFlow: SharedFlow<String> = languageChangedEvents.asSharedFlow()

    /**
     * Last user profile from a response; null until one is applied.
     */
    private var user: User? = null
    /**
     * Starts empty; changeLanguage posts whatever is here, so before a successful response it
     * sends this default.
     */
    internal var postBody: SettingsPostBody = SettingsPostBody()

    init {
        scope.launch {
            val result = repositories.fetcher.fetchSettings(preferences.phoneNumber)
            when (result) {
                is FetchSuccessResult -> {
                    val settings = result.settingsData
                    val beta = settings.hasBetaAccess
                    if (beta != null) {
                        // The local is_enabled key is overwritten only when the server sends a
                        // beta flag; apply writes it in the background.
                        val editor = appPreferences.preferences.edit()
                        editor.putBoolean("is_enabled", beta)
                        editor.apply()
                    }
                    applyResponse(settings)
                }

                // The error result is compared by equality as a single object; loading stays true.
                FetchErrorResult -> state.update {
                    it.copy(isError = true)
                }
            }
        }
    }

    internal fun applyResponse(response: SettingsResponse) {
        user = response.userProfile
        // Example: user language "EN" and codes ["ru", "en"] mark the "en" entry selected, because
        // the match ignores case, and make it currentLanguage. With no match or no user, the list,
        // current language and loading flag stay as they were.
        user?.language?.let { language ->
            response.availableLanguages.forEach {
                if (language.equals(it.code, ignoreCase = true)) {
                    it.selected = true
                    state.update { state ->
                        state.copy(
                            isLoading = false,
                            currentLanguage = it,
                            availableLanguages = response.availableLanguages
                        )
                    }
                }
            }
        }
        // postBody is rebuilt only when a user is present, taking the FCM token and the system
        // push state at this moment; otherwise the previous body stays.
        user?.let { user ->
            postBody = SettingsPostBody(
                user = user,
                fcmId = preferences.fcmToken,
                isClientPushAllowed = response.isClientPushAllowed,
                isSystemPushAllowed = notificationService.isEnabled()
            )
        }
    }

    /**
     * Bundles the constructor arguments so the component can build the view model inside the
     * instance keeper.
     */
    class SettingsDependencies(
        val resources: Translator,
        val authRepository: LogoutUseCase,
        val preferences: Preferences,
        val appPreferences: BetaPreferences,
        val notificationService: NotificationSystemService,
        val repositories: SettingsModule,
    )
}

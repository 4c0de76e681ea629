/*
 * Changes the app language by posting the current settings. Only on success does it refresh state
 * from the response, store the language code (defaulting to "ru") and announce it on
 * languageChangedEvents; on failure it sets isError and announces nothing.
 */
package settings.content

import kotlinx.coroutines.flow.update
import my.beeline.hub.data.models.settings.Language
import settings2.SettingsPoster.SettingsPostResult.Error as PostErrorResult
import settings2.SettingsPoster.SettingsPostResult.Success as PostSuccessResult

internal suspend fun SettingsViewModel.changeLanguage(language: Language) {
    val result = repositories.poster.postSettings(
        notificationService.isEnabled(),
        preferences.phoneNumber,
        postBody
    )
    when (result) {
        is PostSuccessResult -> {
            applyResponse(result.settingsData)
            val code = language.code ?: "ru"
            repositories.preferencesHolder.apply {
                // Inside apply, this.preferences is the holder's preferences, not the view
                // model's.
                this.preferences.appLanguage = code
                clock.update(code, true)
            }
        }

        is PostErrorResult -> {
            state.update { it.copy(isError = true) }
            return
        }
    }
    // With no collector at that moment, the code is not delivered.
    languageChangedEvents.emit(language.code ?: "ru")
}

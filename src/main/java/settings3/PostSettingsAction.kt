package settings3

import kotlinx.coroutines.flow.update
import settings2.SettingsPoster.SettingsPostResult

internal class PostSettingsAction(
    private val viewModel: SettingsViewModel,
) {

    /**
     * Posts current notification status and phone number with the pending body; success reloads
     * settings from the response.
     */
    suspend operator fun invoke() {
        val settingsPoster = viewModel.settingsRepository.poster
        val notificationsEnabled = viewModel.notificationStatus.isEnabled()
        val phoneNumber = viewModel.preferences.phoneNumber
        val resultData = settingsPoster.postSettings(
            notificationsEnabled = notificationsEnabled,
            phoneNumber = phoneNumber,
            settings = viewModel.settingsPostBody,
        )

        when (resultData) {
            is SettingsPostResult.PostErrorResult -> {
                // copy() with no arguments changes no field, so on error the state keeps its
                // previous values.
                viewModel.state.update {
                    it.copy()
                }
            }

            is SettingsPostResult.PostSuccessResult -> {
                viewModel.onSettingsLoaded(settingsData = resultData.settingsData)
            }
        }
    }

}

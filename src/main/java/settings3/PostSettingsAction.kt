/*
 * Posts the view model's settings body for the stored phone number and applies the result to the
 * view model. Success hands the returned data to onSettingsLoaded. An error sets the state to a
 * copy of itself.
 */
package settings3

import feature.components.SettingsComponent2
import kotlinx.coroutines.flow.update
import settings2.SettingsPoster.SettingsPostResult

internal class PostSettingsAction(
    private val viewModel: SettingsViewModel,
) {

    suspend operator fun invoke() {
        val settingsPoster = viewModel.settingsRepository.poster
        // The notification flag is sent as isPatch, so whether notifications are enabled decides
        // the kind of post.
        val notificationsEnabled = viewModel.notificationService.isEnabled()
        val phoneNumber = viewModel.preferences.phoneNumber
        val resultData = settingsPoster.postSettings(
            isPatch = notificationsEnabled,
            msisdn = phoneNumber,
            settings = viewModel.postBody,
        )

        when (resultData) {
            is SettingsPostResult.Error -> {
                // The cast throws ClassCastException if the state holds anything other than a
                // SettingsComponent2.State.
                viewModel.state.update {
                    (it as SettingsComponent2.State).copy()
                }
            }

            is SettingsPostResult.Success -> {
                viewModel.onSettingsLoaded(resultData.settingsData)
            }
        }
    }

}

/*
 * Fetches settings for the stored phone number and applies the result. Success passes the data to
 * onSettingsLoaded. An error replaces the state with a copy of itself that has no field changed.
 */
package settings3

import feature.components.SettingsComponent2
import kotlinx.coroutines.flow.update
import settings2.SettingsFetcher.SettingsFetchResult

internal class UpdateSettingsDataAction(
    private val viewModel: SettingsViewModel,
) {

    suspend operator fun invoke() {
        val settingsFetcher = viewModel.settingsRepository.fetcher
        val phoneNumber = viewModel.preferences.phoneNumber
        val settingsDataResult = settingsFetcher
            .fetchSettings(msisdn = phoneNumber)

        when (settingsDataResult) {
            is SettingsFetchResult.Error -> {
                // The cast assumes the state holds a SettingsComponent2.State; any other value
                // throws ClassCastException.
                viewModel.state.update {
                    (it as SettingsComponent2.State).copy()
                }
            }

            is SettingsFetchResult.Success -> {
                viewModel.onSettingsLoaded(settingsDataResult.settingsData)
            }
        }
    }

}

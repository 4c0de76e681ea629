/*
 * Settings read and update calls for an account, each returning LiveData of loading, success or
 * error resources.
 */
package my.beeline.hub.data.repository.core.settings

import androidx.lifecycle.LiveData
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.settings.SettingsPostBody

interface SettingsRepository {
    fun getSettings(account: String): LiveData<Resource<SettingsResponse>>
    fun postSettings(account: String, body: SettingsPostBody): LiveData<Resource<SettingsResponse>>
}

package my.beeline.hub.data.repository.core.config

import configapi.ConfigApi
import my.beeline.hub.data.preferences.Preferences

class ConfigRepositoryImpl(
    val api: ConfigApi,
    val preferences: Preferences
) : ConfigRepository {

    override suspend fun getTransportConfig() {
        api.getTransportConfig().also {
            // The whole response is stored as its toString() text, so readers of transportRegions
            // depend on that string form.
            preferences.transportRegions = it.toString()
        }
    }
}

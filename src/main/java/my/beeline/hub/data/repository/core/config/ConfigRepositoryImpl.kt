/*
 * Fetches the transport configuration from the API and saves its toString form as transport
 * regions in preferences, returning nothing.
 */
package my.beeline.hub.data.repository.core.config

import app.velvivia.api.VelviViaApi
import my.beeline.hub.data.preferences.Preferences

class ConfigRepositoryImpl(
    val api: VelviViaApi,
    val preferences: Preferences
) : ConfigRepository {

    override suspend fun getTransportConfig() {
        api.getTransportConfig().also {
            preferences.setTransportRegions(it.toString())
        }
    }
}

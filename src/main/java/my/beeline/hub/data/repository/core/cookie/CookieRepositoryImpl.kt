/*
 * Fetches the cookie config from the API and stores its string form in preferences.
 */
package my.beeline.hub.data.repository.core.cookie

import network.CookieApi
import my.beeline.hub.data.preferences.Preferences

class CookieRepositoryImpl(
    val api: CookieApi,
    val preferences: Preferences
) : CookieRepository {

    /**
     * Returns nothing, so callers read the stored config back from preferences.
     */
    override suspend fun getCookieConfig() {
        val cookieConfig = api.getCookieConfig().toString()
        preferences.setCookieConfig(cookieConfig)
    }
}

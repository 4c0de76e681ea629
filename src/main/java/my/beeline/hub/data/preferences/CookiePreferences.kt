/*
 * Declares read access to a parsed cookie config and to account identity values; only the raw
 * config string can be written.
 */
package my.beeline.hub.data.preferences

import my.beeline.hub.data.models.cookie.RemoteCookiesConfig

interface CookiePreferences {
    fun getCookieConfig(): RemoteCookiesConfig

    fun setCookieConfig(config: String)

    val phoneNumber: String

    val subAccount: String

    val authToken: String

    val idToken: String
}

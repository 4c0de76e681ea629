/*
 * Assembles an authorization request URL from the stored Mobile ID environment base plus an auth
 * segment, with fixed client, response type and scope values, this app's redirect URI, an optional
 * login hint, the current app language and the caller's trace id.
 */
package app.mobileid.di

import android.net.Uri
import app.endpoint.Environment2
import app.environment.Storage
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.mobileid.api.UrlBuilder

class AuthUrlBuilder(
    val urlProvider: UrlProvider,
    val storage: Storage,
    val preferences: Preferences
) : UrlBuilder {

    override fun buildUrl(loginHint: String?, traceId: String): String {
        val redirectUri = urlProvider.url
        val language = preferences.appLanguage

        // The stored base goes in as an already-encoded path with no scheme set, so the result
        // starts with that stored string followed by /auth.
        val uriBuilder = Uri.Builder()
            .encodedPath(storage.load(Environment2.MobileIdEnvironment.instance))
            .appendPath("auth")
            .appendQueryParameter("client_id", "my-beeline")
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("response_type", "code")

        // Without a hint the login_hint parameter is left out entirely rather than sent empty.
        loginHint?.let {
            uriBuilder.appendQueryParameter("login_hint", it)
        }

        return uriBuilder
            .appendQueryParameter("ui_locales", language)
            .appendQueryParameter("scope", "openid offline_access")
            .appendQueryParameter("trace_id", traceId)
            .build()
            .toString()
    }
}

/*
 * Builds a lenient JSON parser and a fixed set of request headers from one session's network
 * config, and computes both once when the client is constructed.
 */
package app.network2

import kotlinx.serialization.json.Json
import okhttp3.Headers
import kz.galritro.jalvirix.sdk.domain.config.NetworkConfig

class SessionApiClient(
    internal val sessionConfig: NetworkConfig,
) {
    internal val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        // Nulls or unknown enum values for non-null properties that have defaults are replaced by
        // those defaults.
        coerceInputValues = true
    }

    internal val headers: Headers = Headers.Builder()
        .add("session_id", sessionConfig.sessionId)
        .add("api_key", sessionConfig.apiKey ?: "YOUR_API_KEY")
        .apply {
            // The k-operation header is added only when operationType is non-null.
            sessionConfig.operationType?.let {
                add("k-operation", it)
            }
        }
        .build()
}

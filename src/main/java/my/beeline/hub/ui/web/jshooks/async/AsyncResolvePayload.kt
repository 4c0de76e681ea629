/*
 * Gson model for a successful async result, under key token.
 */
package my.beeline.hub.ui.web.jshooks.async

import com.google.gson.annotations.SerializedName

data class AsyncResolvePayload(
    @SerializedName("token")
    val token: String,
)

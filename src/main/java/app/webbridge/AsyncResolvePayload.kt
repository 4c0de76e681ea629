/*
 * Carries the token of a resolved request, declared non-null, under key token.
 */
package app.webbridge

import com.google.gson.annotations.SerializedName

data class AsyncResolvePayload(
    @SerializedName("token") val token: String
)

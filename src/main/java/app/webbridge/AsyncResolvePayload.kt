package app.webbridge

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Carries the token of a resolved async request, read from the "token" field.
 */
data class AsyncResolvePayload(
    @FieldAlias("token") val token: String
)

package app.webbridge

import app.annotations2.FieldAlias

/**
 * Carries the token of a resolved async request, read from the "token" field.
 */
data class AsyncResolvePayload(
    @FieldAlias("token") val token: String
)

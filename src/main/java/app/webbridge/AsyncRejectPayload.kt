package app.webbridge

import app.annotations2.FieldAlias

/**
 * Carries the error text of a rejected async request, read from the "error" field.
 */
data class AsyncRejectPayload(
    @FieldAlias("error") val errorMessage: String?
)

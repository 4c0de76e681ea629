package app.webbridge

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Carries the error text of a rejected async request, read from the "error" field.
 */
data class AsyncRejectPayload(
    @FieldAlias("error") val errorMessage: String?
)

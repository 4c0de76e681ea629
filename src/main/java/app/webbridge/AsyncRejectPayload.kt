/*
 * Carries the error message of a rejected request, read by Gson from the key error.
 */
package app.webbridge

import com.google.gson.annotations.SerializedName

data class AsyncRejectPayload(
    @SerializedName("error") val errorMessage: String?
)

/*
 * Gson model for a rejected async request, under key error.
 */
package my.beeline.hub.ui.web.jshooks.async

import com.google.gson.annotations.SerializedName

data class AsyncRejectPayload(
    @SerializedName("error")
    val errorMessage: String?,
)

/*
 * Gson model for the requestId field of incoming request params.
 */
package my.beeline.hub.ui.web.jshooks.async

import com.google.gson.annotations.SerializedName

data class AsyncRequestParams(
        @SerializedName("requestId")
        val requestId: Int,
)

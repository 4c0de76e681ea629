/*
 * Holds a request's numeric id for Gson; it is mutable and 0 unless set.
 */
package app.webbridge

import com.google.gson.annotations.SerializedName

data class AsyncRequestParams(
    @SerializedName("requestId") var requestId: Int = 0
)

package app.webbridge

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * requestId defaults to 0 when the field is not present.
 */
data class AsyncRequestParams(
    @FieldAlias("requestId") var requestId: Int = 0
)

package app.webbridge

import app.annotations2.FieldAlias

/**
 * requestId defaults to 0 when the field is not present.
 */
data class AsyncRequestParams(
    @FieldAlias("requestId") var requestId: Int = 0
)

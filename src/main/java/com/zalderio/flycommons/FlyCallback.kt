package com.zalderio.flycommons

import java.util.HashMap

/**
 * Result callback of the chat SDK's requests: success flag, the error on failure, and the
 * response data (message, data, http status, params) keyed as the SDK puts them.
 */
fun interface FlyCallback {
    fun flyResponse(isSuccess: Boolean, throwable: Throwable?, data: HashMap<String, Any>)
}

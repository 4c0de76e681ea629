/*
 * When invoked, reports failure to the callback with a FlyException. It holds the response's HTTP
 * message and code 801, and the map is passed along.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.DefaultResponse
import retrofit2.Response

class FailureResponseLambda(private val callback: FlyCallback, private val response: Response<DefaultResponse>, private val map: HashMap<String, Any>) : () -> Unit {
    override fun invoke() {
        val exception = FlyException(response.message(), 801)
        callback.flyResponse(false, exception, map)
    }
}

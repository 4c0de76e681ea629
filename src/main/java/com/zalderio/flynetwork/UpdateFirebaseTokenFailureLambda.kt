/*
 * Reports a token update whose body status was not 200 as a failure to the callback, with code 801
 * and the shared map.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.DefaultResponse
import java.util.HashMap
import retrofit2.Response

/**
 * Value Result of updateFirebaseTokenCoroutine
 * @param callback FlyCallback, response Response, map Hash map
 * */
class UpdateFirebaseTokenFailureLambda(
    private val callback: FlyCallback,
    private val response: Response<DefaultResponse>,
    private val map: HashMap<String, Any>
) : () -> Unit {
    override fun invoke() {
        // The message comes from the response body rather than response.message(), so it carries
        // the server's reason.
        val flyException = FlyException(response.body()!!.message!!, 801)
        callback.flyResponse(false, flyException, map)
    }
}

/*
 * Function object reporting a failed call-log creation: invoking it hands the callback false, a
 * FlyException carrying the HTTP response message with code 801, and the map.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.callupdate.CallLogUpdateResponse
import retrofit2.Response

class CreateCallLogFailureAction(
    private val callback: FlyCallback,
    private val response: Response<CallLogUpdateResponse>,
    private val map: HashMap<String, Any>
) : () -> Unit {
    override fun invoke() {
        callback.flyResponse(false,
            FlyException(response.message(), 801), map)
    }
}

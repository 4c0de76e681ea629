/*
 * Calls sdk.apiCalls.pinGetOtp with uniqueId, waits for the reply and reports to the callback on
 * the main thread. On a 2xx reply, the status, the message and uniqueId go into params. A body
 * status of 200 also adds the whole body as data and reports success. Non-2xx replies go to
 * sdk.apiCallFailure, and thrown exceptions go to sdk.apiCallException.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.exception.FlyException
import java.net.HttpURLConnection

internal suspend fun verifyOtp(
        callback: FlyCallback,
        sdk: FlyNetworkSdk,
        uniqueId: String,
        params:HashMap<String,Any> = HashMap()
) {
    try {
        val deferred =sdk.apiCalls .pinGetOtp(uniqueId)
        val response = deferred.await()
        if (response.isSuccessful) {
            LogMessage.d("FLyNetwork","#apicall verifyOTP  response success")
            // If the body, its status or its message is null, the !! operator throws here and the
            // outcome is reported through apiCallException rather than as a failure response.
            FlyExtensions.addHttpStatusCode(params,response.body()!!.status!!)
            FlyExtensions.addMessage(params,response.body()!!.message!!)
            FlyExtensions.addParams(params,uniqueId,"uniqueId")
            // For example, HTTP 200 with body status 401 leaves 401 in params but reports failure
            // with code 801.
            if (HttpURLConnection.HTTP_OK == response.body()!!.status!!) {
                FlyExtensions.addData(params,response.body()!!)
                sdk.executeCodeInMainThread {
                    callback.flyResponse(
                            true,
                            null, params
                    )
                }
            } else {
                sdk.executeCodeInMainThread {
                    callback.flyResponse(
                            false,
                            FlyException(response.message(), 801), params
                    )
                }
            }
        } else {
            LogMessage.d("FLyNetwork","#apicall verifyOTP  response failure")
            sdk.apiCallFailure(params,response.code(),response.message(),callback)
        }
    } catch (e: Exception) {
        LogMessage.d("FLyNetwork","#apicall verifyOTP  response Exception")
        sdk.apiCallException(e,params,callback)
    }

}

/*
 * This action sends the device id and token to the verify endpoint and reports the outcome only
 * through the callback, with the same map it was given.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage

/**
 * Verifies the access token of the device [uniqueId]; the callback gets the result on the main
 * thread ([VerifyFcmSuccess] or [VerifyFcmFailure]).
 */
internal class VerifyTokenAction(
    private val uniqueId: String,
    private val token: String,
    private val sdk: FlyNetworkSdk,
    private val map: HashMap<String, Any>,
    private val callback: FlyCallback
) {

    /**
     * This is a suspending function and must run in a coroutine. Its outcome goes to the callback,
     * never to a return value.
     */
    suspend fun invoke() {
        try {
            val params = hashMapOf<String, Any>("deviceId" to uniqueId, "token" to token)
            // The params are stored before the call, so the success, failure and exception paths
            // all carry them in the map.
            FlyExtensions.addParams(map, params)
            val response = sdk.apiCalls.verifyToken(params).await()
            // Success needs both an HTTP success code and a body status of 200. A 2xx response
            // with any other body status, or with no body, takes the failure path.
            if (response.isSuccessful && 200 == response.body()?.status) {
                LogMessage.d("FLyNetwork", "#apicall verifyToken response success")
                // The non-null assertion holds because the check above already read status from a
                // non-null body.
                FlyExtensions.addData(map, response.body()!!)
                sdk.executeCodeInMainThread(VerifyFcmSuccess(map, callback))
            } else {
                LogMessage.d("FLyNetwork", "#apicall verifyToken response failure")
                sdk.executeCodeInMainThread(VerifyFcmFailure(callback, response, map))
            }
        } catch (e: Exception) {
            // An exception from building or awaiting the request goes here with the same map and
            // callback.
            sdk.apiCallException(e, map, callback)
        }
    }
}

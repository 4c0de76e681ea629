/*
 * Calls the logout API and reports the result through the callback. On an HTTP success, the body's
 * status and message are copied into the map first. A body status of 200 also adds the body as
 * data and runs LogoutSuccessLambda on the main thread; any other status runs LogoutFailureLambda.
 * HTTP failures go to apiCallFailure and exceptions go to apiCallException.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addHttpStatusCode
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage

internal suspend fun FlyNetworkSdk.logoutCoroutine(flyNetworkSDK: FlyNetworkSdk, hashMap: HashMap<String, Any>, callback: FlyCallback) {
    try {
        val response = apiCalls.logout()
        if (response.isSuccessful) {
            LogMessage.d("FLyNetwork", "#apicall logout response success")
            // A null body, status or message throws here, so it is reported through the exception
            // path.
            hashMap.addHttpStatusCode(response.body()!!.status!!)
            hashMap.addMessage(response.body()!!.message!!)
            if (200 == response.body()!!.status) {
                hashMap.addData(response.body()!!)
                executeCodeInMainThread(LogoutSuccessLambda(hashMap, callback))
            } else {
                hashMap.addMessage(response.body()!!.message!!)
                executeCodeInMainThread(LogoutFailureLambda(callback, response, hashMap))
            }
        } else {
            LogMessage.d("FLyNetwork", "#apicall logout response failure")
            apiCallFailure(hashMap, response.code(), response.message(), callback)
        }
    } catch (exp: Exception) {
        LogMessage.d("FLyNetwork", "#apicall logout response exception")
        apiCallException(exp, hashMap, callback)
    }
}

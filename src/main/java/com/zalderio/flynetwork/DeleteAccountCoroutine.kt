/*
 * Sends a delete-account request with the user id and password, waits for it, and reports the
 * result through the callback. Success needs an HTTP success, a non-null body and a body status of
 * 200. In that case a message is added to the map and FlySuccessCallback runs on the main thread.
 * Any other result goes to apiCallFailure.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.zalderio.flynetwork.model.deleteaccount.DeleteAccountRequest

internal suspend fun FlyNetworkSdk.deleteAccountCoroutine(userId: String, password: String, flyNetworkSdk: FlyNetworkSdk, hashMap: HashMap<String, Any>, callback: FlyCallback) {
    try {
        val request = DeleteAccountRequest(userId, password)
        val response = apiCalls.deleteAccount(request).await()
        // A 2xx response with an empty body is reported like an HTTP failure, using the HTTP code.
        if (response.isSuccessful && response.body() != null) {
            if (200 == response.body()!!.status) {
                LogMessage.d("FLyNetwork", "#apicall deleteAccount response Success")
                hashMap.addMessage("Delete Account API Success")
                executeCodeInMainThread(FlySuccessCallback(hashMap, callback))
            } else {
                LogMessage.d("FLyNetwork", "#apicall deleteAccount failure response")
                apiCallFailure(hashMap, response.body()!!.status!!, response.body()!!.message!!, callback)
            }
        } else {
            LogMessage.d("FLyNetwork", "#apicall deleteAccount response failure")
            apiCallFailure(hashMap, response.code(), response.message(), callback)
        }
    } catch (exp: Exception) {
        LogMessage.d("FLyNetwork", "#apicall deleteAccount response Exception")
        // Any exception is reported as status 500 with the SDK's stored message, not the
        // exception's own text.
        val errorMessage = flyNetworkSdk.apiExceptionMessage
        apiCallFailure(hashMap, 500, errorMessage, callback)
    }
}

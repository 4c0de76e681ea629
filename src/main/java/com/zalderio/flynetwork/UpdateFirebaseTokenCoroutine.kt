/*
 * Sends the device token for the stored user and keeps a Prefs flag marking whether a token sync
 * is still pending. Once the request returns, the flag is set true and cleared only when the body
 * status is 200. A successful HTTP response is then split again by that body status: 200 leads to
 * the success lambda, anything else leads to the failure lambda. HTTP failures and exceptions go
 * to the SDK handlers.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addHttpStatusCode
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.addParams
import com.zalderio.flycommons.exception.FlyException
import java.net.HttpURLConnection
import java.util.HashMap

/**
 * Updates the Firebase client device token on Fly server
 *
 * @param map Hash Map containing the parameter and value
 * @param callback FlyCallback
 */
internal suspend fun updateFirebaseTokenCoroutine(
    deviceToken: String,
    map: HashMap<String, Any>,
    sdk: FlyNetworkSdk,
    callback: FlyCallback
) {
    try {
        val username = Prefs.getString("username")
        // A missing or empty stored username stops the call before any request, and the catch
        // reports it with code 802.
        if (username.isNullOrEmpty()) throw FlyException("User not registered yet", 802)

        val params = HashMap<String, String>()
        params["deviceToken"] = deviceToken
        params["deviceType"] = "android"
        map.addParams(params)

        val apiCalls = sdk.apiCalls
        val response = apiCalls.updateFirebaseToken(params)
        Prefs.save("is_fcm_token_sync_needed", true)

        if (response.isSuccessful) {
            LogMessage.d("FLyNetwork", "#apicall updateFirebaseToken response success")
            // The body's status is stored, not the HTTP code; for example, HTTP 200 with body
            // status 400 records 400 and takes the else branch.
            map.addHttpStatusCode(response.body()!!.status!!)
            map.addMessage(response.body()!!.message!!)
            when (response.body()!!.status) {
                HttpURLConnection.HTTP_OK -> {
                    Prefs.save("is_fcm_token_sync_needed", false)
                    map.addData(response)
                    sdk.executeCodeInMainThread(UpdateFirebaseTokenSuccessLambda(map, callback))
                }
                else -> {
                    map.addMessage(response.body()!!.message!!)
                    sdk.executeCodeInMainThread(UpdateFirebaseTokenFailureLambda(callback, response, map))
                }
            }
        } else {
            LogMessage.d("FLyNetwork", "#apicall updateFirebaseToken response failure")
            sdk.apiCallFailure(map, response.code(), response.message(), callback)
        }

    } catch (e: Exception) {
        LogMessage.d("FLyNetwork", "#apicall updateFirebaseToken response Exception")
        sdk.apiCallException(e, map, callback)
    }
}

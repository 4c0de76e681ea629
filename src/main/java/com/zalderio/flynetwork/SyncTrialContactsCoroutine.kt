/*
 * Posts the license key and username to the trial-contacts sync call and reports the outcome
 * through the callback. Success adds a fixed message to the shared map and passes
 * SyncTrialContactsResultLambda to the main-thread executor. An unsuccessful response goes to
 * sdk.apiCallFailure with its code and message, and thrown exceptions go to sdk.apiCallException.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.addMessage
import java.util.HashMap

/**
 * Operation SyncTrialContactsCoroutine
 * @param licenseKey text data, username text data, sdk FlyNetworkSdk object, map Hash map, callback FlyCallback
 * */
internal suspend fun syncTrialContactsCoroutine(
    licenseKey: String,
    username: String,
    sdk: FlyNetworkSdk,
    map: HashMap<String, Any>,
    callback: FlyCallback
) {
    try {
        val params = HashMap<String, String>()
        params["licenseKey"] = licenseKey
        params["username"] = username

        val apiCalls = sdk.apiCalls
        val response = apiCalls.syncTrialContacts(params)

        if (response.isSuccessful) {
            LogMessage.d("FLyNetwork", "#apicall syncTrialContacts response Success")
            // The response body is never read here, so the map gains only this fixed text and no
            // status code.
            map.addMessage("SyncTrialContacts API Success")
            sdk.executeCodeInMainThread(SyncTrialContactsResultLambda(map, callback))
        } else {
            LogMessage.d("FLyNetwork", "#apicall syncTrialContacts response failure")
            sdk.apiCallFailure(map, response.code(), response.message(), callback)
        }
    } catch (e: Exception) {
        LogMessage.d("FLyNetwork", "#apicall syncTrialContacts response Exception")
        sdk.apiCallException(e, map, callback)
    }
}

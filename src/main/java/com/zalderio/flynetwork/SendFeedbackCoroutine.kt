/*
 * Checks that the feedback arguments are non-empty, sends them with the Android release and
 * manufacturer through the SDK's API calls, and reports the outcome through the callback. On
 * success it fills the shared map with status, the server message, the description and the file
 * token, then passes SendFeedbackResultLambda to sdk.executeCodeInMainThread. An unsuccessful
 * response goes to sdk.apiCallFailure, and any thrown exception goes to sdk.apiCallException.
 */
package com.zalderio.flynetwork

import android.os.Build
import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.addHttpStatusCode
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.addParams
import com.zalderio.flycommons.exception.FlyException
import java.net.HttpURLConnection
import java.util.HashMap

/**
 * Operation SendFeedbackCoroutine
 * @param description text data, fileToken text data, message text data, sdk FlyNetworkSdk object, map Hash map, callback FlyCallback
 * */
internal suspend fun sendFeedbackCoroutine(
    description: String,
    fileToken: String,
    message: String,
    sdk: FlyNetworkSdk,
    map: HashMap<String, Any>,
    callback: FlyCallback
) {
    try {
        if (description.isEmpty() || fileToken.isEmpty() || message.isEmpty()) {
            // Thrown inside the try, so it ends in sdk.apiCallException with code 803 rather than
            // escaping to the caller; no request is sent.
            throw FlyException("Arguments cannot be empty", 803)
        }
        val apiCalls = sdk.apiCalls
        val response = apiCalls.sendFeedBack(
            "android",
            Build.VERSION.RELEASE,
            Build.MANUFACTURER,
            message, description,
            fileToken
        ).await()

        if (response.isSuccessful) {
            LogMessage.d("FLyNetwork", "#apicall sendFeedback response success")
            // A fixed 200 is stored for any successful code; for example, a 201 reply is still
            // recorded as 200.
            map.addHttpStatusCode(HttpURLConnection.HTTP_OK)
            map.addMessage(response.body()!!.message)
            map.addParams(description, "description")
            map.addParams(fileToken, "fileToken")
            sdk.executeCodeInMainThread(SendFeedbackResultLambda(map, callback))
        } else {
            LogMessage.d("FLyNetwork", "#apicall sendFeedback response failure")
            sdk.apiCallFailure(map, response.code(), response.message(), callback)
        }
    } catch (e: Exception) {
        LogMessage.d("FLyNetwork", "#apicall sendFeedback response Exception")
        sdk.apiCallException(e, map, callback)
    }
}

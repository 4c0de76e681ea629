/*
 * Sends a delete request for the given call IDs and reports the outcome through map. An empty list
 * sends an empty callId with no status and sets delete_all to true in map. The request params are
 * kept apart from map, which then receives the body's status and message and a copy of those
 * params. A body status of 200 hands a CommonDTO to fnci.deleteCallLog, other body statuses fail
 * with code 801, HTTP errors go to apiCallFailure and exceptions to apiCallException.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addHttpStatusCode
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.addParams
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.models.CommonDTO
import java.net.HttpURLConnection

suspend fun deleteCallLogsCoroutine(
    callId: List<String>,
    map: HashMap<String, Any>,
    flyNetworkSdk: FlyNetworkSdk,
    flyCallback: FlyCallback,
    fnci: FlyNetworkCallbackInterface
) {
    try {
        val params: HashMap<String, Any> = HashMap()
        if (callId.isEmpty()) {
            params["callId"] = emptyList<String>()
            map["delete_all"] = true

        } else {
            // Non-empty IDs are sent as a JSON array from FlyUtils.buildJsonArray together with
            // status delete, and delete_all becomes false.
            params["callId"] = FlyUtils.buildJsonArray(callId)
            params["status"] = "delete"
            map["delete_all"] = false
        }
        val response = flyNetworkSdk.apiCalls.deleteCalls(params).await()
        if (response.isSuccessful) {
            LogMessage.d(
                "FLyNetwork",
                "#apicall deleteACallLog response success"
            )
            // The body's status and message must be non-null. A null throws inside the try and is
            // reported through apiCallException.
            addHttpStatusCode(map, response.body()!!.status!!)
            addMessage(map, response.body()!!.message!!)
            addParams(map, params)
            when (response.body()!!.status!!) {
                HttpURLConnection.HTTP_OK
                -> {
                    // On 200 the whole body is attached as data before fnci.deleteCallLog receives
                    // map and callback as a CommonDTO.
                    addData(map, response.body()!!)
                    flyNetworkSdk.executeCodeInMainThread {
                        fnci.deleteCallLog(CommonDTO(map, flyCallback))
                    }
                }
                else -> {
                    flyNetworkSdk.executeCodeInMainThread {
                        // The exception text is the HTTP reason phrase, not the body message
                        // already stored in map.
                        val exception = FlyException(
                            response.message(),
                            801
                        )
                        flyCallback.flyResponse(false, exception, map)
                    }
                }
            }
        } else {
            LogMessage.d(
                "FLyNetwork",
                "#apicall deleteACallLog response failure"
            )
            flyNetworkSdk.apiCallFailure(map, response.code(), response.message(), flyCallback)
        }
    } catch (e: Exception) {
        LogMessage.d(
            "FLyNetwork",
            "#apicall deleteACallLog response Exception"
        )
        flyNetworkSdk.apiCallException(e, map, flyCallback)
    }
}

/*
 * Posts a call log entry for the current user and routes the reply like the other API helpers. The
 * request map fixes the attend status, times and device, takes fromUser from Prefs and takes the
 * rest from the arguments. After awaiting apiCalls.sendCallLog, the body's status, message and the
 * sent params go into the shared map.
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
import com.zalderio.flycommons.models.CommonDTO

@Throws(Exception::class)
suspend fun FlyNetworkSdk.sendCallLog(callId: String, callStatus: String, callType: String,
                                      socketId: String, toUser: String, map: HashMap<String, Any>,
                                      callback: FlyCallback, callbackInterface: FlyNetworkCallbackInterface) {

    try {

        val userMap = hashMapOf<String, Any>()
        userMap.put("callAttendStatus", "0")
        userMap.put("callId", callId)
        userMap.put("callStatus", callStatus)
        userMap.put("callTime", "0")
        userMap.put("callType", callType)
        userMap.put("callerDevice", "android")
        userMap.put("endTime", "0")
        userMap.put("fromUser", Prefs.getUserJID())
        userMap.put("socketId", socketId)
        userMap.put("startTime", "0")
        userMap.put("toUser", toUser)

        val response = apiCalls.sendCallLog(userMap).await()

        if (response.isSuccessful) {
            LogMessage.d("FLyNetwork", "#apicall sendCallLog response success")
            // A missing body, status or message throws at these assertions and is then reported
            // through apiCallException in the catch.
            map.addHttpStatusCode(response.body()!!.status!!)
            map.addMessage(response.body()!!.message!!)
            map.addParams(userMap)
            // Here status is compared as a number, and the whole body, not a data field, is
            // stored. Only 200 goes to createCallLogSuccess, while any other value reports failure
            // with code 801 through callback.
            if (200 == response.body()!!.status!!) {
                map.addData(response.body()!!)
                executeCodeInMainThread { callbackInterface.createCallLogSuccess(CommonDTO(map, callback)) }
            } else executeCodeInMainThread { callback.flyResponse(false, FlyException(response.message(), 801), map) }
        } else {
            LogMessage.d("FLyNetwork", "#apicall sendCallLog response failure")
            apiCallFailure(map, response.code(), response.message(), callback)
        }
    }
    catch (ex: Exception){
        LogMessage.d("FLyNetwork", "#apicall sendCallLog response Exception")
        apiCallException(ex, map, callback)
    }
}

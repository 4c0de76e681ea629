/*
 * Reports a message delivery receipt to the server. It requires a stored username, then builds a
 * string map whose sender and receiver fields depend on chatType, and awaits
 * apiCalls.messageDelivery. It copies the body's status, message and the sent params into the
 * shared map. Only a body status of 200 hands the result to
 * callbackInterface.deliveryStatusApiSuccess. Other outcomes reach callback through
 * executeCodeInMainThread, apiCallFailure or apiCallException.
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
suspend fun FlyNetworkSdk.sendDeliveryStatus(messageId: String, chatType: String, carbon: Boolean, userJid: String, sId: String, groupJid: String?, map: HashMap<String, Any>, callbackInterface: FlyNetworkCallbackInterface, callback: FlyCallback) {

    try {
        val userMap = hashMapOf<String, String?>()


        // This check runs before anything is built. A missing or empty username throws code 802,
        // which the catch below reports through apiCallException.
        if (Prefs.getString("username").isNullOrEmpty()) {
                throw FlyException("User not registered yet", 802)
        } else {

                userMap.put("messageId", messageId)
                userMap.put("chatType", chatType)
                userMap.put("offline", "false")
                userMap.put("carbon", carbon.toString())

                // For one-to-one chat, the sender is sId and the receiver is userJid. Any other
                // chatType is treated as a group, where groupJid is the receiver, userJid the
                // sender and sId becomes groupId. For example, chatType "groupchat" with groupJid
                // null throws code 803.
                if ("chat" == chatType) {
                    userMap.put("messageTo", userJid)
                    userMap.put("messageFrom", sId)
                } else {

                        if (groupJid.isNullOrEmpty()){
                            throw FlyException("Argument groupChatUserJid cannot be empty or null for chat type groupchat",803)
                        }else {
                            userMap.put("messageTo", groupJid!!)
                            userMap.put("messageFrom", userJid)
                            userMap.put("groupId", sId)
                        }
                }

                val response = apiCalls.messageDelivery(userMap).await()
                if (response.isSuccessful) {
                    LogMessage.d("FLyNetwork", "#apicall sendDeliveryStatus  response success ")
                    map.addHttpStatusCode(response.body()!!.status!!.toInt())
                    map.addMessage(response.body()!!.message!!)
                    map.addParams(userMap)

                    // HTTP success alone is not enough, because the body's status string must also
                    // parse to 200. A non-numeric status throws NumberFormatException, which the
                    // catch reports.
                    if (200 == response.body()!!.status!!.toInt()) {
                        map.addData(response.body()!!.data!!)
                        callbackInterface.deliveryStatusApiSuccess(CommonDTO(map,callback))
                    } else {
                        map.addMessage(response.body()!!.message!!)
                        executeCodeInMainThread { callback.flyResponse(false,FlyException(response.message(), 801),map) }
                    }
                } else {
                    LogMessage.d("FLyNetwork", "#apicall sendDeliveryStatus response failure")
                    apiCallFailure(map, response.code(), response.message(), callback)
                }
            }
        }
    catch (ex: Exception){
        LogMessage.d("FLyNetwork", "#apicall sendDeliveryStatus response Exception")
        apiCallException(ex, map, callback)
    }
}

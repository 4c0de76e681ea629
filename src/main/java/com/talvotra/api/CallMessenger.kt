/*
 * Sends group call signalling over XMPP, but only after checking first that the device has a
 * network and then that the XMPP session is connected and authenticated. With no network it logs
 * and shows a short toast; with a network but no session it only logs an error and sends nothing.
 * A private suspend helper builds a call log payload and posts it over HTTP on the IO dispatcher,
 * switching to Main for any toast.
 */
package com.talvotra.api

import android.widget.Toast
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.R
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.webrtc.GroupCallDetails
import com.zalderio.xmpp.FlyXMPP
import com.talvotra.AppUtils
import com.talvotra.service.OutgoingMessageHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CallMessenger {
    /*TAG*/
    private val TAG: String = "CallMessenger"

    /*Send Call message*/
    @JvmStatic
    fun sendCallMessage(
        details: GroupCallDetails,
        users: List<String>,
        invitedUsers: List<String>
    ) {
        // The network check comes before the XMPP check, so the toast appears only when the device
        // is offline.
        if (AppUtils.isNetConnected(ChatManager.applicationContext)) {
            if (FlyXMPP.isConnectedAndAuthenticated()) {
                LogMessage.d(TAG, "#avcall sending sendGroupCallMessage via XMPP")
                OutgoingMessageHandler.sendGroupCallMessageToServer(details, users, invitedUsers)
            } else {
                LogMessage.e(TAG, "#avcall can't send calling message since xmpp is not connected")
            }
        } else {
            LogMessage.e(TAG, "#avcall no internet connection available")
            Toast.makeText(ChatManager.applicationContext,
                FlyExtensions.getString(R.string.fly_no_internet_toast_message), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private suspend fun sendCallGroupApi(details: GroupCallDetails, users: List<String>, invitedUsers: List<String>) {
        withContext(Dispatchers.IO) {
            LogMessage.v("#avcall callApi", "sendCallGroupApi")
            val callPayload = HashMap<String, Any>()
            callPayload["callMode"] = details.callMode
            callPayload["callStatus"] = details.callStatus
            callPayload["callType"] = details.callType
            callPayload["callingTime"] = FlyUtils.currentTime
            callPayload["callFrom"] = SharedPreferenceManager.instance.getCurrentUserJid()
            callPayload["roomId"] = details.roomId
            callPayload["groupId"] = details.groupId
            callPayload["startTime"] = "0"
            callPayload["endTime"] = "0"
            callPayload["users"] = users
            callPayload["invitedUsers"] = invitedUsers

            // await suspends until the HTTP call finishes, so the response checks below run after
            // it, still on the IO dispatcher.
            val response = ChatManager.sdkComponent.exposeApiCalls().sendGroupCallLogAsync(callPayload).await()
            if (response.isSuccessful) {
                response.body()!!.let {
                    val status = it.status.toString()
                    LogMessage.d(FlyExtensions.getTAG(this), "#avcall Call api response is $status")
                    // Status 200 and 401 show nothing; any other status, such as 500, toasts the
                    // server's message on Main, since Android toasts are shown from the main
                    // thread.
                    if (status != "200" && status != "401") {
                        withContext(Dispatchers.Main) { Toast.makeText(ChatManager.applicationContext, it.message, Toast.LENGTH_SHORT).show() }
                    }
                }
            } else {
                // A non-successful HTTP response shows this fixed message, not text from the
                // server.
                withContext(Dispatchers.Main) { Toast.makeText(ChatManager.applicationContext, "Server error, kindly try again later", Toast.LENGTH_SHORT).show() }
            }
        }
    }
}

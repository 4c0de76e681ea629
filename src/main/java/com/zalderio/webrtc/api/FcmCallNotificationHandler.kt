/*
 * Turns a push notification's string map into call messages for WebRtcCallService.
 * processCallNotification pulls the call fields out of the map and builds the participant and
 * invitee lists. It then passes everything to handleCallStatus, which picks the WebRtcCallService
 * call to make from the status. In every branch, notifications whose caller_id matches the current
 * user are ignored. Any exception while parsing or dispatching is caught and only logged.
 */
package com.zalderio.webrtc.api

import android.content.Context
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.returnEmptyIfNull
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.WebRtcCallService

/** @suppress */
object FcmCallNotificationHandler {

    @JvmStatic
    fun handleCallStatus(
        callStatus: String,
        context: Context,
        callFrom: Map<String, String>,
        callType: String,
        roomId: String,
        callMode: String,
        groupId: String,
        allUsers: ArrayList<String>,
        inviteUsers: ArrayList<String>,
        callTime: String
    ) {

        // Statuses other than the listed ones match no branch and do nothing.
        when (callStatus) {
            "CALLING" -> {
                val callerId = callFrom["caller_id"].returnEmptyIfNull()
                if (callerId != CallManager.getCurrentUserId())
                    WebRtcCallService.sendCallMessage(
                        context, callerId, callType, callStatus, roomId, callMode, groupId,
                        allUsers, callTime
                    )
            }
            "INVITEUSERS" ->{
                val callerId = callFrom["caller_id"].returnEmptyIfNull()
                // INVITEUSERS is ignored when the invite list is empty, as when inviteusers is
                // blank and filters down to no entries.
                if (callerId != CallManager.getCurrentUserId() && inviteUsers.isNotEmpty())
                    WebRtcCallService.sendInviteCallMessage(
                        context, callerId, callType, callStatus, roomId, callMode, groupId,
                        inviteUsers
                    )

            }
            "ENDED",
            "BUSY",
            "ENGAGED",
            -> {
                val callerId = callFrom["caller_id"].returnEmptyIfNull()

                // End-like statuses pass an empty user list, an empty call time and a trailing
                // false, unlike the CALLING path.
                if (callerId != CallManager.getCurrentUserId()) WebRtcCallService.sendCallMessage(
                    context, callerId, callType, callStatus, roomId, callMode, groupId,
                    arrayListOf(), "", false
                )
            }
        }
    }

    fun processCallNotification(context: Context, notificationData: Map<String, String>?) {

        try {
            Logger.d(TAG, "#avcall #fcm RemoteMessage:$notificationData")
            // A null map fails on the !! here and lands in the catch below.
            val callStatus = notificationData!!["call_status"].returnEmptyIfNull()
            val callType = notificationData["call_type"].returnEmptyIfNull()
            val roomId = notificationData["room_id"].returnEmptyIfNull()
            val groupId = notificationData["group_id"].returnEmptyIfNull()
            val callMode = notificationData["call_mode"].returnEmptyIfNull()
            val callTime = notificationData["call_time"].returnEmptyIfNull()
            val users = notificationData["users"].returnEmptyIfNull()

            Logger.d(TAG, "#avcall #fcm RemoteMessage users:$users")
            // Unlike the invite list, this split keeps empty pieces: a users value of "a,b" gives
            // [a, b], while an empty value gives a single empty string.
            val allUsers = ArrayList(users.split(",".toRegex()))

            val str1 = notificationData["inviteusers"].returnEmptyIfNull()
            Logger.d(TAG, "#avcall #fcm RemoteMessage inviteUsers:$str1")
            val Invite = (str1.split(",".toRegex())).filter { it.isNotEmpty() }
            val inviteUsers = ArrayList<String>(Invite)

            // Invitees are appended to the participant list, so users "a,b" and inviteusers "c"
            // give allUsers [a, b, c].
            allUsers.addAll(inviteUsers)

            handleCallStatus(
                callStatus,
                context,
                notificationData,
                callType,
                roomId,
                callMode,
                groupId,
                allUsers,
                inviteUsers,
                callTime
            )
        } catch (e: Exception) {
            Logger.v(TAG, "#avcall #fcm $e")
        }
    }
}

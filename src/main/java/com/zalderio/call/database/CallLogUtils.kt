package com.zalderio.call.database

import com.zalderio.call.database.model.CallLog
import com.zalderio.call.utils.GroupCallUtils
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.api.CallLogManager
import com.zalderio.webrtc.api.CallManager

/**
 * Utility for inserting and updating the call logs.
 */
object CallLogUtils {

    private val TAG = CallLogUtils::class.java.simpleName

    var callLogsListener: CallLogManager.CallLogsListener? = null

    @JvmStatic
    fun insertIncomingCallLog(
        endUserJid: String?,
        groupId: String?,
        callUsers: ArrayList<String>?,
        callType: String,
        callMode: String,
        callerDevice: String?
    ) {
        // The id comes from the current call, so this must run while that call's room id is set.
        val callId = GroupCallUtils.getRoomId()
        val callLog = CallLogRoomDatabaseManager.getCallLog(callId)
        // callUsers is changed in place: the caller is removed from the caller's own list.
        val incomingCallLog = CallLog(
            callId,
            groupId,
            endUserJid,
            CallManager.getCurrentUserId(),
            callUsers?.apply { remove(endUserJid) },
            ArrayList(),
            callType,
            callMode,
            callerDevice,
            0,
            0,
            getCallTimeInMicroSeconds(),
            0,
            "open",
            false,
            false,
            null,
            null,
            null,
            null
        )

        // An existing row is fully replaced, resetting its state, times and flags to the new
        // incoming values.
        if (callLog != null) {
            CallLogRoomDatabaseManager.updateCallLog(incomingCallLog)
            Logger.i(TAG, "call log updated")
        } else {
            CallLogRoomDatabaseManager.insertCallLog(incomingCallLog)
            Logger.i(TAG, "Incoming call log inserted")
        }
    }

    @JvmStatic
    fun insertOutgoingCallLog(endUserJid: String?, groupId: String?, callType: String?, callMode: String?) {
        val callId = GroupCallUtils.getRoomId()
        val callLog = CallLogRoomDatabaseManager.getCallLog(callId)
        // An existing row for the room id is left untouched, so a repeated outgoing start keeps
        // the first start time.
        if (callLog == null) {
            val currentUser = CallManager.getCurrentUserId()
            val callLogNew = CallLog(
                callId, groupId, currentUser, endUserJid, GroupCallUtils.getCallUsersList(), ArrayList(), callType,
                callMode, "ANDROID", 0, 0, getCallTimeInMicroSeconds(), 1,
                "open", false, false, null, null, null, null
            )
            CallLogRoomDatabaseManager.insertCallLog(callLogNew)
            Logger.i(TAG, "Outgoing call log inserted")
        } else {
            Logger.e(TAG, "Outgoing call log insertion skipped for call Id: $callId")
        }
    }

    /**
     * Insert Missed Call value into CallLog Database.
     *
     * @param endUserJid  User ID of call initiator.
     * @param groupId  MucId of Group Call.
     * @param userList  List of users.
     * @param callMode  Group or Individual call.
     * @param callType  Audio or Video call.
     * @param roomId    CallId of the log.
     */
    @JvmStatic
    fun insertMissedCallLog(
        endUserJid: String?,
        groupId: String?,
        userList: ArrayList<String>?,
        callMode: String?,
        callType: String?,
        roomId: String,
        callerDevice: String?
    ) {
        var callLog = CallLogRoomDatabaseManager.getCallLog(roomId)
        // An existing log keeps its users and other fields; only state, time and display flag
        // change.
        if (callLog != null) {
            // A displayed missed call is counted again below, so the stored count is lowered first
            if (callLog.callState == 0 && callLog.isDisplay) {
                val unreadCallCount = SharedPreferenceManager.instance.getInt("missed_call_count")
                SharedPreferenceManager.instance.storeInt("missed_call_count", unreadCallCount - 1)
            }
            callLog.callState = 0
            callLog.callTime = getCallTimeInMicroSeconds()
            callLog.isDisplay = true
            CallLogRoomDatabaseManager.updateCallLog(callLog)
            Logger.i(TAG, "missed call log updated")
        } else {
            val currentUser = CallManager.getCurrentUserId()
            // New missed calls are stored already displayed and closed.
            callLog = CallLog(
                roomId, groupId, endUserJid, currentUser, userList?.apply {
                    remove(
                        endUserJid
                    )
                }, ArrayList(), callType, callMode, callerDevice, 0, 0,
                getCallTimeInMicroSeconds(),
                0, "closed", false, true, null, null, null, null
            )
            CallLogRoomDatabaseManager.insertCallLog(callLog)
            Logger.i(TAG, "missed call log inserted")
        }
        // Listeners are told on the UI thread because they update the screen.
        FlyExtensions.runOnUiThread { callLogsListener?.onCallLogsUpdated() }
    }

    /**
     * Milliseconds times 1000, so values are in microseconds, e.g. 1500 ms becomes 1500000.
     */
    private fun getCallTimeInMicroSeconds() = (System.currentTimeMillis() * 1000)

    /**
     * Update the status once call is ended
     *
     * @param roomId   call id value
     */
    fun updateCallEndTime(roomId: String) {
        val callLog = CallLogRoomDatabaseManager.getCallLog(roomId)
        if (callLog != null) {
            // Same microsecond unit as the start times.
            callLog.endTime = (System.currentTimeMillis() * 1000)
            callLog.isDisplay = true
            CallLogRoomDatabaseManager.updateCallLog(callLog)
            FlyExtensions.runOnUiThread { callLogsListener?.onCallLogsUpdated() }
        } else {
            Logger.i(TAG, "NO_CALL_LOG_FOUND_WITH_CALL_ID $roomId")
        }
    }

    /**
     * Marks the call log to be displayed
     *
     * @param roomId   call id value
     */
    fun updateCallLogToDisplay(roomId: String) {
        val callLog = CallLogRoomDatabaseManager.getCallLog(roomId)
        if (callLog != null) {
            // Writes and notifies only on a change, so repeated calls cost nothing.
            if (!callLog.isDisplay) {
                callLog.isDisplay = true
                CallLogRoomDatabaseManager.updateCallLog(callLog)
                FlyExtensions.runOnUiThread { callLogsListener?.onCallLogsUpdated() }
            }
        } else {
            Logger.i(TAG, "NO_CALL_LOG_FOUND_WITH_CALL_ID $roomId")
        }
    }

    /**
     * Update the call attend status to the call log
     *
     * @param roomId   call id value
     */
    fun updateAttendStatus(roomId: String) {
        var callLog = CallLogRoomDatabaseManager.getCallLog(roomId)
        if (callLog != null) {
            callLog.callState = 2
            CallLogRoomDatabaseManager.updateCallLog(callLog)
        } else {
            Logger.i(TAG, "NO_CALL_LOG_FOUND_WITH_CALL_ID $roomId")
        }
    }

    /**
     * Updates the connected state and start time of the current call from its direction.
     *
     * @param callDirection - direction of the call.
     */
    @JvmStatic
    fun updateCallDirection(callDirection: String) {
        // Any direction other than the exact string "incoming_call" is treated as outgoing.
        val isIncomingCall = callDirection == "incoming_call"
        val callId = GroupCallUtils.getRoomId()
        // 2 for an incoming call, 1 for an outgoing call
        val callState =
            if (isIncomingCall) 2 else 1
        val callTime = getCallTimeInMicroSeconds()
        CallLogRoomDatabaseManager.updateCallConnectedStatus(callId, callState, callTime)
    }

    /**
     * Updates invited user list for the group call log
     *
     * @param roomId - call id value
     * @param inviteUserList - invite user list
     */
    fun updateInviteUserList(roomId: String, inviteUserList: ArrayList<String>?) {
        val callLog = CallLogRoomDatabaseManager.getCallLog(roomId)
        if (callLog != null) {
            inviteUserList?.let { mutableList ->
                val userList = arrayListOf<String>()
                // The caller is filtered out so it is not listed as an invitee; duplicates already
                // in userList are not removed.
                userList.addAll(mutableList.filter { it != callLog.fromUser })
                if (callLog.userList != null) {
                    callLog.userList!!.addAll(userList)
                } else {
                    callLog.userList = userList
                }
            }
            // Saved and notified even when inviteUserList is null, which leaves the log unchanged.
            CallLogRoomDatabaseManager.updateCallLog(callLog)
            FlyExtensions.runOnUiThread { callLogsListener?.onCallLogsUpdated() }
        }
    }
}

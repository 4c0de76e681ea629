/*
 * Keeps the local call-log database and the server's call-log API in step, behind one singleton
 * that Java callers reach through static methods. A sync starts at uploadUnSyncedCallLogs, which
 * posts the displayed unsynced logs, saves them back as synced and then calls fetchCallLogs.
 * fetchCallLogs asks the server for logs from a timestamp taken from the local synced logs, then
 * updates matching rows or inserts new ones. clearCallLog and deleteCallLog run on scope, call the
 * delete endpoint and change local rows only after a "200" status, then report to the given action
 * listener. Results and errors reach the UI thread as listener calls or toasts.
 */
package com.zalderio.webrtc.api

import android.app.NotificationManager
import android.content.Context
import android.widget.Toast
import com.zalderio.call.database.CallLogRoomDatabase
import com.zalderio.call.database.CallLogRoomDatabaseManager
import com.zalderio.call.database.CallLogUtils
import com.zalderio.call.database.model.CallLog
import com.zalderio.call.utils.GroupCallUtils
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.models.CallLogDataItem
import com.zalderio.flynetwork.ApiCalls
import com.zalderio.flynetwork.model.calllog.CallLogsPostRequest
import com.zalderio.webrtc.Logger
import com.google.gson.JsonArray
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import toasts.NetworkErrorToast
import toasts.ServerErrorToast

object CallLogManager {

    /**
     * Read by fetchCallLogs after a successful sync; setCallLogsListener writes the same value
     * into CallLogUtils, so both places hold one listener.
     */
    private var callLogsListener: CallLogsListener? = null

    /**
     * Scope for the coroutines launched by clearCallLog and deleteCallLog; jobs started on
     * GlobalScope are not cancelled with any screen or component.
     */
    var scope: GlobalScope = GlobalScope

    /**
     * To clear call logs
     */
    @JvmStatic
    fun clearCallLogs() {
        // Local only: unlike clearCallLog, nothing is sent to the server, so a later fetch can
        // bring server entries back.
        CallLogRoomDatabaseManager.clearCallLogs()
    }

    /**
     * To get call log from database
     *
     * @param roomId - Room Id
     */
    @JvmStatic
    fun getCallLog(roomId: String): CallLog? {
        // Yields null when the database instance is unavailable or when no row has this roomId.
        return CallLogRoomDatabase.getInstance()?.callLogDao()?.getCallLog(roomId)
    }

    /**
     * To get call logs
     */
    @JvmStatic
    fun getCallLogs(): MutableList<CallLog> {
        LogMessage.d(FlyExtensions.getTAG(this), "#avcall #callLog  getCallLogs()")
        // A cast, not a copy, so callers get the very list object the database manager returned.
        return CallLogRoomDatabaseManager.allCallLogs as MutableList<CallLog>
    }

    /**
     * To get unread missed call count
     */
    @JvmStatic
    fun getUnreadMissedCallCount(): Int {
        LogMessage.d(FlyExtensions.getTAG(this), "#avcall #callLog  getUnreadMissedCallCount()")
        return CallLogRoomDatabaseManager.getUnreadMissedCallCount()
    }

    /**
     * To mark all unread missed calls as read
     */
    @JvmStatic
    fun markAllUnreadMissedCallsAsRead() {
        LogMessage.d(FlyExtensions.getTAG(this), "#avcall #callLog  markAllUnreadMissedCallsAsRead()")
        // No database row is changed here: the current missed-call count is read and stored in
        // preferences as "missed_call_count".
        val missedCallCount = CallLogRoomDatabaseManager.getMissedCallCount()
        val notificationManager =
            CallManager.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes the notification posted with id 124, if it is showing.
        notificationManager.cancel(124)
        SharedPreferenceManager.instance.storeInt("missed_call_count", missedCallCount)
    }

    /**
     * To set call logs listener
     *
     * @param listener - listener notified when call logs are updated, or null
     */
    @JvmStatic
    fun setCallLogsListener(listener: CallLogsListener?) {
        Logger.d(FlyExtensions.getTAG(this), "#avcall#callLog setCallLogsListener: $listener")
        callLogsListener = listener
        // Both copies are replaced together, so passing null stops notifications from both places.
        CallLogUtils.callLogsListener = listener
    }

    /**
     * Api call to fetch call logs
     */
    private suspend fun fetchCallLogs(calls: ApiCalls) {
        // Read once per fetch and compared with each server item's fromUser and toUser to decide
        // whether a new row is inserted.
        val currentUserIdJid = CallManager.getCurrentUserId()
        if (FlyExtensions.isInternetAvailable(CallManager.applicationContext)) {

            val syncedLatestCallLogs = CallLogRoomDatabaseManager.syncedCallLogs
            // Example: with no synced rows the request sends 0L; otherwise it sends the callTime
            // of the first entry of syncedCallLogs. That entry's callTime must be non-null or the
            // !! throws.
            val lastSyncCallLogTimeStamp = if (syncedLatestCallLogs.isNotEmpty()) {
                syncedLatestCallLogs[0].callTime!!
            } else {
                0L
            }

            // This await is not wrapped in try/catch, so a network exception leaves this method
            // and propagates to the caller of uploadUnSyncedCallLogs.
            val callLogResponse = calls.getCallLog(lastSyncCallLogTimeStamp).await()

            LogMessage.d(FlyExtensions.getTAG(this), "#avcall #callLog  getCallLogs callLogResponse: $callLogResponse")
            LogMessage.d(FlyExtensions.getTAG(this), "#avcall #callLog  getCallLogs callLogResponse body: ${callLogResponse.body()?.data}")

            // isSuccessful covers the HTTP status only; the body carries its own string status,
            // which the when below checks separately.
            if (callLogResponse.isSuccessful) {

                // A successful response with no body throws here.
                val body = callLogResponse.body()!!

                when (body.status) {
                    "200" -> {

                        val callLogsList = body.data.callLogs

                        LogMessage.i(FlyExtensions.getTAG(this), "#avcall #callLog  Call logs list size: ${callLogsList.size}")

                        // The listener is told only once, after the whole list is applied. The
                        // "New Call log inserted" log line prints the list size, not a per-item
                        // count.
                        callLogsList.forEach { callLogDataItem ->

                            val callLog = CallLogRoomDatabaseManager.getCallLog(callLogDataItem.roomId!!)

                            if (callLog != null) {

                                // An existing row gets only its times, callState and userList
                                // overwritten; its other fields, including the sync and display
                                // flags, are kept.
                                callLog.startTime = callLogDataItem.startTime
                                callLog.endTime = callLogDataItem.endTime
                                callLog.callTime = callLogDataItem.callTime
                                callLog.callState = callLogDataItem.callState
                                callLog.userList = GroupCallUtils.getUserListFromString(callLogDataItem.userList)

                                CallLogRoomDatabaseManager.updateCallLog(callLog)

                                LogMessage.i(FlyExtensions.getTAG(this), "#avcall #callLog  Call logs data updated: ${callLogsList.size}")

                            } else {

                                // Only items where the current user is the caller or the callee
                                // are inserted; an item matching neither is skipped.
                                if (callLogDataItem.fromUser == currentUserIdJid) {
                                    // An outgoing row is built with the constant 1 after callTime,
                                    // and startTime, endTime and callTime must all be non-null.
                                    CallLogRoomDatabaseManager.insertCallLog(
                                        CallLog(
                                            callLogDataItem.roomId,
                                            callLogDataItem.groupId,
                                            callLogDataItem.fromUser,
                                            callLogDataItem.toUser,
                                            GroupCallUtils.getUserListFromString(callLogDataItem.userList),
                                            GroupCallUtils.getUserListFromString(callLogDataItem.inviteUserList),
                                            callLogDataItem.callType,
                                            callLogDataItem.callMode,
                                            callLogDataItem.callerDevice,
                                            callLogDataItem.startTime!!,
                                            callLogDataItem.endTime!!,
                                            callLogDataItem.callTime!!,
                                            1,
                                            callLogDataItem.sessionStatus,
                                            true,
                                            true,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                    )
                                } else if (callLogDataItem.toUser == currentUserIdJid) {
                                    // An incoming row gets 2 or 0 after callTime. Example:
                                    // startTime 1000 and endTime 61000 give a difference of 60000,
                                    // so 2; startTime and endTime both 5000 give 0.
                                    CallLogRoomDatabaseManager.insertCallLog(
                                        CallLog(
                                            callLogDataItem.roomId,
                                            callLogDataItem.groupId,
                                            callLogDataItem.fromUser,
                                            callLogDataItem.toUser,
                                            GroupCallUtils.getUserListFromString(callLogDataItem.userList),
                                            GroupCallUtils.getUserListFromString(callLogDataItem.inviteUserList),
                                            callLogDataItem.callType,
                                            callLogDataItem.callMode,
                                            callLogDataItem.callerDevice,
                                            callLogDataItem.startTime!!,
                                            callLogDataItem.endTime!!,
                                            callLogDataItem.callTime!!,
                                            if (callLogDataItem.endTime!! - callLogDataItem.startTime!! != 0L) 2 else 0,
                                            callLogDataItem.sessionStatus,
                                            true,
                                            true,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                    )
                                }

                                LogMessage.i(FlyExtensions.getTAG(this), "#avcall #callLog  New Call log inserted: ${callLogsList.size}")

                            }
                        }

                        // Runs once per install: while the stored "is_first" flag reads false,
                        // missed calls are marked read and the flag is set to true, so later syncs
                        // skip this.
                        if (!SharedPreferenceManager.instance.getBoolean("is_first")) {
                            markAllUnreadMissedCallsAsRead()
                            SharedPreferenceManager.instance.storeBoolean("is_first", true)
                        }

                        // The call logs listener is told on the UI thread only after a "200" sync; a
                        // "204" or an error status skips it.
                        FlyExtensions.runOnUiThread { callLogsListener?.onCallLogsUpdated() }
                    }

                    "204" -> {
                        // "204" only logs: no listener call and no toast.
                        LogMessage.e(FlyExtensions.getTAG(this), "#avcall #callLog  No records found")
                    }

                    else -> {
                        // Any other body status logs that status and shows a generic toast; rows
                        // already changed in the loop above are not rolled back, because that loop
                        // runs only for "200".
                        LogMessage.e(FlyExtensions.getTAG(this), body.status)
                        FlyExtensions.runOnUiThread {
                            Toast.makeText(
                                CallManager.applicationContext,
                                "Server error, kindly try again later",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            } else {
                // HTTP-level failure: nothing in the database has been touched at this point.
                LogMessage.i(FlyExtensions.getTAG(this), "Server error, kindly try again later")
                FlyExtensions.runOnUiThread { ServerErrorToast.invoke() }
            }
        } else {
            // Offline: no request is made and the local logs stay as they are.
            FlyExtensions.runOnUiThread { NetworkErrorToast.invoke() }
        }
    }

    /**
     * Api call to clear call logs
     */
    fun clearCallLog(apiCalls: ApiCalls, callLogListener: CallLogActionListener) {
        LogMessage.d(FlyExtensions.getTAG(this), "#avcall #callLog  clearCallLog()")
        scope.launch {
            if (FlyExtensions.isInternetAvailable(CallManager.applicationContext)) {
                // Clearing sends an empty "roomIds" list and, unlike deleteCallLog, no "status"
                // key.
                val deleteCallObject: HashMap<String, Any> = HashMap<String, Any>()
                deleteCallObject["roomIds"] = emptyList<String>()

                // Only an exception from the request is caught here; it shows the network toast
                // and ends the coroutine with local logs untouched.
                val clearCallResponse = try {
                    apiCalls.deleteCalls(deleteCallObject).await()
                } catch (e: Exception) {
                    LogMessage.e(FlyExtensions.getTAG(CallLogManager), "#avcall #callLog  clearCallLog: ${e.message}")
                    FlyExtensions.runOnUiThread { NetworkErrorToast.invoke() }
                    return@launch
                }

                if (clearCallResponse.isSuccessful) {
                    // A successful response without a body throws inside the launched coroutine.
                    val callDeleteResponse = clearCallResponse.body()!!

                    LogMessage.d(FlyExtensions.getTAG(this), "#avcall #callLog  clearCallLog: $callDeleteResponse")

                    // toString lets the check work whatever type the response's status field has.
                    if ("200" == callDeleteResponse.status.toString()) {
                        // The local wipe happens only after the server answers "200", so on any
                        // failure local and server data stay as they were.
                        CallLogRoomDatabaseManager.clearCallLogs()

                        LogMessage.d(FlyExtensions.getTAG(this), "#avcall #callLog  clearCallLog: ${CallLogRoomDatabaseManager.allCallLogs?.size}")

                        FlyExtensions.runOnUiThread {
                            callLogListener.onActionSuccess()
                        }
                    } else {
                        LogMessage.i(FlyExtensions.getTAG(CallLogManager), "Server error, kindly try again later")
                        FlyExtensions.runOnUiThread { ServerErrorToast.invoke() }
                    }
                } else {
                    LogMessage.i(FlyExtensions.getTAG(CallLogManager), "Server error, kindly try again later")
                    FlyExtensions.runOnUiThread { ServerErrorToast.invoke() }
                }
            } else {
                FlyExtensions.runOnUiThread { NetworkErrorToast.invoke() }
            }
        }
    }

    /**
     * Api call to delete call log
     *
     * @param callId - room ids of the call logs to delete
     */
    fun deleteCallLog(apiCalls: ApiCalls, callId: List<String>, callLogListener: CallLogActionListener) {
        LogMessage.d(FlyExtensions.getTAG(this), "#avcall #callLog  deleteCallLog()")
        scope.launch {
            if (FlyExtensions.isInternetAvailable(CallManager.applicationContext)) {
                // Builds the JSON array of room ids. If that throws, an empty array is sent
                // instead, and the request still goes out.
                val idArray = try {
                    val array = JsonArray()
                    callId.forEach { array.add(it) }
                    LogMessage.d(FlyExtensions.getTAG(CallLogManager), "#avcall #callLog  :$array")
                    array
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogMessage.d(FlyExtensions.getTAG(CallLogManager), "#avcall #callLog :${e.message}")
                    JsonArray()
                }

                val deleteCallObject: HashMap<String, Any> = HashMap<String, Any>()
                deleteCallObject["roomIds"] = idArray
                // The "status" value "delete" is what sets this request apart from the one
                // clearCallLog sends to the same endpoint.
                deleteCallObject["status"] = "delete"

                val deleteResponse = try {
                    // Network exceptions end the coroutine with a network toast; the local rows
                    // are kept.
                    apiCalls.deleteCalls(deleteCallObject).await()
                } catch (e: Exception) {
                    LogMessage.e(FlyExtensions.getTAG(CallLogManager), "#avcall #callLog  deleteCallLog: ${e.message}")
                    FlyExtensions.runOnUiThread { NetworkErrorToast.invoke() }
                    return@launch
                }

                if (deleteResponse.isSuccessful) {
                    val deleteApiResponse = deleteResponse.body()!!

                    LogMessage.d(FlyExtensions.getTAG(this), "#avcall #callLog  deleteCallLog: $deleteApiResponse ")

                    if ("200" == deleteApiResponse.status.toString()) {
                        // Removes the same ids that were sent, and only after the server reports
                        // "200".
                        CallLogRoomDatabaseManager.deleteCallLogEntry(callId)
                        FlyExtensions.runOnUiThread {
                            callLogListener.onActionSuccess()
                        }
                    } else {
                        LogMessage.i(FlyExtensions.getTAG(CallLogManager), "Server error, kindly try again later")
                        FlyExtensions.runOnUiThread { ServerErrorToast.invoke() }
                    }
                } else {
                    LogMessage.i(FlyExtensions.getTAG(CallLogManager), "Server error, kindly try again later")
                    FlyExtensions.runOnUiThread { ServerErrorToast.invoke() }
                }
            } else {
                FlyExtensions.runOnUiThread { NetworkErrorToast.invoke() }
            }
        }
    }

    /**
     * Api call to upload un synced call logs, then fetch call logs
     */
    suspend fun uploadUnSyncedCallLogs(apiCalls: ApiCalls) {

        // Read once; the same list is filtered again after the upload, so the rows saved match the
        // rows sent.
        val unSyncedCallLogs = CallLogRoomDatabaseManager.unSyncedCallLogs

        // With nothing to upload, the method goes straight to the fetch step.
        if (unSyncedCallLogs.isEmpty()) {
            LogMessage.i(FlyExtensions.getTAG(this), "#avcall #callLog  No un synced call logs found")
            fetchCallLogs(apiCalls)
            return
        }

        val callLogPostRequest = CallLogsPostRequest()

        val callLogDataItems = ArrayList<CallLogDataItem>()

        for (callLog in unSyncedCallLogs) {

            // Only displayed logs are uploaded; hidden ones keep their unsynced state in the
            // database, because the later update filters on the same flag.
            if (callLog.isDisplay) {
                val callLogDataItem = CallLogDataItem()

                callLogDataItem.roomId = callLog.roomId
                callLogDataItem.groupId = callLog.groupId
                callLogDataItem.fromUser = callLog.fromUser
                callLogDataItem.toUser = callLog.toUser
                // userList and inviteUserList must be non-null, or the !! throws. The caller's jid
                // is left out of both strings sent to the server.
                callLogDataItem.userList =
                    GroupCallUtils.getUserJidAsStringWithoutCaller(callLog.userList!!, callLog.fromUser)
                callLogDataItem.inviteUserList =
                    GroupCallUtils.getUserJidAsStringWithoutCaller(callLog.inviteUserList!!, callLog.fromUser)
                callLogDataItem.callType = callLog.callType
                callLogDataItem.callMode = callLog.callMode
                callLogDataItem.callerDevice = callLog.callerDevice
                callLogDataItem.startTime = callLog.startTime
                callLogDataItem.endTime = callLog.endTime
                callLogDataItem.callTime = callLog.callTime
                callLogDataItem.callState = callLog.callState

                callLogDataItems.add(callLogDataItem)

                // isSync is set on the in-memory object before the upload result is known. It is
                // written back to the database only after a successful upload.
                callLog.isSync = true
            }
        }

        // If no unsynced log is displayed, an empty list is still posted.
        callLogPostRequest.callLogs = callLogDataItems

        // Not wrapped in try/catch: an exception here leaves isSync true only on the in-memory
        // objects, while the database rows stay unsynced.
        val postResponse = apiCalls.syncCallLogs(callLogPostRequest).await()

        if (postResponse.isSuccessful) {

            // Persists the isSync flag set in the loop above, and only for the displayed logs that
            // were uploaded. After this the fetch runs.
            CallLogRoomDatabaseManager.updateCallLogs(unSyncedCallLogs.filter { it.isDisplay })

            fetchCallLogs(apiCalls)

        } else {
            // On failure there is no fetch and no database write, so the same logs are read as
            // unsynced, and sent again, on the next call.
            LogMessage.i(FlyExtensions.getTAG(this), "Server error, kindly try again later")
        }
    }

    /**
     * Interface to hold call logs listener
     */
    fun interface CallLogsListener {

        /**
         * Method to retrieve call log data
         */
        fun onCallLogsUpdated()
    }

    /**
     * Interface to hold call logs action listener
     */
    fun interface CallLogActionListener {

        /**
         * Success callback for call log action
         */
        fun onActionSuccess()
    }
}

package com.zalderio.call.database

import com.zalderio.call.database.model.CallLog
import com.zalderio.flycommons.SharedPreferenceManager

/**
 * Class to help update the call log on database.
 */
object CallLogRoomDatabaseManager {

    /**
     * Inserts the call log value into database.
     *
     * @param callLog the call log value
     */
    fun insertCallLog(callLog: CallLog) {
        // getInstance throws when the database is not initialised, so the safe calls here only
        // guard the dao result.
        CallLogRoomDatabase.getInstance()?.callLogDao()?.insertCallLog(callLog)
    }

    /**
     * Inserts the call log value list into database.
     *
     * @param callLog the call log value
     */
    fun insertCallLogs(callLog: List<CallLog>) {
        CallLogRoomDatabase.getInstance()?.callLogDao()?.insertCallLogs(callLog)
    }

    /**
     * Getting the call log value for the RoomId.
     *
     * @param roomId room id
     */
    fun getCallLog(roomId: String): CallLog? {
        return CallLogRoomDatabase.getInstance()?.callLogDao()?.getCallLog(roomId)
    }

    /**
     * Getting the call time for the RoomId.
     *
     * @param roomId room id
     */
    fun getCallTime(roomId: String): String {
        // A null time becomes the text "null" rather than an empty string.
        return CallLogRoomDatabase.getInstance()?.callLogDao()?.getCallTime(roomId).toString()
    }

    /**
     * Updates the call log value.
     */
    fun updateCallLog(callLog: CallLog) {
        CallLogRoomDatabase.getInstance()?.callLogDao()?.updateCallLog(callLog)
    }

    /**
     * Updates the call log values.
     */
    fun updateCallLogs(list: List<CallLog>) {
        CallLogRoomDatabase.getInstance()?.callLogDao()?.updateCallLogs(list)
    }

    /**
     * Updates the call connectivity status in database.
     */
    fun updateCallConnectedStatus(roomId: String?, callState: Int, callStartTime: Long) {
        // A null roomId throws here rather than being skipped.
        CallLogRoomDatabase.getInstance()?.callLogDao()
                ?.updateCallConnectedStatus(roomId!!, callState, callStartTime)
    }

    /**
     * Delete the call log value.
     *
     * @param roomId room id
     */
    fun deleteCallLog(roomId: String) {
        CallLogRoomDatabase.getInstance()?.callLogDao()?.deleteCallLog(roomId)
    }

    /**
     * Deletes the given call logs from the database
     *
     * @param roomIdList room ids of the call logs
     */
    fun deleteCallLogEntry(roomIdList: List<String>): Unit? {
        return CallLogRoomDatabase.getInstance()?.callLogDao()?.deleteCallLogs(roomIdList)
    }

    /**
     * Delete all call logs value.
     */
    fun clearCallLogs() {
        CallLogRoomDatabase.getInstance()?.callLogDao()?.deleteAllCallLogs()
    }

    /**
     * Getting all the call log values.
     *
     * @return the call log values.
     */
    val allCallLogs: List<CallLog>?
        get() = CallLogRoomDatabase.getInstance()?.callLogDao()?.getAllCallLogs()

    /**
     * Getting the synced call log values.
     *
     * @return the synced call log values.
     */
    val syncedCallLogs: List<CallLog>
        get() = CallLogRoomDatabase.getInstance()?.callLogDao()?.getSyncedCallLogs() ?: emptyList()

    /**
     * Getting the unsynced call log values.
     *
     * @return the unsynced call log values.
     */
    val unSyncedCallLogs: List<CallLog>
        get() = CallLogRoomDatabase.getInstance()?.callLogDao()?.getUnSyncedCallLogs() ?: emptyList()

    /**
     * Get Missed call count
     */
    fun getMissedCallCount(): Int {
        // Counts rows by loading the whole missed call list; zero when the dao gives null.
        return CallLogRoomDatabase.getInstance()?.callLogDao()?.missedCallCount()?.size ?: 0
    }

    /**
     * Get Un read Missed call count
     */
    fun getUnreadMissedCallCount(): Int {
        val callCount = getMissedCallCount()
        // The stored value is the count already read, so unread is total minus read, e.g. 7 missed
        // with 5 read gives 2.
        val readCall = SharedPreferenceManager.instance.getInt("missed_call_count")
        return callCount - readCall
    }

    /**
     * Gets a list of users associated with a specific room ID.
     *
     * @param roomId roomId of the call log
     */
    fun getUserList(roomId: String): ArrayList<String>? {
        return getCallLog(roomId)?.userList
    }
}

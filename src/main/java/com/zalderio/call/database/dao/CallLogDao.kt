package com.zalderio.call.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zalderio.call.database.model.CallLog

/**
 * CallLogDao is a interface for performing the database operations on CallLog
 * entity classes.
 */
@Dao
interface CallLogDao {

    /**
     * Removes every call log, both displayed and hidden ones.
     */
    @Query("delete from CallLog ")
    fun deleteAllCallLogs()

    // Get all display call logs from database
    @Query("SELECT * FROM CallLog Where isDisplay = 1 ORDER BY callTime DESC")
    fun getAllCallLogs(): List<CallLog>?

    // Get the call logs of a room from database
    @Query("SELECT * FROM CallLog Where roomId =:roomId")
    fun getUserList(roomId: String?): List<CallLog>

    // insert list of user log into database
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCallLogs(users: List<CallLog>)

    /**
     * With no conflict strategy, Room aborts on a duplicate primary key; rowId 0 lets the key be
     * generated.
     */
    @Insert
    fun insertCallLog(vararg callLog: CallLog)

    // Update a call log
    @Update
    fun updateCallLog(callLog: CallLog)

    // Update callerDevice in a call log
    @Query("UPDATE CallLog set callerDevice =:callerDevice Where roomId =:roomId")
    fun updateCallLog(callerDevice: String, roomId: String)

    /**
     * LIMIT 1 returns at most the newest synced log by callTime, or an empty list when nothing is
     * synced.
     */
    @Query("SELECT * FROM CallLog Where isSync =1 ORDER BY callTime DESC LIMIT 1")
    fun getSyncedCallLogs(): List<CallLog>

    /**
     * Logs still waiting to be sent to the server; a successful sync should set isSync through
     * updateCallLogs.
     */
    @Query("SELECT * FROM CallLog Where isSync =0")
    fun getUnSyncedCallLogs(): List<CallLog>

    @Update
    fun updateCallLogs(list: List<CallLog>)

    /**
     * When several logs share the roomId, Room returns the callTime of the first row it reads.
     */
    @Query("SELECT callTime FROM CallLog Where roomId =:roomId")
    fun getCallTime(roomId: String): Long

    // Get the call logs of a room from database
    @Query("SELECT * FROM CallLog Where roomId =:roomId")
    fun getInviteUserList(roomId: String?): List<CallLog>

    // Delete particular Call Log
    @Query("DELETE FROM CallLog WHERE roomId = :roomId")
    fun deleteCallLog(roomId: String)

    // Delete the Call Logs of the given rooms
    @Query("delete from CallLog where roomId in (:roomIdList)")
    fun deleteCallLogs(roomIdList: List<String>)

    // Get single call log from database
    @Query("SELECT * FROM CallLog WHERE roomId LIKE (:roomId)")
    fun getCallLog(roomId: String): CallLog?

    @Query("SELECT * FROM CallLog Where callState =0 ")
    fun missedCallCount(): List<CallLog>

    /**
     * Only missed calls already confirmed by the server are counted here.
     */
    @Query("SELECT * FROM CallLog Where callState =0  and isSync =1")
    fun syncedMissedCallCount(): List<CallLog>

    // Insert an array of user log in the database
    @Insert
    fun insertAll(vararg users: CallLog)

    /**
     * Sets the state and connected time on every log of the room together, so they stay
     * consistent.
     */
    @Query("UPDATE CallLog set callState =:callState ,startTime =:callStartTime Where roomId =:roomId")
    fun updateCallConnectedStatus(
        roomId: String,
        callState: Int,
        callStartTime: Long
    )
}

package com.zalderio.call.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/*
* CallLog Entity file for storing Table values as Members.
*
* @param roomId -> it holds value as room id for each call log.
* @param groupId -> it holds group id , when it is group call.
* @param fromUser -> possesses JID of the user who made the call.
* @param toUser -> possesses JID of the user to whom the call is made.
* @param userList -> holds the users of the call.
* @param inviteUserList -> holds the invited users of the call.
* @param callType -> This holds the type of the call.
* @param callMode -> This holds the mode of the call.
* @param callerDevice -> This holds the device of the caller.
* @param startTime -> when the call got CONNECTED, time in millisecond is stored.
* @param endTime -> when the call got finished, time in millisecond is stored.
* @param callTime -> it gives the dialing time.
* @param callState -> holds the state of the call.
* @param sessionStatus -> This holds the session status of the call.
* @param isSync -> returns true call log synced with server.
* @param isDisplay -> returns true when call log to be queried for display purpose.
* */
@Entity
data class CallLog(
    @ColumnInfo(name = "roomId") var roomId: String?,
    @ColumnInfo(name = "groupId") var groupId: String?,
    @ColumnInfo(name = "fromUser") var fromUser: String?,
    @ColumnInfo(name = "toUser") var toUser: String?,
    @ColumnInfo(name = "userList") var userList: ArrayList<String>?,
    @ColumnInfo(name = "inviteUserList") var inviteUserList: ArrayList<String>?,
    @ColumnInfo(name = "callType") var callType: String?,
    @ColumnInfo(name = "callMode") var callMode: String?,
    @ColumnInfo(name = "callerDevice") var callerDevice: String?,
    @ColumnInfo(name = "startTime") var startTime: Long?,
    @ColumnInfo(name = "endTime") var endTime: Long?,
    @ColumnInfo(name = "callTime") var callTime: Long?,
    @ColumnInfo(name = "callState") var callState: Int?,
    @ColumnInfo(name = "sessionStatus") var sessionStatus: String?,
    @ColumnInfo(name = "isSync") var isSync: Boolean,
    @ColumnInfo(name = "isDisplay") var isDisplay: Boolean,
    @ColumnInfo(name = "nickName") var nickName: String?,
    @ColumnInfo(name = "profileImage") var profileImage: String?,
    @ColumnInfo(name = "mobileNumber") var mobileNumber: String?,
    @ColumnInfo(name = "searchKey") var searchKey: String?

) {
    /**
     * Kept out of the constructor, so data-class equality and copy() ignore it; 0 tells Room to
     * assign the next id on insert. roomId is not unique, so one room can have several rows.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0
}

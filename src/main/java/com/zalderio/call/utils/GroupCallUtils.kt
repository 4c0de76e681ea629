/*
 * Keeps the state of the one current call in a process-wide singleton: flags, ids, call type, mode
 * and direction, the invited users and a cache of user names. Per-participant status, mute and
 * device data live in CallParticipantUtils; this object forwards writes to it and builds
 * remote-user lists by filtering its participants on status strings, leaving out the local user.
 * makeCall and makeGroupCall set caller, mode, direction and the ongoing flag before asking
 * WebRtcCallService to start the call, and clearCallData resets most of that state but not the
 * socket ids, the closed count, isCallsTabToBeShown or the close listener. A closed counter fires
 * CloseListener.onClosed when it reaches a limit that starts at 3 and becomes 4 once the call
 * connects. Only the name map and the two closed-count methods guard against concurrent access.
 */
package com.zalderio.call.utils

import android.app.Activity
import android.content.Context

import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.TAG
import com.zalderio.webrtc.Logger
import com.zalderio.webrtc.WebRtcCallService
import com.zalderio.webrtc.api.CallManager

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import kotlin.properties.Delegates

object GroupCallUtils {

    /**
     * Maps a user id to a name given by putUserName; a missing id reads back as an empty string,
     * and clearCallData empties the map.
     */
    private val userNames = ConcurrentHashMap<String, String>(8)
    /**
     * Both accessors log every read and write; clearCallData sets this back to false.
     */
    var isCallJoinedViaLink : Boolean = false
        set(value) {
            Logger.d(TAG, "#avcall #joinCall setCallJoinedViaLink:$value ")
            field = value
        }
        get(){
            Logger.d(TAG, "#avcall #joinCall isCallJoinedViaLink:$field ")
            return field
        }

    var callLink : String = ""
        set(value) {
            Logger.d(TAG, "#avcall #joinCall setCallLink:$value ")
            field = value
        }
        get(){
            Logger.d(TAG, "#avcall #joinCall getCallLink:$field ")
            return field
        }

    /**
     * Null means no list has been set; the getter then hands out a new empty list instead of
     * storing one.
     */
    private var invitedUsersList: ArrayList<String>? = null

    /**
     * Returns the stored list itself, so a caller that changes it changes the shared list; when
     * none is stored, each call returns a fresh empty list and anything added to it is not kept.
     */
    fun getInvitedUsersList(): ArrayList<String> {
        if (invitedUsersList == null) {
            return ArrayList()
        }
        val size = invitedUsersList!!.size
        for (i in 0 until size) {
            Logger.d(TAG, "#avcall  getInvitedUsersList: ${invitedUsersList!![i]}")
        }
        return invitedUsersList!!
    }

    /**
     * Stores the given reference; passing null clears the list, which is how clearCallData resets
     * it.
     */
    fun setInvitedUsersList(invitedUsersList: ArrayList<String>?) {
        invitedUsersList?.forEach { item ->
            Logger.d(TAG, "#avcall  setInvitedUsersList: ${item}")
        }
        GroupCallUtils.invitedUsersList = invitedUsersList
    }

    /**
     * Held as a nullable string rather than a flag; clearCallData sets it to null.
     */
    private var isCallStarted: String? = null

    fun getIsCallStarted(): String? = isCallStarted

    @JvmStatic
    fun setIsCallStarted(isCallStarted: String?) {
        GroupCallUtils.isCallStarted = isCallStarted
    }

    /**
     * makeCall stores "onetoone" and makeGroupCall stores "onetomany"; the getter maps null to an
     * empty string.
     */
    private var callMode: String? = ""

    @JvmStatic
    fun getCallMode(): String = callMode ?: ""
    fun setCallMode(callMode: String?) {
        GroupCallUtils.callMode = callMode
    }

    private var callConnected = false

    @JvmStatic
    fun isCallConnected(): Boolean {
        Logger.d(TAG, "isCallConnected: $callConnected")
        return callConnected
    }

    /**
     * Setting true raises the close limit from 3 to 4, so a connected call needs one more close
     * event before the listener fires; setting false does not lower it again, only
     * resetClosedCounts restores 3.
     */
    fun setIsCallConnected(isCallConnected: Boolean) {
        Logger.d(TAG, "isCallConnected: $isCallConnected")
        callConnected = isCallConnected
        if (isCallConnected) {
            closedCountLimit = 4
        }
    }

    private var callAttended = false

    @JvmStatic
    fun isCallAttended(): Boolean {
        Logger.d(TAG, "isCallAttended: $callAttended")
        return callAttended
    }

    fun setIsCallAttended(isCallAttended: Boolean) {
        Logger.d(TAG, "isCallAttended: $isCallAttended")
        callAttended = isCallAttended
    }

    private var onGoingVideoCall = false

    @JvmStatic
    fun isOnGoingVideoCall(): Boolean {
        Logger.d(TAG, "isOnGoingVideoCall: $onGoingVideoCall")
        return onGoingVideoCall
    }

    @JvmStatic
    fun setIsOnGoingVideoCall(isOnGoingCall: Boolean) {
        Logger.d(TAG, "isOnGoingVideoCall: $isOnGoingCall")
        onGoingVideoCall = isOnGoingCall
    }

    private var addUsersToTheCall = false

    @JvmStatic
    fun isAddUsersToTheCall(): Boolean {
        Logger.d(TAG, "isAddUsersToTheCall: $addUsersToTheCall")
        return addUsersToTheCall
    }

    @JvmStatic
    fun setIsAddUsersToTheCall(isAddUsers: Boolean) {
        Logger.d(TAG, "setIsAddUsersToTheCall: $isAddUsers")
        addUsersToTheCall = isAddUsers
    }

    /**
     * Not touched by clearCallData, so it keeps its value across calls.
     */
    var isCallsTabToBeShown = false

    private var onGoingAudioCall = false

    @JvmStatic
    fun isOnGoingAudioCall(): Boolean {
        Logger.d(TAG, "isOnGoingAudioCall: $onGoingAudioCall")
        return onGoingAudioCall
    }

    @JvmStatic
    fun setIsOnGoingAudioCall(isOnGoingCall: Boolean) {
        Logger.d(TAG, "isOnGoingAudioCall: $isOnGoingCall")
        onGoingAudioCall = isOnGoingCall
    }

    @JvmStatic
    var isCallOnHold = false
        set(value) {
            Logger.d(TAG, "setCallOnHold: $value")
            field = value
        }
        get() {
            Logger.d(TAG, "isCallOnHold: $field")
            return field
        }

    private var callAgain = false

    @JvmStatic
    fun getIsCallAgain(): Boolean = callAgain

    @JvmStatic
    fun setIsCallAgain(isCallAgain: Boolean) {
        callAgain = isCallAgain
    }

    private var inComingConversionRequest = false

    /**
     * Internal, so code outside this module can set the flag but cannot read it.
     */
    @JvmStatic
    internal fun isCallConversionRequestAvailable(): Boolean = inComingConversionRequest

    @JvmStatic
    fun setInComingConversionRequest(isInComingRequest: Boolean) {
        inComingConversionRequest = isInComingRequest
    }

    private var onVideoCall = false

    @JvmStatic
    fun isOnVideoCall(): Boolean = onVideoCall

    @JvmStatic
    fun setIsOnVideoCall(videoCall: Boolean) {
        onVideoCall = videoCall
    }

    var isAudioMuted = false
    var isVideoMuted = false
    var pIPMode = false
    /**
     * Both socket ids store null as given but read back as an empty string; clearCallData leaves
     * them unchanged.
     */
    private var localUserSocketId: String? = ""

    fun getLocalUserSocketId() = localUserSocketId ?: ""
    fun setLocalUserSocketId(localUserSocketId: String?) {
        GroupCallUtils.localUserSocketId = localUserSocketId
    }

    private var localUserOldSocketId: String? = ""
    fun getLocalUserOldSocketId() = localUserOldSocketId ?: ""
    fun setLocalUserOldSocketId(localUserOldSocketId: String?) {
        GroupCallUtils.localUserOldSocketId = localUserOldSocketId
    }

    private var roomId: String? = ""

    fun getRoomId(): String {
        Logger.d(TAG, "#avcall  getRoomId: ${roomId}")
        return roomId ?: ""
    }

    fun setRoomId(roomId: String?) {
        Logger.d(TAG, "#avcall  setRoomId: ${roomId}")
        GroupCallUtils.roomId = roomId
    }

    private var groupId: String? = ""

    fun getGroupId(): String = groupId ?: ""
    fun setGroupId(groupId: String?) {
        GroupCallUtils.groupId = groupId
    }

    /**
     * Empty means not yet looked up; getLocalUserJid fills it lazily and clearCallData empties it
     * to force a new lookup.
     */
    private var localUserJid: String = ""

    /**
     * Asks CallManager only while the cache is empty, so if that returns an empty id the lookup
     * repeats on every call.
     */
    @JvmStatic
    fun getLocalUserJid(): String {
        if (localUserJid.isEmpty()) {
            localUserJid = CallManager.getCurrentUserId()
        }
        return localUserJid
    }

    /**
     * The base close limit, restored by resetClosedCounts.
     */
    private const val closedCountLimit0 = 3
    private var closedCountLimit = closedCountLimit0
    private var closeListener: CloseListener? = null

    fun setCloseListener(closeListener: CloseListener?) {
        GroupCallUtils.closeListener = closeListener
    }

    // Notifies the close listener once the closed count reaches the current limit
    private var closedCount: Int by Delegates.observable(
        0,
        { _, old, new ->
            Logger.i(TAG, "closedCount $old -> $new")
            // An equality test, not at-least: the listener fires only on the increment that lands
            // exactly on the limit. With limit 3, counts 1 and 2 do nothing, 3 fires, and 4 or
            // later do not fire again; after a connect the limit is 4 and the third close no
            // longer fires.
            if (new  == closedCountLimit) {
                Logger.i(TAG, "#avcall disconnectCall() because of  $closedCountLimit closed")
                // With no listener set, reaching the limit only logs.
                closeListener?.onClosed()
            }
        })

    /**
     * Zero means no start time is recorded; clearCallData sets it back to zero.
     */
    var callStartTime = 0L

    private var callerJid: String? = ""

    fun getCallerJid(): String = callerJid ?: ""
    fun setCallerJid(callerJid: String?) {
        GroupCallUtils.callerJid = callerJid
    }

    private var callType: String? = ""

    @JvmStatic
    fun getCallType(): String = callType ?: ""

    @JvmStatic
    fun setCallType(callType: String?) {
        Logger.i(TAG, "setCallType :$callType")
        GroupCallUtils.callType = callType
    }

    private var actualCallType: String? = ""

    @JvmStatic
    fun getActualCallType(): String = actualCallType ?: ""

    @JvmStatic
    fun setActualCallType(actualCallType: String?) {
        GroupCallUtils.actualCallType = actualCallType
    }

    private var engagedCallType: String? = ""

    @JvmStatic
    fun getEngagedCallType(): String = engagedCallType ?: ""

    @JvmStatic
    fun setEngagedCallType(engagedCallType: String?) {
        GroupCallUtils.engagedCallType = engagedCallType
    }

    private var callDirection: String? = ""

    fun getCallDirection(): String {
        Logger.i(TAG, "call direction :$callDirection")
        return callDirection ?: ""
    }

    /**
     * Status is kept per participant in CallParticipantUtils, not in this object.
     */
    @JvmStatic
    fun setCallStatus(jid: String, callStatus: String) {
        Logger.i(TAG, "setCallStatus() jid:$jid, CallStatus:$callStatus")
        CallParticipantUtils.setCallStatus(jid, callStatus)
    }

    @JvmStatic
    fun getCallStatus(jid: String): String {
        // Empty when there is no participant for the jid or it has no status, so status checks on
        // an unknown jid all come out false.
        return CallParticipantUtils.getRemoteParticipant(jid)?.remoteCallStatus ?: ""
    }

    @JvmStatic
    fun setRemoteAudioMuted(jid: String, isRemoteAudioMuted: Boolean) {
        CallParticipantUtils.setRemoteAudioMuted(jid,isRemoteAudioMuted)
    }

    @JvmStatic
    fun setRemoteVideoMuted(jid: String, isRemoteVideoMuted: Boolean) {
        CallParticipantUtils.setRemoteVideoMuted(jid,isRemoteVideoMuted)
    }

    @JvmStatic
    fun setRemoteVideoPaused(jid: String, isRemoteVideoPaused: Boolean) {
        CallParticipantUtils.setRemoteVideoPaused(jid,isRemoteVideoPaused)
    }

    /**
     * Resets through the setters where they exist, so the flag changes are logged;
     * setIsCallConnected(false) leaves the raised close limit as it is.
     */
    fun clearCallData() {
        Logger.d(TAG, "clearing call data")
        isAudioMuted = false
        isVideoMuted = false
        isCallOnHold = false
        setIsOnGoingVideoCall(false)
        setIsOnGoingAudioCall(false)
        setIsCallConnected(false)
        setIsCallAttended(false)
        setIsCallAgain(false)
        setIsAddUsersToTheCall(false)
        pIPMode = false
        setCallDirection(null)
        setCallMode(null)
        setCallerJid(null)
        setCallType(null)
        setActualCallType(null)
        setEngagedCallType(null)
        setRoomId(null)
        setGroupId(null)
        setInvitedUsersList(null)
        setIsCallStarted(null)
        localUserJid = ""
        setIsOnVideoCall(false)
        setInComingConversionRequest(false)
        isCallJoinedViaLink = false
        callLink = ""
        userNames.clear()
        callStartTime = 0L
    }

    @JvmStatic
    fun isActivityDestroyed(activity: Activity): Boolean {
        return activity.isDestroyed
    }

    /**
     * Keeps every remote participant whose status is anything but "Disconnected", including a null
     * status, so ringing and calling users count as available.
     */
    fun getAvailableCallUsersList(): ArrayList<String> {
        val availableCallUsers = ArrayList<String>()
        CallParticipantUtils.getParticipants().forEach { remoteParticipant ->
            if (remoteParticipant.remoteUserJId != getLocalUserJid() && remoteParticipant.remoteCallStatus != "Disconnected") {
                availableCallUsers.add(remoteParticipant.remoteUserJId!!)
            }
        }
        return availableCallUsers
    }

    /**
     * Matches six active statuses; getUserAvailableForReconnection and isRemoteHangUpAvailable
     * test the same six, and the two timeout lists use their complement.
     */
    fun getCallConnectedUsersList(): ArrayList<String> {
        val connectedCallUsers = ArrayList<String>()
        CallParticipantUtils.getParticipants().forEach { remoteParticipant ->
            if (remoteParticipant.remoteUserJId != getLocalUserJid() && (remoteParticipant.remoteCallStatus == "Connected"
                        || remoteParticipant.remoteCallStatus == "Reconnecting"
                        || remoteParticipant.remoteCallStatus == "Connecting"
                        || remoteParticipant.remoteCallStatus == "Reconnected"
                        || remoteParticipant.remoteCallStatus == "Call on hold"
                        || remoteParticipant.remoteCallStatus == "ON_RESUME")
            ) connectedCallUsers.add(remoteParticipant.remoteUserJId!!)
        }
        return connectedCallUsers
    }

    /**
     * The complement of the connected set, so it holds users that are still calling or ringing,
     * disconnected, or have no status.
     */
    fun getInviteTimeOutUsersList(): ArrayList<String> {
        val listTimeOut = ArrayList<String>()
        CallParticipantUtils.getParticipants().forEach { remoteParticipant ->
            if (remoteParticipant.remoteUserJId != getLocalUserJid() && remoteParticipant.remoteCallStatus != "Connected"
                && remoteParticipant.remoteCallStatus != "Reconnecting" && remoteParticipant.remoteCallStatus != "Reconnected" && remoteParticipant.remoteCallStatus != "Call on hold"
                && remoteParticipant.remoteCallStatus != "ON_RESUME" && remoteParticipant.remoteCallStatus != "Connecting"
            ) {
                listTimeOut.add(remoteParticipant.remoteUserJId!!)
            }
        }
        return listTimeOut
    }

    /**
     * Like getInviteTimeOutUsersList but also skips jids in the invited list; getInvitedUsersList
     * runs and logs once per participant.
     */
    fun getTimeOutUsersList(): ArrayList<String> {
        val listTimeOut = ArrayList<String>()
        CallParticipantUtils.getParticipants().forEach { remoteParticipant ->
            if (remoteParticipant.remoteUserJId != getLocalUserJid() && !getInvitedUsersList().contains(remoteParticipant.remoteUserJId) && remoteParticipant.remoteCallStatus != "Connected"
                && remoteParticipant.remoteCallStatus != "Reconnecting" && remoteParticipant.remoteCallStatus != "Reconnected" && remoteParticipant.remoteCallStatus != "Call on hold"
                && remoteParticipant.remoteCallStatus != "ON_RESUME" && remoteParticipant.remoteCallStatus != "Connecting"
            ) {
                listTimeOut.add(remoteParticipant.remoteUserJId!!)
            }
        }
        return listTimeOut
    }

    /**
     * Unlike the other list builders this one does not leave out the local user.
     */
    fun getReconnectingUsersList(): ArrayList<String> {
        val listTimeOut = ArrayList<String>()
        Logger.d(TAG, "getReconnectingUsersList: Called")
        CallParticipantUtils.getParticipants().forEach { remoteParticipant ->
            if (remoteParticipant.remoteCallStatus == "Reconnecting")
                listTimeOut.add(remoteParticipant.remoteUserJId!!)
        }
        return listTimeOut
    }

    /**
     * Dropping a participant can leave a single remote user, so the call type is worked out again.
     */
    fun removeTimeoutUser(jid: String) {
        CallParticipantUtils.removeRemoteParticipant(jid)
        updateCallType()
    }

    /**
     * Changes the type only for a one-to-one call: "audio" when the local video and the first
     * available remote user's video are both muted, otherwise "video" even if the call began as
     * audio. Local muted with remote unmuted gives "video".
     */
    fun updateCallType() {
        Logger.d(TAG, "#avcall updateCallType")
        if (isOneToOneCall()) {
            if (isVideoMuted && CallManager.isRemoteVideoMuted(getEndCallerJid())) {
                setCallType("audio")
            } else {
                setCallType("video")
            }
            Logger.d(TAG, "#avcall changeCallType to  : ${getCallType()}")
        }
    }

    /**
     * Skips null or empty jids and the local user but ignores status, so disconnected participants
     * are included.
     */
    fun getCallUsersList(): ArrayList<String> {
        val availableCallUsers = ArrayList<String>()
        CallParticipantUtils.getParticipants().forEach { remoteParticipant ->
            if (!remoteParticipant.remoteUserJId.isNullOrEmpty() && remoteParticipant.remoteUserJId != getLocalUserJid()) {
                Logger.d(TAG, "#avcall  getCallUsersList: ${remoteParticipant.remoteUserJId}")
                availableCallUsers.add(remoteParticipant.remoteUserJId!!)
            }
        }
        return availableCallUsers
    }

    fun isOneToOneAudioCall(): Boolean {
        return isOneToOneCall() && getCallType() == "audio"
    }

    /**
     * Fewer than two available remote users counts as one-to-one, so zero remote users is
     * one-to-one too; two remote users that are not disconnected give false.
     */
    fun isOneToOneCall(): Boolean {
        return getAvailableCallUsersList().size < 2
    }

    /**
     * Shows at most two names and a count of the rest. For ids a, b, c, d it gives "A, B and
     * (+2)"; for a, b, c it gives "A, B and (+1)"; an empty list gives an empty builder.
     */
    fun getCallUsersName(callUsers: ArrayList<String>): StringBuilder {
        var name = StringBuilder("")
        for (i in callUsers.indices) {
            when (i) {
                0 -> name = StringBuilder(CallManager.getCallHelper().getDisplayName(callUsers[i]))
                1 -> name.append(", ")
                    .append(CallManager.getCallHelper().getDisplayName(callUsers[i]))
                2 -> return name.append(" and (+").append(callUsers.size - i).append(")")
            }
        }
        return name
    }

    /**
     * toUser comes first when it is not null, not the current user and not deleted; then callUsers
     * follow in order, skipping the current user, deleted users and duplicates.
     */
    fun getConferenceUserList(toUser: String?, callUsers: List<String>? = null): List<String> =
        mutableListOf<String>().apply {
            when (toUser) {
                null, CallManager.getCurrentUserId() -> {}
                else -> {
                    if (!CallManager.getCallHelper().isDeletedUser(toUser)) add(toUser)
                }
            }
            callUsers?.forEach { jid ->
                when (jid) {
                    CallManager.getCurrentUserId() -> {}
                    else -> {
                        if (!contains(jid) && !CallManager.getCallHelper()
                                .isDeletedUser(jid)
                        ) add(jid)
                    }
                }
            }
        }

    /**
     * The same order and de-duplication as getConferenceUserList, but deleted users are kept.
     */
    fun getCallLogUsersList(toUser: String?, callUsers: List<String>? = null): List<String> =
        mutableListOf<String>().apply {
            when (toUser) {
                null, CallManager.getCurrentUserId() -> {}
                else -> add(toUser)
            }
            callUsers?.forEach { jid ->
                when (jid) {
                    CallManager.getCurrentUserId() -> {}
                    else -> if (!contains(jid)) add(jid)
                }
            }
        }

    /**
     * Removes duplicates by display name, so two users with the same name appear once; empty jids
     * are skipped, empty names are dropped after building, and the rest are joined with ", ".
     */
    fun getConferenceUsers(toUser: String?, callUsers: List<String>? = null): String =
        mutableListOf<String>().apply {
            when (toUser) {
                null, CallManager.getCurrentUserId() -> {}
                else -> add(CallManager.getCallHelper().getDisplayName(toUser))
            }
            callUsers?.forEach { jid ->
                when (jid) {
                    CallManager.getCurrentUserId() -> {}
                    else -> {
                        if (jid.isNotEmpty() && !contains(CallManager.getCallHelper().getDisplayName(jid))) add(
                            CallManager.getCallHelper().getDisplayName(jid)
                        )
                    }
                }
            }
        }.filter { name -> name.isNotEmpty() }.joinToString(", ")

    /**
     * State is set before the service starts; any callType other than "audio" marks an ongoing
     * video call, and the group id passed on is empty.
     */
    internal fun makeCall(callerJid: String, endUserJid: ArrayList<String>, callType: String) {
        Logger.v(TAG, "#avcall  makeCall()")
        setGroupId("")
        setCallMode("onetoone")
        setCallerJid(callerJid)
        setCallDirection("outgoing_call")
        if (callType == "audio")
            setIsOnGoingAudioCall(true)
        else
            setIsOnGoingVideoCall(true)
        WebRtcCallService.startOutgoingCall(
            CallManager.applicationContext,
            endUserJid,
            callType,
            "",
            callerJid,
            "onetoone"
        )
    }

    /**
     * The current user is the caller; the add-users flag is cleared only after the service is
     * asked to start.
     */
    @JvmStatic
    fun makeGroupCall(context: Context, callType: String, userList: ArrayList<String>, groupId: String) {
        setGroupId(groupId)
        setCallMode("onetomany")
        setCallerJid(CallManager.getCurrentUserId())
        setCallDirection("outgoing_call")
        if (callType == "audio")
            setIsOnGoingAudioCall(true)
        else
            setIsOnGoingVideoCall(true)
        WebRtcCallService.startOutgoingCall(
            context,
            userList,
            callType,
            groupId,
            CallManager.getCurrentUserId(),
            "onetomany"
        )
        setIsAddUsersToTheCall(false)
    }

    fun setCallDirection(callDirection: String?) {
        Logger.i(TAG, "set call direction :$callDirection")
        this.callDirection = callDirection
    }

    fun isRemoteUserAvailable(jid: String): Boolean {
        return getCallUsersList().contains(jid)
    }

    /**
     * "CALLING" returns every remote user whatever their status; any other value returns only
     * those not disconnected.
     */
    fun getUserListByStatus(callStatus: String): ArrayList<String> {
        return if (callStatus == "CALLING") getCallUsersList() else getAvailableCallUsersList()
    }

    @JvmStatic
    fun getUserAvailableForReconnection(jid: String): Boolean {
        val callStatus: String = getCallStatus(jid)
        Logger.d(TAG, "#avcall  getUserAvailableForReconnection() jid:$jid, CallStatus:$callStatus")
        return (callStatus == "Connected"
                || callStatus == "Reconnecting" || callStatus == "Connecting"
                || callStatus == "Reconnected" || callStatus == "Call on hold"
                || callStatus == "ON_RESUME")
    }

    /**
     * Narrower than getUserAvailableForReconnection: only "Connected" and "Reconnected" count.
     */
    @JvmStatic
    fun getUserConnectedInCall(jid: String): Boolean {
        val callStatus: String = getCallStatus(jid)
        Logger.d(TAG, "#avcall  getUserConnectedInCall() jid:$jid, CallStatus:$callStatus")
        return (callStatus == "Connected"
                || callStatus == "Reconnected")
    }

    /**
     * An unknown jid gives false and an inactive one gives true. For an active participant it is
     * true only when no device is stored or the stored device equals callerDevice: stored "web",
     * given "mobile", status "Connected" gives false.
     */
    fun isRemoteHangUpAvailable(jid: String, callerDevice: String): Boolean {
        val remoteParticipant = CallParticipantUtils.getRemoteParticipant(jid) ?: return false
        return if (remoteParticipant.remoteCallStatus == "Connected" || remoteParticipant.remoteCallStatus == "Reconnected" || remoteParticipant.remoteCallStatus == "Reconnecting" || remoteParticipant.remoteCallStatus == "Call on hold" || remoteParticipant.remoteCallStatus == "ON_RESUME" || remoteParticipant.remoteCallStatus == "Connecting") {
            val remoteCallerDevice = remoteParticipant.remoteCallerDevice
            remoteCallerDevice == null || remoteCallerDevice.isBlank() || remoteParticipant.remoteCallerDevice == callerDevice
        } else true
    }

    /**
     * Gives an empty string, never null, when there is no participant or no device.
     */
    fun getRemoteCallerDevice(jid: String): String? {
        val remoteParticipant = CallParticipantUtils.getRemoteParticipant(jid)
        return if (remoteParticipant != null && remoteParticipant.remoteCallerDevice != null) remoteParticipant.remoteCallerDevice else ""
    }

    fun setRemoteCallerDevice(jid: String, remoteCallerDevice: String) {
        CallParticipantUtils.setRemoteCallerDevice(jid, remoteCallerDevice)
    }

    /**
     * Splits on every comma without trimming, so "a,,b" yields "a", "" and "b"; null or empty
     * input gives an empty list.
     */
    fun getUserListFromString(users: String?): ArrayList<String> {
        return if (users != null && users.isNotEmpty()) {
            val s = FlyUtils.returnEmptyStringIfNull(users)
            ArrayList(s.split(",".toRegex()))
        } else ArrayList()
    }

    /**
     * Joins with commas and no spaces, the reverse of getUserListFromString; an empty list gives
     * an empty string.
     */
    fun getUserJidAsString(userJidList: ArrayList<String>): String {
        val stringBuilder = StringBuilder()
        userJidList.forEach { jid ->
            if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
            stringBuilder.append(jid)
        }
        return stringBuilder.toString()
    }

    /**
     * Leaves out entries equal to callerJid; a null callerJid matches none, so all are kept.
     */
    fun getUserJidAsStringWithoutCaller(userJidList: ArrayList<String>, callerJid: String?): String {
        val stringBuilder = StringBuilder()
        userJidList.forEach { jid ->
            if (callerJid != jid) {
                if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
                stringBuilder.append(jid)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Looks up the local user's own entry among the participants; with no such entry the status is
     * empty and this is false.
     */
    @JvmStatic
    fun isReconnecting(): Boolean {
        return getCallStatus(getLocalUserJid()) == "Reconnecting"
    }

    /**
     * Gives the first available remote user, or an empty string when there is none.
     */
    fun getEndCallerJid(): String {
        return if (getAvailableCallUsersList().isNotEmpty())
            getAvailableCallUsersList()[0] else ""
    }

    /**
     * True when every remote participant is "Calling..." or "Ringing", and also when there are no
     * remote participants.
     */
    fun isFirstUserConnecting(): Boolean {
        CallParticipantUtils.getParticipants().forEach {
            if (it.remoteUserJId != getLocalUserJid() && it.remoteCallStatus != "Calling..." && it.remoteCallStatus != "Ringing") {
                return false
            }
        }
        return true
    }

    /**
     * Told once the closed count reaches its limit; see closedCount.
     */
    interface CloseListener {
        fun onClosed()
    }

    /**
     * Overwrites any name stored before for the same id.
     */
    fun putUserName(userId: String, userName: String) {
        Logger.d(TAG, "#avcall #joinCall putUserName userId: $userId name: $userName ")
        userNames[userId] = userName
    }

    fun getUserName(userId: String): String {
        val s = userNames[userId] ?: ""
        Logger.d(TAG, "#avcall #joinCall getUserName userId: $userId name: $s ")
        return s
    }

    @Synchronized
    fun incrementClosedCount() {
        Logger.i(TAG, "#avcall incrementClosedCount")
        closedCount ++
    }

    /**
     * Setting the count to 0 runs the observer, which does not fire because the limit is never 0;
     * the count is reset before the limit goes back to 3.
     */
    @Synchronized
    fun resetClosedCounts(){
        closedCount = 0
        closedCountLimit = closedCountLimit0
    }

    /**
     * Being const val, these strings are inlined where they are used.
     */
    const val IS_CALL_NOTIFICATION = "is_call_notification"
    const val ACTION_PHONE_CALL_STATE_CHANGED = "call.action.PHONE_CALL_STATE_CHANGED"
}

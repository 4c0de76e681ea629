package com.zalderio.webrtc.api

import com.zalderio.webrtc.GroupCallDetails

/**
 * This class provides helper method for the call
 */
interface CallHelper {

    /**
     * Sends the call message for the given details to the listed users and invited users.
     */
    fun sendCallMessage(details: GroupCallDetails, users: List<String>, invitedUsers: List<String>)

    fun getDisplayName(jid: String): String

    /**
     * Lets callers tell whether a participant's account has been deleted.
     */
    fun isDeletedUser(jid: String): Boolean

    fun getNotificationContent(callDirection: String): String
}

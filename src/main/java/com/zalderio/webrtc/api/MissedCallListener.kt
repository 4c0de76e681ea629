package com.zalderio.webrtc.api

/** @suppress */
interface MissedCallListener {

    /**
     * Reports a missed call; groupId is null when no group is involved.
     */
    fun onMissedCall(
        isOneToOneCall: Boolean, userJid: String, groupId: String?, callType: String,
        userList: ArrayList<String>
    )
}

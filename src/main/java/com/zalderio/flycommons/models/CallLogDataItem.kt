/*
 * Call log entry that Gson maps to and from JSON, each field bound to the same-named key via
 * SerializedName.
 */
package com.zalderio.flycommons.models

import com.google.gson.annotations.SerializedName

/**
 * Built through the no-arg constructor, so keys missing from JSON keep these defaults, while
 * explicit JSON nulls store null.
 */
class CallLogDataItem {
    @SerializedName("roomId")
    var roomId: String? = ""

    @SerializedName("groupId")
    var groupId: String? = ""

    @SerializedName("fromUser")
    var fromUser: String? = ""

    @SerializedName("toUser")
    var toUser: String? = ""

    @SerializedName("userList")
    var userList: String? = ""

    @SerializedName("inviteUserList")
    var inviteUserList: String? = ""

    @SerializedName("callType")
    var callType: String? = ""

    @SerializedName("callMode")
    var callMode: String? = ""

    @SerializedName("callerDevice")
    var callerDevice: String? = ""

    /**
     * Timestamps and call time are Longs defaulting to zero.
     */
    @SerializedName("startTime")
    var startTime: Long? = 0L

    @SerializedName("endTime")
    var endTime: Long? = 0L

    @SerializedName("callTime")
    var callTime: Long? = 0L

    @SerializedName("callState")
    var callState: Int? = 0

    @SerializedName("sessionStatus")
    var sessionStatus: String? = ""
}

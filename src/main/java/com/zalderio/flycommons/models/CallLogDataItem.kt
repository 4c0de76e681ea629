package com.zalderio.flycommons.models

import app.annotations2.b_2

/**
 * Fields are nullable with non-null defaults, so a missing key keeps the default while an explicit
 * null can still be stored.
 */
class CallLogDataItem {
    @b_2("roomId")
    var roomId: String? = ""

    @b_2("groupId")
    var groupId: String? = ""

    @b_2("fromUser")
    var fromUser: String? = ""

    @b_2("toUser")
    var toUser: String? = ""

    @b_2("userList")
    var userList: String? = ""

    @b_2("inviteUserList")
    var inviteUserList: String? = ""

    @b_2("callType")
    var callType: String? = ""

    @b_2("callMode")
    var callMode: String? = ""

    @b_2("callerDevice")
    var callerDevice: String? = ""

    @b_2("startTime")
    var startTime: Long? = 0L

    @b_2("endTime")
    var endTime: Long? = 0L

    @b_2("callTime")
    var callTime: Long? = 0L

    @b_2("callState")
    var callState: Int? = 0

    @b_2("sessionStatus")
    var sessionStatus: String? = ""
}

package com.zalderio.xmpp.call

/**
 * One one-to-one call message: the message id, the receiver and the call content it carries.
 */
class CallDetails(
    val msgId: String?,
    val toUser: String?,
    val socketId: String?,
    val callId: String?,
    val callStatus: String?,
    val callType: String?,
    val callerDevice: String?,
    val callAttendedStatus: String?,
)

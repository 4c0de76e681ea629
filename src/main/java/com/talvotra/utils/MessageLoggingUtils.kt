/*
 * Turns a nullable Message into one log line by appending a fixed set of its fields after the
 * caller's prefix.
 */
package com.talvotra.utils

import com.talvotra.model.Message

/**
 * Builds log lines describing a [Message].
 */
object MessageLoggingUtils {

    /**
     * The fields are appended directly after logMessage with no separator, so prepareLog(m,
     * "Sent:") yields "Sent:GroupChatSender=…", while prepareLog(null, "Sent:") yields "Sent:
     * Message is NULL". A null field value shows up as the text null.
     */
    fun prepareLog(message: Message?, logMessage: String): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(logMessage)
        if (message == null) {
            stringBuilder.append(" Message is NULL")
        } else {
            stringBuilder.append("GroupChatSender=")
            stringBuilder.append(message.groupChatSender)
            stringBuilder.append(", ChatUser=")
            stringBuilder.append(message.chatUser)
            stringBuilder.append(", Mid=")
            stringBuilder.append(message.mid)
            stringBuilder.append(", MsgType=")
            stringBuilder.append(message.msgType)
            stringBuilder.append(", ChatType=")
            stringBuilder.append(message.chatType)
            stringBuilder.append(", MsgTime=")
            stringBuilder.append(message.msgTime)
            stringBuilder.append(", Status=")
            stringBuilder.append(message.status)
            stringBuilder.append(", ReplyTo=")
            stringBuilder.append(message.replyTo)
        }
        return stringBuilder.toString()
    }

}

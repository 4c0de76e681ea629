package com.talvotra.api

import android.os.Handler
import android.os.Looper
import com.zalderio.flycommons.SharedPreferenceManager
import com.talvotra.model.Message
import com.talvotra.model.MessageDetail

/**
 * Handler for the UserBusyStatus..
 */
class UserBusyStatusHandler {


    /**
     * To create a message contains User Busy status for handling user busy status.
     *
     * @param chatJid the chatJid
     * @param msgTime the msgTime to create a message.
     * @return Message - the message object.
     */
    private fun prepareBusyMessage(chatJid: String, msgTime: String): Message {
        val busyStatus = SharedPreferenceManager.instance.getString("user_busy_status")
        val message = Message()
        message.setChatUser(chatJid)
        message.setMid(FlyMessenger.generateMessageId())
        message.setMsgType("auto_text")
        val time = (msgTime.toLong() + 100).toString()
        message.setMsgTime(time)
        message.setChatType("chat")
        message.setIsSender(true)
        message.setStatus("N")
        val messageDetail = MessageDetail(message.getMid())
        messageDetail.setMessageType("auto_text")
        messageDetail.setMessage(busyStatus)
        message.setMsgBody(messageDetail)
        return message
    }

    /**
     * To send a user busy status.
     *
     * @param chatJid  the chatJid
     * @param msgTime  the msgTime to create a message.
     */
    fun sendUserBusyStatus(chatJid: String, msgTime: String) {
        val message = prepareBusyMessage(chatJid, msgTime)
        Handler(Looper.getMainLooper()).postDelayed({ FlyMessenger.sendMessage(message) }, 500L)

    }


}

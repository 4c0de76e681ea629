package com.talvotra.service

import android.text.TextUtils
import android.util.Log

import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.webrtc.GroupCallDetails
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.chat.ChatContentExtension
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.ChatManager
import com.talvotra.model.Message
import com.talvotra.utils.ChatUtils
import com.talvotra.utils.Utils

import kotlin.jvm.JvmStatic

import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

/**
 * This helper class can be used to send message to XMPP server
 *
 */
object OutgoingMessageHandler {
    private val TAG = "OutgoingMessageHandler"

    /**
     * Parse and post the offline message to the server.
     */
    private fun postOfflineMessage(tempMessages: List<Message>, index: Int) {
        // Processing starts at the given index and moves forward only by recursing with index + 1.
        // The caller must pass an index inside the list; an empty list is handled by
        // sendOfflineMessages before this is reached.
        val message = tempMessages[index]
        // send user message
        message?.run {
            __setDaoSession(ChatManager.daoSession)
            val messageBody = msgBody
           val messageType= messageBody.messageType
            // A media message is sent only when its upload status is 2. Any other status skips
            // this message and moves on to the next one, so it stays pending for a later run.
            if (FlyUtils.isMediaType(messageType)) {
                when {
                    // 2: media already uploaded
                    (messageBody.getMedia().mediaUploadStatus ==
                            2) -> {
                        // The id of the message about to go out is stored before sending, so the
                        // last offline message handed to the server can be looked up afterwards.
                        SharedPreferenceManager.instance
                                .storeString("com.zalderio.flycommons.offline_message_id", mid)
                        sendUserMessageToServer(this)
                    }
                    (tempMessages.size - 1 > index) ->
                        postOfflineMessage(tempMessages, index + 1)

                }

            } else {

               if (messageType.equals("contact", true)) {
                    LogMessage.d(TAG, "#chat sendUserMessageToServer() Contact: " + Utils.getGSONInstance().toJson(msgBody.contact))
                }
                if (messageType.equals("location", true)) {
                    LogMessage.d(TAG, "#chat sendUserMessageToServer() Location: " + Utils.getGSONInstance().toJson(msgBody.location))
                }
                // Non-media messages are always sent, with no status check, and the chain stops
                // here. Nothing in this branch recurses to the following message.
                SharedPreferenceManager.instance.storeString("com.zalderio.flycommons.offline_message_id", mid)
                sendUserMessageToServer(this)
            }
        }
    }

    /**
     * This method will Send the group message to the XMPP server
     *
     * @param msgType    value of the Message type
     * @param mMessage   message object to be sent
     * @param messageContent content of the message to be sent
     */
    private fun sendGroupMessage(msgType: String?, mMessage: Message, messageContent: String?) {
        try {
            // The message id is used both as the stanza id and as the encryption input for the
            // body. A receiver therefore needs the id to read the content.
            val message = StanzaBuilder.buildMessage(mMessage.mid)
            message.to(JidCreate.entityBareFrom(mMessage.chatUser))
            message.from(JidCreate.entityBareFrom(mMessage.groupChatSender))
            // Group messages go out with type normal and carry the message type in the subject.
            // Single chats instead use type chat and put it in an extension.
            message.ofType(org.jivesoftware.smack.packet.Message.Type.normal)
            message.setSubject(msgType)
            message.setBody(
                    FlyUtils.encryptString(messageContent, mMessage.mid))
            val aMessage = message.build()
            FlyXMPP.sendMessage(aMessage)
        } catch (e: Exception) {
            LogMessage.e(TAG,e)
        }
    }

    /**
     * @param mMessage message object to be sent
     * @param msgType type of the message to be sent
     * @param messageContent content of the message to be sent
     * @param broadcastId user of the broadcast message, if any
     * @param broadcastMsgId id of the broadcast message, if any
     */
    private fun sendMessage(mMessage: Message, messageContent: String?, msgType: String?, broadcastId: String?, broadcastMsgId: String?) {
        try {
            val message = StanzaBuilder.buildMessage(mMessage.mid)
            message.setBody(FlyUtils.encryptString(messageContent, mMessage.mid))
            message.to(JidCreate.entityBareFrom(mMessage.chatUser))
            // The from address is set only when a group sender exists. Otherwise the stanza
            // carries no explicit sender.
            if (null != mMessage.groupChatSender) message.from(JidCreate.entityBareFrom(mMessage.groupChatSender))
            message.ofType(org.jivesoftware.smack.packet.Message.Type.chat)
            // Empty strings replace the broadcast fields when there is no broadcast message id, so
            // a non-broadcast message never carries a stale broadcast user.
            if (TextUtils.isEmpty(broadcastMsgId))
                message.addExtension(ChatContentExtension(msgType, "", ""))
            else
                message.addExtension(ChatContentExtension(msgType, broadcastId, broadcastMsgId))
            Log.e(TAG, "sendMessage: " + FlyUtils.getGSONInstance().toJson(message.build()))
            val messageToSend = message.build()
            FlyXMPP.sendMessage(messageToSend)
        } catch (e: SmackException.NotConnectedException) {
            // These handlers log the exception message, or the exception itself when it has no
            // message. Other exception types are not caught and reach the caller.
            LogMessage.d(TAG, e.message ?: e.toString())
        } catch (e: InterruptedException) {
            LogMessage.d(TAG, e.message ?: e.toString())
        }
        catch (e: XmppStringprepException) {
            LogMessage.d(TAG, e.message ?: e.toString())
        }

    }

    /**
     * Sends the given message to the group / remote user in the server acc to
     * the messageType.
     *
     * @param message
     * The message to be sent
     */
    @JvmStatic
    @Synchronized
    fun sendUserMessageToServer(message: Message) {
        val messageContent: String
        val msgContent = Utils.getGSONInstance().toJson(message.msgBody)
        LogMessage.d(TAG, "#chat sendUserMessageToServer() message: " + Utils.getGSONInstance().toJson(message))
        messageContent = Utils
                .convertUtfEncodedText(msgContent)!!
        // Every "+" in the converted text is replaced with "%20" before sending. For example,
        // "a+b" becomes "a%20b".
        val encryptedMsgContent = messageContent.replace("+",
                "%20")

        // Anything other than a single chat or broadcast goes out as a group message
        if ("chat" != message.chatType && "broadcast" != message.chatType) {
            sendGroupMessage(message.msgType, message,
                    encryptedMsgContent)
        } else {
            // Both ids default to empty, so a message with no status row is sent as a plain chat.
            var selectedMsgID: String? = ""
            var broadcastUserID = ""

            // check for broadcast message and get jid from detail table
            val messageStatus = FlyDatabaseManager.MESSAGE_STATUS.getMessageStatus(message.mid)
            if (messageStatus != null) {
                selectedMsgID = messageStatus.broadcastMsgId
                if (!TextUtils.isEmpty(selectedMsgID)) {
                    // The broadcast user is taken from the stored message identified by
                    // broadcastMsgId, not from the message being sent.
                    broadcastUserID = ChatUtils.getUserFromJid(FlyDatabaseManager.MESSAGE.getMessageUser(selectedMsgID))
                } else {
                    selectedMsgID = ""
                }
            }
            sendMessage(message, encryptedMsgContent, message.msgType, broadcastUserID, selectedMsgID)
        }
    }

    /**
     * @param users is the list which will hold the value to update the participants in already active meeting
     * @param invitedUsers is the list which will hold the selected value of the user to send message
     * @param details current call status for the usecase like whether the call is connected, disconnected etc., values of this pojo is added on each usecase.
     */
    @Synchronized
    fun sendGroupCallMessageToServer(details: GroupCallDetails, users: List<String>, invitedUsers: List<String>) {

        // Only the CALLING and INVITEUSERS statuses send the full group call message, including
        // the group id, call link and both user lists. Every other status sends a meeting status
        // message, which carries the session status instead and drops the lists.
        when (details.callStatus) {
            "CALLING", "INVITEUSERS" -> FlyXMPP.getXMPPController().sendGroupCallMessage(details.roomId, details.groupId, details.callType, details.callMode, details.callTime, details.startTime, details.endTime, details.callStatus, details.callFrom, details.callLink, users, invitedUsers)
            else -> FlyXMPP.getXMPPController().sendMeetingStatusMessage(details.roomId, details.callType, details.callMode, details.callTime, details.startTime, details.endTime, details.callStatus, details.sessionStatus, details.callFrom)

        }
    }

    /**
     * Fetch the pending messages from DB and post to the
     * server
     */
    @Synchronized
    fun sendOfflineMessages() {
        LogMessage.d(TAG, "sendOfflineMessages")
        val tempMessages: List<Message> =
                FlyDatabaseManager.MESSAGE.offlineMessage

        if (tempMessages.isNotEmpty()) {
            postOfflineMessage(tempMessages, 0)
        } else {
            LogMessage
                    .d(TAG, "There is no offline messages")
        }
    }



}

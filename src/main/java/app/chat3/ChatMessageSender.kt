/*
 * Sends stored messages over XMPP. sendOfflineMessages loads the offline messages and passes them
 * to sendMessagesFrom, which finds the first one that can be sent, stores its id in shared
 * preferences and hands it to sendUserMessage. sendUserMessage turns the body into JSON,
 * URL-encodes it, and sends chat and broadcast types through sendChatMessage and all other types
 * through sendNormalMessage. Both builders encrypt the body with the message id, build a stanza
 * and pass it to XmppConnections. Each call sends at most one message.
 */
package app.chat3

import android.text.TextUtils
import android.util.Log
import com.talvotra.api.ChatManager
import com.zalderio.flycommons.FlyUtils
import com.talvotra.model.Message
import com.talvotra.utils.Utils
import com.zalderio.xmpp.chat.ChatContentExtension
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.jxmpp.jid.impl.JidCreate
import com.zalderio.flycommons.LogMessage
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jxmpp.stringprep.XmppStringprepException
import com.talvotra.FlyDatabaseManager
import app.xmpp.XmppConnections
import com.zalderio.flycommons.SharedPreferenceManager

object ChatMessageSender {
    @JvmField
    val TAG: String = ChatMessageSender::class.java.simpleName

    /**
     * Skips media messages whose upload status is not 2 by calling itself with the next index, and
     * stops at the first message it sends. For example, with [media with status 1, text] and index
     * 0, the call moves to index 1 and sends the text. The index must be within the list.
     */
    fun sendMessagesFrom(messages: MutableList<Message>, index: Int)
    {
        // Binds the message to the ChatManager DAO session before its body is read.
        val message = messages[index].apply { __setDaoSession(ChatManager.daoSession) }
        val msgBody = message.msgBody
        val msgboduType = msgBody.messageType
        if (FlyUtils.isMediaType(msgboduType))
        {
            // A media message goes out only in upload status 2; otherwise the next message is tried
            if (msgBody.media.mediaUploadStatus == 2)
            {
                // The id is stored before sending, so the preference holds the last message that
                // was tried.
                SharedPreferenceManager.instance.storeString("com.zalderio.flycommons.offline_message_id", message.mid)
                sendUserMessage(message)
                return
            }
            // If the last message is media that has not been uploaded, nothing is sent.
            if (messages.size - 1 > index)
            {
                sendMessagesFrom(messages, index + 1)
            }
            return
        }
        else
        {
            if (msgboduType.equals("contact", ignoreCase = true))
            {
                LogMessage.d(TAG, "#chat sendUserMessageToServer() Contact: " + Utils.getGSONInstance().toJson(message.msgBody.contact))
            }
            if (msgboduType.equals("location", ignoreCase = true))
            {
                LogMessage.d(TAG, "#chat sendUserMessageToServer() Location: " + Utils.getGSONInstance().toJson(message.msgBody.location))
            }
            SharedPreferenceManager.instance.storeString("com.zalderio.flycommons.offline_message_id", message.mid)
            sendUserMessage(message)
            return
        }
    }

    /**
     * The subject carries the msgType passed in by sendUserMessage. The sender is always set from
     * groupChatSender. Any exception is logged and not rethrown.
     */
    fun sendNormalMessage(message: Message, subject: String?, body: String?) {
        try {
            val messageBuilder = StanzaBuilder
                    .buildMessage(message.mid)
                    .to(JidCreate.from(message.chatUser))
                    .from(JidCreate.from(message.groupChatSender))
                    .ofType(org.jivesoftware.smack.packet.Message.Type.normal)
                    .setSubject(subject)
                    .setBody(FlyUtils.encryptString(body, message.mid))

            val chatMessage = messageBuilder.build()
            XmppConnections.sendMessage(chatMessage)
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }


    /**
     * The sender is set only when groupChatSender is non-null. Only the three caught exception
     * types are handled here. Any other exception reaches the caller.
     */
    fun sendChatMessage(message: Message, body: String?, msgType: String, userPart: String?, broadcastId: String?) {
        try {
            val messageBuilder = StanzaBuilder
                    .buildMessage(message.mid)
                    .setBody(FlyUtils.encryptString(body, message.mid))
                    .to(JidCreate.from(message.chatUser)).apply {
                        if (message.groupChatSender != null) {
                            from(JidCreate.from(message.groupChatSender))
                        }
                    }
                    .ofType(org.jivesoftware.smack.packet.Message.Type.chat)

            // The extension carries userPart and broadcastId only for a broadcast. Otherwise both
            // are empty strings.
            if (broadcastId != null && broadcastId.isNotEmpty()) {
                messageBuilder.addExtension(ChatContentExtension(msgType, userPart, broadcastId))
            } else {
                messageBuilder.addExtension(ChatContentExtension(msgType, "", ""))
            }

            Log.e(TAG,"sendMessage: "+FlyUtils.getGSONInstance().toJson(messageBuilder.build()))

            val chatMessage = messageBuilder.build()
            XmppConnections.sendMessage(chatMessage)
        } catch (e: SmackException.NotConnectedException) {
            LogMessage.d(TAG, e.message ?: e.toString())
        } catch (e: InterruptedException) {
            LogMessage.d(TAG, e.message ?: e.toString())
        } catch (e: XmppStringprepException) {
            LogMessage.d(TAG, e.message ?: e.toString())
        }
    }
    /**
     * Synchronized on the object, so sends from different threads run one at a time.
     */
    @Synchronized fun sendUserMessage(message: Message) {
        val msgBody = Utils.getGSONInstance().toJson(message.msgBody)
        LogMessage.d(TAG, "#chat sendUserMessageToServer() message: " + Utils.getGSONInstance().toJson(message))
        var encodedBody: String? = null
        try {
            encodedBody = URLEncoder.encode(msgBody, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            LogMessage.e(e)
        }

        // URLEncoder encodes spaces as '+', and this line turns them into %20. For example, "a b"
        // becomes "a+b" and then "a%20b". A literal plus was already encoded as %2B, so this line
        // does not change it.
        val body = encodedBody!!.replace("+", "%20")

        if ("chat".equals(message.chatType) || "broadcast".equals(message.chatType)) {
            var broadcastChatUser = ""
            var broadcastId: String? = ""

            // The status record's broadcastMsgId points to the broadcast message. The part of that
            // message's chatUser before the last '@' becomes the userPart, so "list1@host" gives
            // "list1". With no status record, both values stay empty.
            val msgStatus = FlyDatabaseManager.MESSAGE_STATUS.getMessageStatus(message.mid)
            if (msgStatus != null) {
                broadcastId = msgStatus.broadcastMsgId
                if (!TextUtils.isEmpty(broadcastId)) {
                    val broadcastMessageEntity = FlyDatabaseManager.MESSAGE.getMessage(broadcastId)
                    if (broadcastMessageEntity != null) {
                        val broadcastMessageJid = broadcastMessageEntity.chatUser.lastIndexOf('@')
                        if (broadcastMessageJid != -1) {
                            broadcastChatUser = broadcastMessageEntity.chatUser.substring(0, broadcastMessageJid)
                        }
                    }
                } else {
                    broadcastId = ""
                }
            }

            sendChatMessage(message, body, message.msgType, broadcastChatUser, broadcastId)
        }
        else
        {
            sendNormalMessage(message, message.msgType, body)
        }
    }



    @Synchronized
    fun sendOfflineMessages() {
        LogMessage.d(TAG, "sendOfflineMessages")
        // An empty result is only logged. Otherwise sending starts from index 0.
        val messages = FlyDatabaseManager.MESSAGE.getOfflineMessage()
        if (!messages.isEmpty()) {
            sendMessagesFrom(messages, 0)
        } else {
            LogMessage.d(TAG, "There is no offline messages")
        }
    }

}

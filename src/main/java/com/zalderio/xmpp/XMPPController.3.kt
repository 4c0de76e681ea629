package com.zalderio.xmpp

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.TypingStatus
import com.zalderio.xmpp.chat.GroupMixExtension
import com.zalderio.xmpp.chat.iqresponse.ResponseAddParticipant
import com.zalderio.xmpp.chat.iqresponse.ResponseComposing
import com.zalderio.xmpp.chat.iqresponse.ResponseTimeStamp
import com.zalderio.xmpp.chat.listener.GroupListener
import com.zalderio.xmpp.chat.listener.MessageListener
import com.zalderio.xmpp.chat.listener.TypingStatusListener
import com.zalderio.xmpp.chat.utils.XmppUtils
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection

class XMPPController private constructor() : IXMPPController {

    private var groupListener: GroupListener? = null

    private var messageListener: MessageListener? = null

    private var typingStatusListener: TypingStatusListener? = null

    /**
     * Assumes the chat-states extension is present and is a ResponseComposing; a message without
     * it fails the cast with an exception before any listener is called.
     */
    private fun handleGroupComposingMessage(message: Message) {
        val responseComposing = message.getExtension(
            "http://jabber.org/protocol/chatstates") as ResponseComposing
        typingStatusListener?.onGroupTypingStatus(responseComposing.groupId,
            message.from.toString(),
            TypingStatus.fromString(responseComposing.type))
    }

    private fun handleHeadLineMessage(message: Message, connection: XMPPTCPConnection) {
        LogMessage.v(TAG, "group message received: $message")
        val messageExtension = message.getExtensionElement("mix",
            "urn:xmpp:mix:core:0")
        val groupAckExtension = message.getExtension("urn:xmpp:mix:core:0")
        val responseDelay = message.getExtension("urn:xmpp:messagetime")
        if (messageExtension != null) {
            messageExtension as GroupMixExtension
            // The sender's JID is compared with our own bare JID (the resource is stripped). A
            // group message from another member goes to onGroupMessageReceived, and our own
            // message echoed back is treated as a carbon.
            if (messageListener != null && XmppUtils.getJidWithoutResource(
                            connection.user.toString()) != messageExtension.jid) {
                messageListener?.onGroupMessageReceived(messageExtension.groupMessageId,
                    messageExtension.jid, message)
            } else if (messageListener != null && XmppUtils.getJidWithoutResource(
                            connection.user.toString()) == messageExtension.jid) {
                // Our own echoed group message is both delivered as a carbon and taken as the
                // acknowledgement that the group accepted it, so both callbacks fire in this
                // order.
                messageListener?.onCarbonGroupMessageReceived(messageExtension.groupMessageId,
                    messageExtension.jid, message)
                messageListener?.onMsgAcknowledgementReceived(messageExtension.groupMessageId,
                    "acknowledge",
                    (XmppUtils.getJidWithoutResource(message.from.toString())),
                    null,
                    "groupchat")
            } else {
                // This is reached only when messageListener is null, so the safe call makes it a
                // no-op.
                messageListener?.onMsgAcknowledgementReceived(messageExtension.groupMessageId,
                    "acknowledge",
                    (XmppUtils.getJidWithoutResource(message.from.toString())),
                    null,
                    "groupchat")
            }
        } else if (groupAckExtension != null) {
            groupAckExtension as ResponseAddParticipant
            responseDelay as ResponseTimeStamp
            val timeStamp = responseDelay.timeStamp
            if ("group_profile_updated" == groupAckExtension.status) {
                groupListener?.onGroupProfileUpdated(message.stanzaId,
                    message.from.toString(),
                    groupAckExtension.sentFrom, timeStamp, groupAckExtension.contact.run {
                    jid = message.from.toString()
                    this
                })
            } else if ("remove_participant" == groupAckExtension.status) {
                groupListener?.onGroupRemoveUser(message.stanzaId,
                    message.from.toString(),
                    groupAckExtension.participants,
                    timeStamp,
                    XmppUtils.getJidWithoutResource(groupAckExtension.sentFrom),
                    groupAckExtension.adminUser)
            } else if ("new_admin_added" == groupAckExtension.status) {
                groupListener?.onGroupNewAdmin(message.stanzaId,
                    message.from.toString(),
                    groupAckExtension.sentFrom,
                    groupAckExtension.participants[0], timeStamp)
            } else {
                // Any status not matched above, including unknown ones, is treated as participants
                // being added.
                groupListener?.onGroupNewUser(message.stanzaId,
                    message.from.toString(),
                    groupAckExtension.participants,
                    timeStamp,
                    XmppUtils.getJidWithoutResource(groupAckExtension.sentFrom),
                    groupAckExtension.contact)
            }
        }
    }
}

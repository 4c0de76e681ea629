package com.zalderio.xmpp

import android.util.Log
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TypingStatus
import com.zalderio.xmpp.call.CallContentExtension
import com.zalderio.xmpp.call.CallListener
import com.zalderio.xmpp.call.GroupCallExtension
import com.zalderio.xmpp.chat.iqresponse.ResponceLogOut
import com.zalderio.xmpp.chat.iqresponse.ResponseAdminBlockedStatus
import com.zalderio.xmpp.chat.iqresponse.ResponseArchiveUnArchive
import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedSettings
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUnblock
import com.zalderio.xmpp.chat.iqresponse.ResponseClearOrDeleteMessage
import com.zalderio.xmpp.chat.iqresponse.ResponseDelete
import com.zalderio.xmpp.chat.iqresponse.ResponseDeletedUser
import com.zalderio.xmpp.chat.iqresponse.ResponseFavourite
import com.zalderio.xmpp.chat.iqresponse.ResponseIQAcknowledge
import com.zalderio.xmpp.chat.iqresponse.ResponseIqDelivered
import com.zalderio.xmpp.chat.iqresponse.ResponseIqSeen
import com.zalderio.xmpp.chat.iqresponse.ResponseRecall
import com.zalderio.xmpp.chat.iqresponse.ResponseTimeStamp
import com.zalderio.xmpp.chat.iqresponse.ResponseUpdateUnreadCount
import com.zalderio.xmpp.chat.listener.GroupCallListener
import com.zalderio.xmpp.chat.listener.GroupListener
import com.zalderio.xmpp.chat.listener.MessageListener
import com.zalderio.xmpp.chat.listener.RosterCallbackListener
import com.zalderio.xmpp.chat.listener.TypingStatusListener
import com.zalderio.xmpp.chat.utils.XmppUtils
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection

/**
 * XMPPController is used to transmit xmpp messages
 * and to handle callbacks of xmpp stanzas by listeners.
 */
class XMPPController : IXMPPController {

    /**
     * Roster listener, notified when a user profile is deleted.
     */
    private var rosterListener: RosterCallbackListener? = null

    /**
     * It is to listen incoming messages by message listener.
     */
    private var messageListener: MessageListener? = null

    /**
     * It is to listen call related events.
     */
    private var callListener: CallListener? = null

    /**
     * It is to listen group related events.
     */
    private var groupListener: GroupListener? = null

    /**
     * It is to listen for typing status of remote user.
     */
    private var typingStatusListener: TypingStatusListener? = null

    /**
     * GroupCallListener interface is used to listen for group call messages.
     */
    private var groupCallListener: GroupCallListener? = null

    lateinit var xmppConnection: IXmppConnection

    private var connectionState = false

    var isIsDomainNameSet = false

    private var timeoutHostName: String? = null

    constructor()

    /**
     * Routes one incoming message to at most one handler chain, chosen in this order: error,
     * normal, call, media call, text body, receipts, chat states, register update, user deleted.
     * Because the checks are an else-if chain, a message that carries a body and a receipt
     * extension reaches only the body branch.
     */
    private fun handleMessages(message: Message, connection: XMPPTCPConnection, stanza: Stanza) {
        android.util.Log.d("MessageLog:Orin", "handleMessages: $message")
        // Error messages are dropped here, before any extension is read, so no listener ever sees
        // them.
        if (message.type == Message.Type.error) {
            return
        }
        // Normal-type messages go entirely to the headline handler and stop here. None of the
        // extension branches below run for them.
        if (message.type == Message.Type.normal) {
            handleHeadLineMessage(message, connection)
            return
        }
        // Headline messages are not returned early. After the group composing handler runs, they
        // still fall into the extension checks below. The chat-states branch excludes headline, so
        // composing states are not reported twice.
        if (message.type === Message.Type.headline) {
            handleGroupComposingMessage(message)
        }
        val body = message.body
        if (message.getExtensionElement(
                "call",
                "urn:xmpp:call"
            ) != null
        ) {
            //call
            LogMessage.v(FlyExtensions.getTAG(this@XMPPController), "call")
            // The cast and the callListener dereference both use !!. If the call listener was
            // never set, or the element is not a CallContentExtension, this throws on the stanza
            // thread.
            val extension = message
                .getExtensionElement(
                    "call",
                    "urn:xmpp:call"
                ) as CallContentExtension?
            callListener!!.onCall(
                XmppUtils.getJidWithoutResource(message.from.toString()),
                extension!!.socketId, extension.callId, extension.callType,
                extension.callStatus, extension.callerDevice, true
            )
        } else if (message.getExtensionElement(
                "mediacall",
                "urn:xmpp:call"
            ) != null
        ) {
            val from = message.from
            val to = message.to
            Log.d("AVCALLS", "processStanza: from $from to: $to")

            val extension = message.getExtensionElement(
                "mediacall",
                "urn:xmpp:call"
            ) as GroupCallExtension
            // Only three statuses are acted on: CALLING, ENDED and INVITEUSERS. Any other status
            // is logged as unknown and dropped.
            val callStatus = extension.callStatus
            when {
                // The comparisons use !== on the from and to Jid objects, which is reference
                // identity, not equality. ENDED is forwarded only when they are different
                // instances, while CALLING is forwarded whatever the sender is.
                callStatus == "CALLING" || (callStatus == "ENDED" && from !== to) -> {
                    if (groupCallListener != null) {
                        // The users list is cast to ArrayList. A different List implementation
                        // from the extension would throw ClassCastException here.
                        groupCallListener!!.onCallMessageReceived(
                            extension.roomId, FlyUtils.returnEmptyStringIfNull(extension.groupId),
                            extension.callMode, extension.callTime, extension.callType,
                            extension.callStatus, extension.sessionStatus,
                            XmppUtils.getJidWithoutResource(message.from.toString()), true,
                            extension.users as java.util.ArrayList<String?>, extension.inviteUsers
                        )
                    }
                }
                // Invite notices use the same reference check on from and to as ENDED does.
                callStatus == "INVITEUSERS" && from !== to -> {
                    if (groupCallListener != null) groupCallListener!!.onCallInviteMessageReceived(
                        extension.roomId, FlyUtils.returnEmptyStringIfNull(extension.groupId),
                        extension.callMode, extension.callTime, extension.callType,
                        extension.callStatus, extension.sessionStatus,
                        XmppUtils.getJidWithoutResource(message.from.toString()), true,
                        extension.users as java.util.ArrayList<String?>, extension.inviteUsers
                    )
                }
                else -> LogMessage.e("CALLS", "Unknown call status received: $callStatus")
            }
        } else if (body != null) {

            // A message with a body is treated as chat content, even when it also carries receipt
            // or chat-state extensions. Those extensions are then never inspected.
            if (messageListener != null && messageListener != null) {
                messageListener!!.onMessageReceived(message)
            }
            LogMessage.v(
                FlyExtensions.getTAG(this@XMPPController),
                """message received: $body"""
            )

        } else if (message.getExtension("urn:xmpp:receipts") != null) {
            // The receipt element name selects the handler below. Every matched case returns, so
            // only names that match nothing reach the "unknown" log at the end.
            val elementName = message.getExtension("urn:xmpp:receipts").elementName
            if (elementName != null) {
                when (elementName) {
                    "logout" -> {
                        LogMessage.v(
                            FlyExtensions.getTAG(this@XMPPController),
                            "Inside ConstantElements.LOGOUT"
                        )
                        val responceLogOut = message
                            .getExtensionElement(
                                "logout",
                                "urn:xmpp:receipts"
                            ) as ResponceLogOut?
                        if (responceLogOut != null) {
                            messageListener!!.onLogOutCalled(
                                responceLogOut.getSocketId(),
                                message.to.toString()
                            )
                        }
                        return
                    }
                    "clear_message" -> {
                        // The timestamp is optional here, and a null timestamp is passed on for a
                        // clear. The clear_message element itself is dereferenced with !!.
                        val responseClearOrDeleteMessage = message
                            .getExtensionElement(
                                "clear_message",
                                "urn:xmpp:receipts"
                            ) as ResponseClearOrDeleteMessage?
                        val responseTimeStamp =
                            message.getExtensionElement(
                                "timestamp", "urn:xmpp:messagetime"
                            ) as ResponseTimeStamp?

                        if (responseClearOrDeleteMessage!!.type == "clear_message" &&
                            responseClearOrDeleteMessage.getIsFavourite() == "0"
                        ) {
                            if (responseClearOrDeleteMessage.getDeletetype() == "1") {
                                messageListener!!.onMessagesCleared(
                                    responseClearOrDeleteMessage.removeMessageUser,
                                    responseTimeStamp?.timeStamp
                                )
                            } else if (responseClearOrDeleteMessage.getDeletetype() == "0") {
                                messageListener!!.onRecentChatDeleted(responseClearOrDeleteMessage.removeMessageUser)
                            }
                        } else if (responseClearOrDeleteMessage.type == "delete_message") {
                            messageListener!!.onMessagesDeleted(
                                responseClearOrDeleteMessage.messageIds,
                                responseClearOrDeleteMessage.lastMessageId
                            )
                        } else if (responseClearOrDeleteMessage.type == "clear_all") {
                            if (responseClearOrDeleteMessage.getDeletetype() == "1") {
                                messageListener!!.onAllMessagesCleared()
                            } else {
                                messageListener!!.onDeleteAllConversation()
                            }
                        }
                        return
                    }
                    "delivered" -> {
                        // Unlike the clear branch, the timestamp here is cast as non-null. A
                        // delivered receipt without a messagetime timestamp throws.
                        val responseTimeStamp = message
                            .getExtensionElement(
                                "timestamp", "urn:xmpp:messagetime"
                            ) as ResponseTimeStamp
                        val responseIqDelivered = message
                            .getExtensionElement(
                                "delivered",
                                "urn:xmpp:receipts"
                            ) as ResponseIqDelivered
                        // Receipts whose bare JID matches our own account are ignored for
                        // delivery. Only receipts from other users update delivery state.
                        if (XmppUtils.getJidWithoutResource(
                                message.from.toString()
                            ) != XmppUtils.getJidWithoutResource(
                                connection.user.toString()
                            )
                        ) {
                            messageListener!!.onMsgDeliveryReceived(
                                XmppUtils.getJidWithoutResource(message.from.toString()), responseIqDelivered.id,
                                responseTimeStamp.timeStamp, message.stanzaId
                            )
                        }
                        return
                    }
                    "seen" -> {
                        val responseTimeStamp = message
                            .getExtensionElement(
                                "timestamp", "urn:xmpp:messagetime"
                            ) as ResponseTimeStamp
                        val responseIq = message
                            .getExtensionElement(
                                "seen",
                                "urn:xmpp:receipts"
                            ) as ResponseIqSeen
                        // A seen receipt from our own bare JID means another of our resources read
                        // the message. In that case it is reported against the recipient in "to",
                        // not the sender.
                        if (XmppUtils.getJidWithoutResource(
                                message.from.toString()
                            ) != XmppUtils.getJidWithoutResource(
                                connection.user.toString()
                            )
                        ) {
                            messageListener!!.onMsgSeenReceived(
                                XmppUtils.getJidWithoutResource(message.from.toString()), responseIq.id,
                                responseTimeStamp.timeStamp, message.stanzaId
                            )
                        } else {
                            messageListener!!.onMsgSeenOnWeb(
                                XmppUtils.getJidWithoutResource(message.to.toString()), responseIq.id,
                                responseTimeStamp.timeStamp
                            )
                        }
                        return
                    }
                    "acknowledge" -> {
                        // The acknowledge case passes the full from JID, resource included, and
                        // always labels it "chat".
                        val responseIQAcknowledge = message
                            .getExtensionElement(
                                "acknowledge",
                                "urn:xmpp:receipts"
                            ) as ResponseIQAcknowledge
                        messageListener!!.onMsgAcknowledgementReceived(
                            responseIQAcknowledge.id,
                            responseIQAcknowledge.type, responseIQAcknowledge.getSendTo(),
                            message.from.toString(), "chat"
                        )
                        return
                    }
                    "userblocked" -> {
                        // This case reads the extension from the raw stanza, not from the message.
                        // The two are expected to be the same packet.
                        val responseBlockUnblock = stanza
                            .getExtensionElement(
                                "userblocked",
                                "urn:xmpp:receipts"
                            ) as ResponseBlockUnblock
                        messageListener!!.onUserBlockedOrUnblocked(
                            responseBlockUnblock.getBlockedUser(),
                            responseBlockUnblock.blockType
                        )

                        return
                    }
                    "favourite" -> {
                        val responseFavourite =
                            message.getExtensionElement(
                                "favourite",
                                "urn:xmpp:receipts"
                            ) as ResponseFavourite?
                        if (responseFavourite != null) {
                            messageListener!!.onSetOrUpdateFavouriteMessage(
                                XmppUtils.getJidWithoutResource(
                                    message.from.toString()
                                ), responseFavourite.messageId,
                                responseFavourite.getFavouriteType()
                            )
                        }
                        return
                    }
                    "recall" -> {
                        val responseRecall =
                            message.getExtensionElement(
                                "recall",
                                "urn:xmpp:receipts"
                            ) as ResponseRecall?
                        if (responseRecall != null) {
                            messageListener!!.onMsgRecall(
                                XmppUtils.getJidWithoutResource(message.from.toString()), responseRecall.messageId
                            )
                        }
                        return
                    }
                    "archive" -> {
                        val responseArchiveUnArchive =
                            message.getExtensionElement(
                                "archive",
                                "urn:xmpp:receipts"
                            ) as ResponseArchiveUnArchive?
                        if (responseArchiveUnArchive != null) {
                            messageListener!!.onArchiveOrUnArchiveChat(
                                responseArchiveUnArchive.getUserJid(),
                                responseArchiveUnArchive.getStatus(), responseArchiveUnArchive.getType()
                            )
                        }
                        return
                    }

                    "user_settings" -> {
                        var responseArchivedSettings = message
                            .getExtensionElement(
                                "user_settings",
                                "urn:xmpp:receipts"
                            ) as ResponseArchivedSettings?

                        if (responseArchivedSettings != null) {
                            messageListener!!.onArchivedSettings(
                                responseArchivedSettings.getStatus(),
                                responseArchivedSettings.getType()
                            )
                        }
                        return
                    }
                    "update_unread_count" -> {
                        val responseUpdateUnreadCount = message
                            .getExtensionElement(
                                "update_unread_count",
                                "urn:xmpp:receipts"
                            ) as ResponseUpdateUnreadCount?
                        if (responseUpdateUnreadCount != null) {
                            messageListener!!.onClearUnseenMessage(
                                responseUpdateUnreadCount.jid
                            )
                        }
                        return
                    }
                    "admin_block" -> {
                        val responseAdminBlockedStatus = message
                            .getExtensionElement(
                                "admin_block",
                                "urn:xmpp:receipts"
                            ) as ResponseAdminBlockedStatus?
                        if (responseAdminBlockedStatus != null) {
                            messageListener!!.onAdminBlockedStatus(
                                responseAdminBlockedStatus.getAdminBlockedStatus(),
                                responseAdminBlockedStatus.getAdminBlockedJid(),
                                responseAdminBlockedStatus.getType()
                            )
                        }
                        return
                    }
                    "groupdelete" -> {
                        // The group delete cast is non-null, but the callback is skipped silently
                        // when no group listener is set.
                        val responseDelete = message
                            .getExtensionElement(
                                "groupdelete",
                                "urn:xmpp:receipts"
                            ) as ResponseDelete
                        if (groupListener != null) groupListener!!.onUserDeleteGroup(
                            message.stanzaId,
                            responseDelete.group_id
                        )
                        return
                    }
                }
            }
            // This is reached only for receipt names no case handled, or for a null element name.
            LogMessage.e(
                FlyExtensions.getTAG(this@XMPPController),
                "Unknown element name: $elementName"
            )
        } else if (message.getExtension("http://jabber.org/protocol/chatstates") != null &&
            message.type !== Message.Type.headline) {
            // Typing states are reported against the bare sender JID. The element name, for
            // example "composing" or "paused", is mapped through TypingStatus.fromString.
            val chatStateExtension = message.getExtension("http://jabber.org/protocol/chatstates")
            val fromUserId = XmppUtils.getJidWithoutResource(message.from.toString())
            if (typingStatusListener != null) {
                typingStatusListener!!.onChatTypingStatus(fromUserId,
                    TypingStatus.fromString(chatStateExtension.elementName)
                )
            }
        } else if (message.getExtension("urn:xmpp:register_update") != null) {
            // A register update is delivered with the sender's bare JID, and messageListener must
            // be set, or this throws.
            val remoteUserId: String = XmppUtils.getJidWithoutResource(message.from.toString())
            messageListener!!.onNotifyUserRegister(remoteUserId)
        } else if (message
                .getExtensionElement(
                    "user_deleted",
                    "jabber:iq:user_activities"
                ) != null
        ) {
            val responseDeletedUser = message
                .getExtensionElement(
                    "user_deleted",
                    "jabber:iq:user_activities"
                ) as ResponseDeletedUser?
            if (responseDeletedUser != null) {
                // The deleted-user notice goes to the roster listener, which must be set if such a
                // message can arrive.
                rosterListener!!.onProfileDeleted(responseDeletedUser.user)
            }
        }
    }

    companion object {


        private fun blockedList(
            chatMessage: XMPPController,
            stanzaListener: StanzaResponseListener,
            stanza: Stanza
        ) {
            // The block list element is dereferenced with !!. A block-list response without it
            // throws rather than reporting an empty list.
            val responseBlockList =
                stanza.getExtensionElement(
                    ConstantElements.BLOCK_LIST,
                    ConstantElements.XMPP_RECIEPT
                ) as ResponseBlockList?
            stanzaListener.onBlockedListReponse(
                responseBlockList!!.blockedList,
                responseBlockList.timestamp, responseBlockList.getRemoveList()
            )
        }
        /**
         * This is the static entry point for Java callers. It only reorders arguments for the
         * private helper, and chatMessage is unused in the helper.
         */
        @JvmStatic
        fun onBlockedListResponse(stanzaListener: StanzaResponseListener, chatMessage: XMPPController, stanza: Stanza) = blockedList(chatMessage, stanzaListener, stanza)


        private fun setArchivedSettings(
            stanzaPacketListener: StanzaResponseListener,
            chatMessage: XMPPController,
            stanza: Stanza
        ) {
            // The settings element is dereferenced with !!, so a response without user_settings
            // throws.
            val responseArchivedSettings =
                stanza.getExtensionElement(
                    ConstantElements.USER_SETTINGS,
                    ConstantElements.XMPP_RECIEPT
                ) as ResponseArchivedSettings?
            stanzaPacketListener.onArchivedSettingsResponse(
                responseArchivedSettings!!.getStatus(),
                responseArchivedSettings.getType()
            )
        }
        @JvmStatic
        fun onArchivedSettingsResponse(stanzaListener: StanzaResponseListener, chatMessage: XMPPController, stanza: Stanza)=setArchivedSettings(stanzaListener, chatMessage, stanza)


        private fun setFavouriteMessage(
            stanzaPacketListener: StanzaResponseListener,
            chatMessage: XMPPController,
            stanza: Stanza
        ) {
            // The favourite element is dereferenced with !!, so the response must contain it.
            val responseReceivedFavourite =
                stanza.getExtensionElement(
                    ConstantElements.FAVOURITEDMESSAGE,
                    ConstantElements.XMPP_RECIEPT
                ) as ResponseReceivedFavourite?
            stanzaPacketListener.onFavouriteResponse(
                responseReceivedFavourite!!.status,
                responseReceivedFavourite.messageId
            )
        }
        @JvmStatic
        fun onFavouriteMessageResponse(stanzaPacketListener: StanzaResponseListener, chatMessage: XMPPController, stanza: Stanza)=setFavouriteMessage(stanzaPacketListener, chatMessage, stanza)

    }
}

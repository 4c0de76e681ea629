/*
 * Dispatches every incoming XMPP message stanza to the chat service's listeners, the local
 * database and local broadcasts, according to which extension elements it carries. processStanza
 * first splits on message carbons. A stanza with neither a sent nor a received carbon element is
 * handled directly. A carbon has its forwarded inner Message unwrapped and handled instead. Each
 * path drops error-type messages and then tests extensions in a fixed order, so only the first
 * matching kind of content is handled; the carbon path also checks call elements again after its
 * chat and receipt handling. Work goes through callbacks held by the XmppChatService2 passed in,
 * most of them dereferenced with !!, so those listeners and the connection must be set before
 * stanzas arrive.
 */
package app.xmpp

import android.content.Intent
import android.util.Log
import com.talvotra.api.ChatEventsManager
import app.chat.ChatUtils
import app.chat.NavigationAction
import app.chat.RosterHelper
import app.chat3.GroupMessageHandler
import com.talvotra.FlyDatabaseManager
import app.lambdas.ActionLambda
import app.paymentstatus.SwitchAction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalderio.flycommons.ChatState
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.returnEmptyIfNull
import com.zalderio.xmpp.chat.iqresponse.ResponceLogOut
import com.zalderio.xmpp.chat.iqresponse.ResponseAddParticipant
import com.zalderio.xmpp.chat.iqresponse.ResponseAdminBlockedStatus
import com.zalderio.xmpp.chat.iqresponse.ResponseArchiveUnArchive
import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedSettings
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUnblock
import com.zalderio.xmpp.chat.iqresponse.ResponseCarbonReceived
import com.zalderio.xmpp.chat.iqresponse.ResponseCarbonSent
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
import com.zalderio.xmpp.chat.models.Participant
import events.EventSender
import com.zalderio.flycommons.LogMessage
import my.beeline.hub.feature.messenger.data.ChatEvent
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.NamedElement
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import com.zalderio.xmpp.call.CallContentExtension
import com.zalderio.xmpp.call.GroupCallExtension
import xmpp.extension.ChatContentPacket
import xmpp.extension.SubmissionInfo
import xmpp.util.XmppUtils
import com.talvotra.FlyDatabase
import com.zalderio.flycommons.SharedPreferenceManager

/**
 * Handles the received chat packets.
 */
class MessageStanzaHandler(
    val handler: XmppChatService2,
    val connection: XMPPTCPConnection?
) : StanzaListener {

    /**
     * Returns nothing: all results leave through handler callbacks, database writes, broadcasts
     * and UI-thread actions. A failed cast or a null listener throws out of this method partway
     * through, after any callbacks already made for the same stanza.
     */
    override fun processStanza(stanza: Stanza) {
        // The cast is unchecked, so this listener must only be registered for Message stanzas. Any
        // other stanza type throws ClassCastException before anything else runs.
        val message = stanza as Message
        // Both probes use the carbons:2 namespace. Which of them is non-null later decides whether
        // the unwrapped copy is treated as a sent or a received carbon.
        val MessageCarbonExtension = message.getExtensionElement("sent", "urn:xmpp:carbons:2")
        val forwardedCarbonExtension = message.getExtensionElement("received", "urn:xmpp:carbons:2")
        // With neither carbon element present, the stanza is handled in place as a message
        // addressed to this client, and the method returns at the end of this branch.
        if (MessageCarbonExtension == null && forwardedCarbonExtension == null) {
            Log.d("MessageLog:Sam", "handleMessages: $message")
            // Error-type messages are ignored entirely on the direct path.
            if (message.type != Message.Type.error) {
                // Headline messages go to handleComposingMessage but are not excluded from the
                // chain below. They can still match a call, body or receipt branch; only the
                // chat-state branch skips them.
                if (message.type == Message.Type.headline) {
                    handler.handleComposingMessage(message)
                }
                // Computed for every non-error message but consulted only when neither call
                // element is present. A stanza carrying both a call element and a non-null value
                // here is therefore treated as a call.
                val body: String? = org.jivesoftware.smack.packet.d_2.b(message)
                // Precedence on the direct path is call, mediacall, the value in body, receipts,
                // chat states, register_update, then user_deleted. Only the first match is
                // handled.
                if (message.getExtensionElement("call", "urn:xmpp:call") != null) {
                    LogMessage.d(FlyExtensions.getTAG(handler), "call")
                    val callElement = message.getExtensionElement("call", "urn:xmpp:call") as CallContentExtension
                    // callListener must be set or the !! throws. The caller is passed as the
                    // sender after stripResource, followed by the call element's callType, jid and
                    // sessionId.
                    handler.callListener!!.onCallReceived(
                        XmppUtils.stripResource(message.from.toString()),
                        callElement.callType,
                        callElement.jid,
                        callElement.sessionId
                    )
                } else if (message.getExtensionElement("mediacall", "urn:xmpp:call") != null) {
                    val callFrom = message.from
                    val callTo = message.to
                    Log.d("AVCALLS", "processStanza: from $callFrom to: $callTo")
                    val mediaCallElement = message.getExtensionElement("mediacall", "urn:xmpp:call") as GroupCallExtension
                    val status = mediaCallElement.callStatus
                    // CALLING is always forwarded, while ENDED is forwarded only when the full
                    // from and to addresses differ. For example, an ENDED element whose from
                    // equals its to falls through to the unknown-status log below. So does any
                    // status other than CALLING, ENDED or INVITEUSERS.
                    if (status == "CALLING" || (status == "ENDED" && callFrom != callTo)) {
                        // Without a presence listener the status update is dropped silently,
                        // unlike most receipt branches, which assert their listener with !!.
                        if (handler.presenceListener != null) {
                            val roomId = mediaCallElement.roomId
                            // groupId and callTime are normalized with returnEmptyIfNull before
                            // being passed on; roomId, callMode and callType are passed exactly as
                            // read.
                            val groupId = mediaCallElement.groupId.returnEmptyIfNull()
                            val callMode = mediaCallElement.callMode
                            val callTime = mediaCallElement.callTime.returnEmptyIfNull()
                            val callType = mediaCallElement.callType
                            mediaCallElement.callLink.returnEmptyIfNull()
                            val callerJid = XmppUtils.stripResource(message.from.toString())
                            // participants is cast to ArrayList<String?>, so the element must
                            // expose that concrete list type or the cast throws.
                            handler.presenceListener!!.onCallStatusUpdated(
                                roomId,
                                groupId,
                                callMode,
                                callTime,
                                callType,
                                status,
                                callerJid,
                                mediaCallElement.participants as ArrayList<String?>,
                                mediaCallElement.participantIds
                            )
                        }
                    } else if (status == "INVITEUSERS" && callFrom != callTo) {
                        // Invitations use the same from/to test as ENDED. They also pass the call
                        // link, which the status-update callback does not receive.
                        if (handler.presenceListener != null) {
                            handler.presenceListener!!.onCallUsersInvited(
                                mediaCallElement.roomId,
                                mediaCallElement.groupId.returnEmptyIfNull(),
                                mediaCallElement.callMode,
                                mediaCallElement.callTime.returnEmptyIfNull(),
                                mediaCallElement.callType,
                                status,
                                mediaCallElement.callLink.returnEmptyIfNull(),
                                XmppUtils.stripResource(message.from.toString()),
                                mediaCallElement.participants as ArrayList<String?>,
                                mediaCallElement.participantIds
                            )
                        }
                    } else {
                        LogMessage.i("CALLS", "Unknown call status received: $status")
                    }
                } else if (body != null) {
                    // The safe call drops the message when no group listener is set, whereas most
                    // other branches assert the listener with !! and throw instead.
                    handler.groupListener?.onMessageReceived(message)
                    LogMessage.d(
                        FlyExtensions.getTAG(handler),
                        "message received: $body"
                    )
                } else if (message.getExtension("urn:xmpp:receipts") != null) {
                    // getExtension by namespace yields the first receipts-namespace element, and
                    // its element name selects the case. Each case then fetches its own element
                    // again by name and namespace.
                    when (message.getExtension("urn:xmpp:receipts").elementName) {
                        "groupdelete" -> {
                            // The non-nullable cast throws if the element is missing or of another
                            // type. The deletion is reported only when receiptListener is set,
                            // with the outer stanza id and the group id.
                            val groupDeletePacket =
                                stanza.getExtensionElement("groupdelete", "urn:xmpp:receipts")
                                        as ResponseDelete
                            groupDeletePacket.let {
                                handler.receiptListener?.let { receipt ->
                                    receipt.onGroupDeleted(message.stanzaId, groupDeletePacket.groupId)
                                }
                            }
                        }
                        "userblocked" -> {
                            // Requires a group listener. Unlike the cases written as Type? ?:
                            // return, a failed lookup here throws instead of returning quietly.
                            val userBlockedPacket =
                                stanza.getExtensionElement("userblocked", "urn:xmpp:receipts")
                                        as ResponseBlockUnblock
                            handler.groupListener!!.onUserBlockedOrUnblocked(userBlockedPacket.blockedUser, userBlockedPacket.blockType)
                        }
                        "admin_block" -> {
                            // The nullable cast with ?: return ends processStanza without any
                            // callback when the element is absent. The same pattern recurs in
                            // later cases.
                            val adminBlockPacket =
                                (stanza.getExtensionElement("admin_block", "urn:xmpp:receipts")
                                        as ResponseAdminBlockedStatus?) ?: return
                            handler.groupListener!!.onAdminBlockedStatus(
                                adminBlockPacket.adminBlockedStatus,
                                adminBlockPacket.adminBlockedJid,
                                adminBlockPacket.type
                            )
                        }
                        "delivered" -> {
                            // Delivery receipts need a messagetime timestamp element as well as
                            // the delivered element. Both casts are non-nullable and throw if
                            // either is missing.
                            val deliveredRequestExtension =
                                message.getExtensionElement("timestamp", "urn:xmpp:messagetime")
                                        as ResponseTimeStamp
                            val deliveredDateTime = deliveredRequestExtension.timeStamp
                            val deliveredRequest =
                                message.getExtensionElement("delivered", "urn:xmpp:receipts")
                                        as ResponseIqDelivered
                            val stripResource = XmppUtils.stripResource(message.from.toString())
                            // A receipt whose sender matches the logged-in user after
                            // stripResource is ignored, so only other users' deliveries reach the
                            // listener. connection must be non-null here.
                            if (stripResource != XmppUtils.stripResource(connection!!.user.toString())) {
                                // Passes both the receipt's own message id and the outer stanza
                                // id, plus the timestamp read above.
                                handler.groupListener!!.onMsgDeliveryReceived(
                                    XmppUtils.stripResource(message.from.toString()),
                                    deliveredRequest.id,
                                    deliveredDateTime,
                                    message.stanzaId
                                )
                            }
                        }
                        "seen" -> {
                            val seenRequestExtension =
                                message.getExtensionElement("timestamp", "urn:xmpp:messagetime")
                                        as ResponseTimeStamp
                            val seenDateTime = seenRequestExtension.timeStamp
                            val recentseenRequest =
                                message.getExtensionElement("seen", "urn:xmpp:receipts")
                                        as ResponseIqSeen
                            val stripResource = XmppUtils.stripResource(message.from.toString())
                            // Unlike delivered, a seen receipt from the own account is not
                            // discarded. It goes to onMsgSeenOnWeb, keyed by the recipient address
                            // after stripResource, while one from another user goes to
                            // onMsgSeenReceived with the sender.
                            if (stripResource != XmppUtils.stripResource(connection!!.user.toString())) {
                                handler.groupListener!!.onMsgSeenReceived(
                                    XmppUtils.stripResource(message.from.toString()),
                                    recentseenRequest.id,
                                    seenDateTime,
                                    message.stanzaId
                                )
                            } else {
                                handler.groupListener!!.onMsgSeenOnWeb(
                                    XmppUtils.stripResource(message.to.toString()),
                                    recentseenRequest.id,
                                    seenDateTime
                                )
                            }
                        }
                        "logout" -> {
                            LogMessage.d(
                                FlyExtensions.getTAG(handler),
                                "Inside ConstantElements.LOGOUT"
                            )
                            // Returns from processStanza with no effect when the logout element is
                            // absent.
                            val logoutRequest =
                                (message.getExtensionElement("logout", "urn:xmpp:receipts")
                                        as ResponceLogOut?) ?: return
                            // Throws when no group listener is registered, so the logout steps
                            // below run only while one is set.
                            handler.groupListener!!

                            // A non-empty socketId selects the lighter branch below; a null or
                            // empty one triggers the full local sign-out.
                            val logoutResponse = logoutRequest.socketId

                            val logoutResource = message.to.toString()
                            // Logout is acted on only when the addressed resource ends with the
                            // stored resource_old preference, compared case-sensitively. Any other
                            // addressee returns without changes.
                            if (logoutResource != null && logoutResource.endsWith(
                                    SharedPreferenceManager.instance.getString("resource_old"),
                                    false
                                )
                            ) {
                                if (logoutResponse != null && !logoutResponse.isEmpty()) {
                                    // Deletes the stored login rows and broadcasts Update_webPage
                                    // locally, leaving the XMPP connection and preferences in
                                    // place.
                                    FlyDatabase.daoSession.loginDao.deleteAll()

                                    LocalBroadcastManager.getInstance(ChatEventsManager.context)
                                        .sendBroadcast(Intent("Update_webPage"))
                                } else {
                                    // Automatic reconnection is disabled on the shared connection
                                    // before that reference is cleared, so the manager obtained
                                    // for it stops trying to reconnect it.
                                    ReconnectionManager.getInstanceFor(XmppConnections.connection)
                                        .disableAutomaticReconnection()
                                    XmppConnections.connection = null
                                    LogMessage.d(
                                        ChatEventsManager.TAG,
                                        "#settings onLogOutCalled"
                                    )

                                    // Login rows are deleted and preferences reset before the
                                    // navigation action is handed to the main thread, so that
                                    // action runs after local state has been cleared.
                                    FlyDatabase.daoSession.loginDao.deleteAll()

                                    ChatUtils.resetPreferences()
                                    ChatEventsManager.executeOnMainThread(NavigationAction(0))
                                }
                            } else {
                                return
                            }
                        }
                        "acknowledge" -> {
                            // Passes the full sender address without stripResource and the fixed
                            // type chat. Group acknowledgements from carbons use groupchat
                            // instead.
                            val acknowledgeResponse =
                                message.getExtensionElement("acknowledge", "urn:xmpp:receipts")
                                        as ResponseIQAcknowledge
                            handler.groupListener!!.onMsgAcknowledgementReceived(
                                acknowledgeResponse.id,
                                acknowledgeResponse.type,
                                acknowledgeResponse.sendTo,
                                message.from.toString(),
                                "chat"
                            )
                        }
                        "archive" -> {
                            // Archive and user_settings both return quietly when their element is
                            // missing, and otherwise forward the parsed fields unchanged.
                            val archiveRequest =
                                (message.getExtensionElement("archive", "urn:xmpp:receipts")
                                        as ResponseArchiveUnArchive?) ?: return
                            handler.groupListener!!.onArchiveOrUnArchiveChat(
                                archiveRequest.userJid,
                                archiveRequest.status,
                                archiveRequest.type
                            )
                        }
                        "user_settings" -> {
                            val userSettingsResponse =
                                (message.getExtensionElement("user_settings", "urn:xmpp:receipts")
                                        as ResponseArchivedSettings?) ?: return
                            handler.groupListener!!.onArchivedSettings(
                                userSettingsResponse.status,
                                userSettingsResponse.type
                            )
                        }
                        "clear_message" -> {
                            // A missing clear_message element throws here. The timestamp below is
                            // optional: when it is absent, dateTime stays null.
                            val clearMessageRequest =
                                message.getExtensionElement("clear_message", "urn:xmpp:receipts")
                                        as ResponseClearOrDeleteMessage

                            val timestampElement = message.getExtensionElement("timestamp", "urn:xmpp:messagetime")
                            val dateTime = timestampElement?.let { (it as ResponseTimeStamp).timeStamp }

                            // Only clear_message requests with isFavourite "0" act. A deletetype
                            // of "1" calls onMessagesCleared with the user and dateTime, "0" calls
                            // onRecentChatDeleted, and any other value does nothing. For example,
                            // type clear_message with isFavourite "1" matches none of the branches
                            // and triggers no callback.
                            if (clearMessageRequest.type == "clear_message" && clearMessageRequest.isFavourite == "0") {

                                if (clearMessageRequest.deletetype == "1") {
                                    handler.groupListener!!.onMessagesCleared(clearMessageRequest.removeMessageUser, dateTime)
                                } else if (clearMessageRequest.deletetype == "0") {
                                    handler.groupListener!!.onRecentChatDeleted(clearMessageRequest.removeMessageUser)
                                }
                            } else if (clearMessageRequest.type == "delete_message") {
                                // delete_message passes the message ids and the last message id,
                                // regardless of isFavourite or deletetype.
                                handler.groupListener!!.onMessagesDeleted(
                                    clearMessageRequest.messageIds,
                                    clearMessageRequest.lastMessageId
                                )
                            } else if (clearMessageRequest.type == "clear_all") {
                                // For clear_all, deletetype "1" maps to onAllMessagesCleared;
                                // every other value, including null, maps to
                                // onDeleteAllConversation.
                                if (clearMessageRequest.deletetype == "1") {
                                    handler.groupListener!!.onAllMessagesCleared()
                                } else {
                                    handler.groupListener!!.onDeleteAllConversation()
                                }
                            }
                        }
                        "recall" -> {
                            val recallResponse =
                                (message.getExtensionElement("recall", "urn:xmpp:receipts")
                                        as ResponseRecall?) ?: return

                            // The recalled message id is reported against the sender after
                            // stripResource.
                            handler.groupListener!!.onMsgRecall(
                                XmppUtils.stripResource(
                                    message.from.toString()
                                ), recallResponse.messageId
                            )
                        }
                        "favourite" -> {
                            val favouriteResponse =
                                (message.getExtensionElement("favourite", "urn:xmpp:receipts")
                                        as ResponseFavourite?) ?: return
                            // Favourite changes are reported against the sender after
                            // stripResource, with the message id and favouriteType.
                            handler.groupListener!!.onSetOrUpdateFavouriteMessage(
                                XmppUtils.stripResource(
                                    message.from.toString()
                                ), favouriteResponse.messageId, favouriteResponse.favouriteType
                            )
                        }
                        "update_unread_count" -> {
                            val updateUnreadCountResponse =
                                (message.getExtensionElement(
                                    "update_unread_count",
                                    "urn:xmpp:receipts"
                                ) as ResponseUpdateUnreadCount?) ?: return
                            // Reports the jid from the update_unread_count element; a missing
                            // element returned earlier without a callback.
                            handler.groupListener!!.onClearUnseenMessage(updateUnreadCountResponse.jid)
                        }
                        else -> LogMessage.i(
                            FlyExtensions.getTAG(handler),
                            "Unknown element name: ${message.getExtension("urn:xmpp:receipts").elementName}"
                        )
                    }
                } else if (message.getExtension("http://jabber.org/protocol/chatstates") != null && message.type != Message.Type.headline) {
                    // Headline messages never reach this branch; they were already passed to
                    // handleComposingMessage above.
                    val tag: NamedElement =
                        message.getExtension("http://jabber.org/protocol/chatstates")
                    val from = XmppUtils.stripResource(message.from.toString())
                    // Nothing is emitted unless a composing listener is registered, even though
                    // that listener is not called here. Both the event and the broadcast are gated
                    // by it.
                    if (handler.composingListener != null) {
                        from!!
                        // An element name missing from ChatState.map throws
                        // IllegalArgumentException out of processStanza instead of being ignored.
                        var state = ChatState.map[tag.elementName] ?: throw IllegalArgumentException("invalid value : ${tag.elementName}")
                        val chatEventCallback = ChatEventsManager.chatEventCallback
                        // The event is sent only when a chat-event callback exists; the local
                        // broadcast below is sent either way.
                        if (chatEventCallback != null) {
                            EventSender.send(chatEventCallback.`val$b`, ChatEvent.ChatStateChanged(from, state))
                        }
                        // The broadcast carries the sender after stripResource as username, the
                        // mapped state's toString() as Composing, and an empty group_id.
                        val xmppChatIntent = Intent("com.zalderio.compose.result")
                        xmppChatIntent.putExtra("username", from)
                        xmppChatIntent.putExtra("Composing", state.toString())
                        xmppChatIntent.putExtra("group_id", "")
                        ChatEventsManager.sendLocalBroadcast(xmppChatIntent)
                    }
                } else if (message.getExtension("urn:xmpp:register_update") != null) {
                    // Refetches the sender's profile. saveMobileContact is true when the sender
                    // has no roster entry or RosterHelper reports it unsaved, and false only for a
                    // saved roster entry.
                    val jid: String = XmppUtils.stripResource(message.from.toString())
                    // Throws when no group listener is registered, which stops the profile fetch.
                    handler.groupListener!!
                    val roster = FlyDatabaseManager.ROSTER.getRoster(jid)
                    val saveMobileContact = (roster == null || !RosterHelper.isSaved(roster))
                    val xmppManager = XmppConnectionManager.getManager()
                    xmppManager.fetchProfile(jid, saveMobileContact, null)
                } else if (message.getExtensionElement("user_deleted", "jabber:iq:user_activities") != null) {
                    // messageListener must be set. The nullable cast returns quietly if the
                    // element cannot be read as ResponseDeletedUser.
                    val response = message.getExtensionElement("user_deleted", "jabber:iq:user_activities") as ResponseDeletedUser? ?: return
                    handler.messageListener!!.onProfileDeleted(response.jid)
                }
            }
            // Ends processing for direct messages, whichever branch ran.
            return
        } else {
            val carbonMessage: Message
            // A received carbon takes precedence when both carbon elements are present. Either way
            // the forwarded inner stanza must be a Message or the cast throws.
            if (forwardedCarbonExtension != null) {
                val received =
                    stanza.getExtension("urn:xmpp:carbons:2") as ResponseCarbonReceived
                carbonMessage = received.forwarded.forwardedStanza as Message
            } else {
                val sent = stanza.getExtension("urn:xmpp:carbons:2") as ResponseCarbonSent
                carbonMessage = sent.forwarded.forwardedStanza as Message
            }

            // The error filter tests the outer carbon wrapper's type, not the forwarded message's,
            // and the normal-type test below does the same.
            if (message.type != Message.Type.error) {
                /**
                 * Group Message received MIX Channel.
                 */
                if (message.type == Message.Type.normal) {
                    // An outer type of normal routes to MIX handling. Any wrapper that is neither
                    // normal nor error goes to the one-to-one chat path in the else branch.
                    LogMessage.d(
                        FlyExtensions.getTAG(handler),
                        "group message received: $carbonMessage"
                    )

                    // mixMessage is looked up by element name and mixPrivateMessages by namespace
                    // only. Because the second is used only when the first is null, it covers the
                    // other elements in the MIX namespace.
                    val mixMessage = carbonMessage.getExtensionElement("mix", "urn:xmpp:mix:core:0")
                    val mixPrivateMessages = carbonMessage.getExtension("urn:xmpp:mix:core:0")
                    // Read up front but cast only in the group-change branch, where a missing
                    // messagetime element throws.
                    val messageTime = carbonMessage.getExtension("urn:xmpp:messagetime")

                    if (mixMessage != null) {
                        val groupMessage = mixMessage as SubmissionInfo
                        // A group listener must be set for any group message handling; with none,
                        // neither branch runs and connection is not dereferenced. The submission's
                        // sentFrom is compared with the logged-in user after stripResource.
                        if (handler.groupListener != null && XmppUtils.stripResource(
                                connection!!.user.toString()
                            ) != groupMessage.sentFrom
                        ) {
                            // Group message from other user
                            handler.groupListener!!
                            val messageId = groupMessage.messageId
                            val sentFrom = groupMessage.sentFrom
                            LogMessage.d(ChatEventsManager.TAG, "#group onGroupMessageReceived")
                            // Messages from other members are built with both flags false and
                            // saved as received.
                            val receivedMessage = GroupMessageHandler.createMessage(
                                messageId,
                                sentFrom,
                                false,
                                false,
                                carbonMessage
                            )
                            // SwitchAction(2, …) is posted to the UI thread only when
                            // saveReceivedMessage returns true.
                            if (GroupMessageHandler.saveReceivedMessage(receivedMessage)) {
                                FlyExtensions.runOnUiThread(SwitchAction(2, receivedMessage))
                            }
                        } else if (handler.groupListener != null && XmppUtils.stripResource(
                                connection!!.user.toString()
                            ) == groupMessage.sentFrom
                        ) {
                            // Group message from same user
                            handler.groupListener!!
                            val messageId = groupMessage.messageId
                            val sentFrom = groupMessage.sentFrom
                            LogMessage.d(ChatEventsManager.TAG, "#group onCarbonGroupMessageReceived")
                            // Own messages echoed by the channel are built with both flags true
                            // and saved as sent. They are then acknowledged through the group
                            // listener whether or not saving succeeded.
                            val sentMessage = GroupMessageHandler.createMessage(
                                messageId,
                                sentFrom,
                                true,
                                true,
                                carbonMessage
                            )
                            if (GroupMessageHandler.saveSentMessage(sentMessage, null, null)) {
                                // ActionLambda(4, …) runs on the UI thread only when
                                // saveSentMessage returns true.
                                FlyExtensions.runOnUiThread(ActionLambda(4, sentMessage))
                            }
                            // Passes the group message id, the fixed type acknowledge, the channel
                            // address after stripResource, no sender and the type groupchat.
                            handler.groupListener!!.onMsgAcknowledgementReceived(
                                groupMessage.messageId,
                                "acknowledge",
                                XmppUtils.stripResource(carbonMessage.from.toString()),
                                null,
                                "groupchat"
                            )
                        } else if (handler.groupListener != null) {
                            handler.groupListener!!.onMsgAcknowledgementReceived(
                                groupMessage.messageId,
                                "acknowledge",
                                XmppUtils.stripResource(carbonMessage.from.toString()),
                                null,
                                "groupchat"
                            )
                        }
                    } else if (mixPrivateMessages != null) {
                        val groupChangesExtension = mixPrivateMessages as ResponseAddParticipant
                        // A missing messagetime element throws here, before any group change is
                        // dispatched.
                        val dateTime = (messageTime as ResponseTimeStamp).timeStamp
                        // A null status becomes an empty string and so reaches the else case. For
                        // example, a notice with no status, or with add_participant or any other
                        // unlisted value, is reported through onGroupNewUser.
                        val groupAction = groupChangesExtension.status ?: ""
                        when (groupAction) {
                            "remove_participant" -> {
                                if (handler.receiptListener != null) {
                                    // Passes the carbon's stanza id and full from address, the
                                    // participant list, the time, the acting user after
                                    // stripResource and adminUser.
                                    handler.receiptListener!!.onGroupRemoveUser(
                                        carbonMessage.stanzaId, carbonMessage.from.toString(),
                                        groupChangesExtension.participants,
                                        dateTime,
                                        XmppUtils.stripResource(groupChangesExtension.sentFrom),
                                        groupChangesExtension.adminUser
                                    )
                                }
                            }
                            "group_profile_updated" -> {
                                if (handler.receiptListener != null) {
                                    val contact = groupChangesExtension.contact
                                    // Overwrites the parsed contact's jid with the carbon's full
                                    // from address before reporting it. sentFrom must be non-null
                                    // or the !! throws.
                                    contact.jid = carbonMessage.from.toString()
                                    handler.receiptListener!!.onGroupProfileUpdated(
                                        carbonMessage.stanzaId,
                                        carbonMessage.from.toString(),
                                        groupChangesExtension.sentFrom!!,
                                        dateTime,
                                        contact
                                    )
                                }
                            }
                            "new_admin_added" -> {
                                if (handler.receiptListener != null) {
                                    // Only the first participant is reported as the new admin. An
                                    // empty list throws, and the element must be a Participant.
                                    handler.receiptListener!!.onGroupNewAdmin(
                                        carbonMessage.stanzaId,
                                        carbonMessage.from.toString(),
                                        groupChangesExtension.sentFrom,
                                        groupChangesExtension.participants[0] as Participant,
                                        dateTime
                                    )
                                }
                            }
                            else -> {
                                if (handler.receiptListener != null) {
                                    // Every unlisted status, including an empty one, lands here
                                    // with the participant list, the time, the acting user after
                                    // stripResource and the parsed contact.
                                    handler.receiptListener!!.onGroupNewUser(
                                        carbonMessage.stanzaId, carbonMessage.from.toString(),
                                        groupChangesExtension.participants, dateTime,
                                        XmppUtils.stripResource(groupChangesExtension.sentFrom),
                                        groupChangesExtension.contact
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Non-normal carbon wrappers are handled as one-to-one chat traffic. Headline
                    // wrappers first pass their forwarded message to handleComposingMessage and
                    // then continue below.
                    if (message.type == Message.Type.headline) {
                        handler.handleComposingMessage(carbonMessage)
                    }
                    // The labelled run block lets return@handleChatPackets leave only this block,
                    // so the call and user_deleted checks after it still run. A plain return here
                    // would end processStanza, as the direct path does.
                    run handleChatPackets@{
                        // The same test the direct path uses for body, applied to the forwarded
                        // message. When it matches, receipts in the forwarded message are not
                        // examined.
                        if (org.jivesoftware.smack.packet.d_2.b(carbonMessage) != null) {
                            /**
                             * Chat message copied through XMPP Carbons; sent copies also carry
                             * the content extension.
                             */
                            if (MessageCarbonExtension != null) {
                                // For sent carbons, the content type and content come from the
                                // forwarded message's urn:xmpp:content element and are both null
                                // when that element is absent. Received carbons always pass false
                                // and no content.
                                val contentPacket =
                                    carbonMessage.getExtension("urn:xmpp:content") as ChatContentPacket?
                                handler.groupListener!!.onCarbonMessageReceived(
                                    carbonMessage,
                                    true,
                                    contentPacket?.contentType,
                                    contentPacket?.content
                                )
                            } else {
                                handler.groupListener!!.onCarbonMessageReceived(carbonMessage, false, null, null)
                            }
                        } else if (carbonMessage.getExtension("urn:xmpp:receipts") != null) {

                            // Dispatches on the first receipts-namespace element of the forwarded
                            // message. There are no groupdelete, logout or acknowledge cases on
                            // this path.
                            when (carbonMessage.getExtension("urn:xmpp:receipts").elementName) {
                                "userblocked" -> {
                                    val userBlockedPacket =
                                        carbonMessage.getExtensionElement(
                                            "userblocked",
                                            "urn:xmpp:receipts"
                                        ) as ResponseBlockUnblock
                                    handler.groupListener!!.onUserBlockedOrUnblocked(
                                        userBlockedPacket.blockedUser,
                                        userBlockedPacket.blockType
                                    )
                                }
                                "delivered" -> {
                                    // The delivered timestamp is required here too; the
                                    // non-nullable cast throws without it.
                                    val deliveredRequestExtension =
                                        carbonMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime")
                                                as ResponseTimeStamp
                                    val deliveredDateTime = deliveredRequestExtension.timeStamp
                                    val deliveredRequest =
                                        carbonMessage.getExtensionElement("delivered", "urn:xmpp:receipts")
                                                as ResponseIqDelivered

                                    // onMsgDeliveryReceived fires for any sender when the outer
                                    // wrapper has a stanza id, and it receives that wrapper id. If
                                    // the sender is also the logged-in user, onMsgDeliveryOnWeb
                                    // fires as well, so both callbacks can run for one receipt.
                                    if (message.stanzaId != null) {
                                        handler.groupListener!!.onMsgDeliveryReceived(
                                            XmppUtils.stripResource(carbonMessage.from.toString()),
                                            deliveredRequest.id,
                                            deliveredDateTime,
                                            message.stanzaId
                                        )
                                    }
                                    val stripResource =
                                        XmppUtils.stripResource(carbonMessage.from.toString())

                                    if (stripResource == XmppUtils.stripResource(connection!!.user.toString())) {
                                        handler.groupListener!!.onMsgDeliveryOnWeb(
                                            XmppUtils.stripResource(carbonMessage.from.toString()),
                                            deliveredRequest.id,
                                            deliveredDateTime
                                        )
                                    }
                                }
                                "admin_block" -> {
                                    // return@handleChatPackets skips to the call checks after the
                                    // block rather than ending processStanza.
                                    val adminBlockPacket =
                                        (carbonMessage.getExtensionElement("admin_block", "urn:xmpp:receipts")
                                                as ResponseAdminBlockedStatus?) ?: return@handleChatPackets
                                    handler.groupListener!!.onAdminBlockedStatus(
                                        adminBlockPacket.adminBlockedStatus,
                                        adminBlockPacket.adminBlockedJid,
                                        adminBlockPacket.type
                                    )
                                }
                                "seen" -> {
                                    // Here the timestamp is optional. Without it, seenDateTime
                                    // stays null and the seen callbacks still run.
                                    val seenRequestExtension =
                                        (carbonMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime")
                                                as ResponseTimeStamp?)
                                    var seenDateTime: String? = null
                                    if (seenRequestExtension != null)
                                        seenDateTime = seenRequestExtension.timeStamp

                                    val recentseenRequest =
                                        carbonMessage.getExtensionElement("seen", "urn:xmpp:receipts")
                                                as ResponseIqSeen

                                    // As with delivered, the received callback depends only on the
                                    // wrapper having a stanza id, and the web callback can follow
                                    // it for the same receipt.
                                    if (message.stanzaId != null) {
                                        handler.groupListener!!.onMsgSeenReceived(
                                            XmppUtils.stripResource(carbonMessage.from.toString()),
                                            recentseenRequest.id,
                                            seenDateTime,
                                            message.stanzaId
                                        )
                                    }
                                    val stripResource =
                                        XmppUtils.stripResource(message.from.toString())

                                    if (stripResource == XmppUtils.stripResource(connection!!.user.toString())) {
                                        handler.groupListener!!.onMsgSeenOnWeb(
                                            XmppUtils.stripResource(carbonMessage.to.toString()),
                                            recentseenRequest.id,
                                            seenDateTime
                                        )
                                    }
                                }
                                "user_settings" -> {
                                    val userSettingsResponse =
                                        (carbonMessage.getExtensionElement("user_settings", "urn:xmpp:receipts")
                                                as ResponseArchivedSettings?) ?: return@handleChatPackets
                                    handler.groupListener!!.onArchivedSettings(
                                        userSettingsResponse.status,
                                        userSettingsResponse.type
                                    )
                                }
                                "clear_message" -> {
                                    // Same rules as the direct path. Only clear_message with
                                    // isFavourite "0", delete_message and clear_all trigger
                                    // callbacks, and dateTime is null when no timestamp is
                                    // present.
                                    val clearMessageRequest =
                                        carbonMessage.getExtensionElement("clear_message", "urn:xmpp:receipts")
                                                as ResponseClearOrDeleteMessage

                                    val timestampElement = carbonMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime")
                                    val dateTime = timestampElement?.let { (it as ResponseTimeStamp).timeStamp }

                                    if (clearMessageRequest.type == "clear_message" && clearMessageRequest.isFavourite == "0") {
                                        if (clearMessageRequest.deletetype == "1") {
                                            handler.groupListener!!.onMessagesCleared(
                                                clearMessageRequest.removeMessageUser,
                                                dateTime
                                            )
                                        } else if (clearMessageRequest.deletetype == "0") {
                                            handler.groupListener!!.onRecentChatDeleted(clearMessageRequest.removeMessageUser)
                                        }
                                    } else if (clearMessageRequest.type == "delete_message") {
                                        handler.groupListener!!.onMessagesDeleted(
                                            clearMessageRequest.messageIds,
                                            clearMessageRequest.lastMessageId
                                        )
                                    } else if (clearMessageRequest.type == "clear_all") {
                                        if (clearMessageRequest.deletetype == "1") {
                                            handler.groupListener!!.onAllMessagesCleared()
                                        } else {
                                            handler.groupListener!!.onDeleteAllConversation()
                                        }
                                    }
                                }
                                "recall" -> {
                                    // A missing recall element is skipped with a null check
                                    // instead of a labelled return. The effect is the same, since
                                    // nothing else in the block follows this case.
                                    val recallResponse =
                                        carbonMessage.getExtensionElement("recall", "urn:xmpp:receipts") as ResponseRecall?

                                    if (recallResponse != null) {
                                        handler.groupListener!!.onMsgRecall(
                                            XmppUtils.stripResource(
                                                carbonMessage.from.toString()
                                            ), recallResponse.messageId
                                        )
                                    }
                                }
                                "favourite" -> {
                                    val favouriteResponse =
                                        (carbonMessage.getExtensionElement("favourite", "urn:xmpp:receipts")
                                                as ResponseFavourite?) ?: return@handleChatPackets
                                    handler.groupListener!!.onSetOrUpdateFavouriteMessage(
                                        XmppUtils.stripResource(
                                            message.from.toString()
                                        ), favouriteResponse.messageId, favouriteResponse.favouriteType
                                    )
                                }
                                "update_unread_count" -> {
                                    val updateUnreadCountResponse =
                                        (carbonMessage.getExtensionElement(
                                            "update_unread_count",
                                            "urn:xmpp:receipts"
                                        ) as ResponseUpdateUnreadCount?) ?: return@handleChatPackets
                                    handler.groupListener!!.onClearUnseenMessage(updateUnreadCountResponse.jid)
                                }
                                "archive" -> {
                                    // A missing archive element is skipped through the safe let,
                                    // with the same effect as a labelled return.
                                    val archiveRequest =
                                        carbonMessage.getExtensionElement("archive", "urn:xmpp:receipts")
                                                as ResponseArchiveUnArchive?
                                    archiveRequest?.let {
                                        handler.groupListener!!.onArchiveOrUnArchiveChat(
                                            archiveRequest.userJid,
                                            archiveRequest.status,
                                            archiveRequest.type
                                        )
                                    }
                                }
                                else -> LogMessage.i(
                                    FlyExtensions.getTAG(handler),
                                    "Unknown element name: ${carbonMessage.getExtension("urn:xmpp:receipts").elementName}"
                                )
                            }
                        }
                    }


                    // Runs after the labelled block for every non-normal carbon, whatever the
                    // block handled. A forwarded message with both content and a call element
                    // therefore triggers both.
                    if (carbonMessage.getExtensionElement("call", "urn:xmpp:call") != null) {
                        LogMessage.d(
                            FlyExtensions.getTAG(handler),
                            "XMPP carbon copy call message received"
                        )
                        val callElement = carbonMessage.getExtensionElement("call", "urn:xmpp:call") as CallContentExtension
                        // Call carbons whose from and to match after stripResource are skipped, so
                        // only calls between different accounts reach onCallReceived, which
                        // requires callListener.
                        if (XmppUtils.stripResource(carbonMessage.from.toString()) != XmppUtils.stripResource(carbonMessage.to.toString())) {
                            handler.callListener!!.onCallReceived(
                                XmppUtils.stripResource(carbonMessage.from.toString()),
                                callElement.callType,
                                callElement.jid,
                                callElement.sessionId
                            )
                        }
                    } else if (carbonMessage.getExtensionElement("mediacall", "urn:xmpp:call") != null) {

                        Log.d("AVCALLS", "forwardedMessage: " + "else :" + "processStanza: group call received  MEDIA_CALL")
                        val callElement = carbonMessage.getExtensionElement("mediacall", "urn:xmpp:call") as GroupCallExtension
                        // Unlike the direct path, every callStatus is forwarded here without
                        // filtering, and groupId is passed without returnEmptyIfNull.
                        if (handler.presenceListener != null) {
                            val roomId = callElement.roomId
                            val groupId = callElement.groupId
                            val callMode = callElement.callMode
                            val callTime = callElement.callTime.returnEmptyIfNull()
                            val callType = callElement.callType
                            val callStatus = callElement.callStatus
                            callElement.callLink.returnEmptyIfNull()
                            val callerJid = XmppUtils.stripResource(carbonMessage.from.toString())
                            handler.presenceListener!!.onCallStatusUpdated(
                                roomId,
                                groupId,
                                callMode,
                                callTime,
                                callType,
                                callStatus,
                                callerJid,
                                callElement.participants as ArrayList<String?>,
                                callElement.participantIds
                            )
                        }
                    } else if (carbonMessage.getExtensionElement("user_deleted", "jabber:iq:user_activities") != null) {
                        // The element is known to exist from the check above. messageListener must
                        // be registered or the !! throws.
                        val response = carbonMessage.getExtensionElement("user_deleted", "jabber:iq:user_activities") as ResponseDeletedUser
                        handler.messageListener!!.onProfileDeleted(response.jid)
                    }
                }
            }
        }
    }
}

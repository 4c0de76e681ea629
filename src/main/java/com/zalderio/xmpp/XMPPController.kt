/*
 * Implements IXMPPController on top of a Smack XMPPTCPConnection: it builds and configures the
 * connection, registers parsers that turn custom extensions and IQ payloads into Response*
 * objects, sends chat, receipt, call, group, broadcast, block and archive requests through
 * FlyXMPP, and routes incoming messages and presences to the application listeners held in its
 * fields. Incoming messages enter through the synchronous listener installed by
 * setupXMPPMessageListener, pass through onXMPPMessageReceived, and go to handleCarbonCopyMessages
 * or handleMessages depending on whether a carbons:2 sent or received wrapper is present. IQ
 * responses are handled by per-request callbacks, many of which end in companion helpers that cast
 * the stanza to a Response* type, so addProviders must run before the connection is built. The
 * listener setters must be called before traffic arrives, because many dispatch paths dereference
 * the listeners with !!.
 */
package com.zalderio.xmpp

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.TypingStatus
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.call.CallContentExtension
import com.zalderio.xmpp.call.CallDetails
import com.zalderio.xmpp.call.CallListener
import com.zalderio.xmpp.call.CallProvider
import com.zalderio.xmpp.call.GroupCallExtension
import com.zalderio.xmpp.call.IQGroupCall
import com.zalderio.xmpp.call.IQMeetingStatus
import com.zalderio.xmpp.chat.AcknowledgeExtension
import com.zalderio.xmpp.chat.ChatContentExtension
import com.zalderio.xmpp.chat.GroupMixExtension
import com.zalderio.xmpp.chat.StatusExtension
import com.zalderio.xmpp.chat.iqfilter.BlockContactListener
import com.zalderio.xmpp.chat.iqfilter.LoginFilter
import com.zalderio.xmpp.chat.iqfilter.UnblockContactListener
import com.zalderio.xmpp.chat.iqfilter.VcardIQFilter
import com.zalderio.xmpp.chat.iqresponse.ResponceLogOut
import com.zalderio.xmpp.chat.iqresponse.ResponseAddParticipant
import com.zalderio.xmpp.chat.iqresponse.ResponseAdminBlockedStatus
import com.zalderio.xmpp.chat.iqresponse.ResponseArchiveUnArchive
import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedChats
import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedSettings
import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedSettingsStatus
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockList
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUnblock
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUser
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockedList
import com.zalderio.xmpp.chat.iqresponse.ResponseCarbonReceived
import com.zalderio.xmpp.chat.iqresponse.ResponseCarbonSent
import com.zalderio.xmpp.chat.iqresponse.ResponseClearOrDeleteMessage
import com.zalderio.xmpp.chat.iqresponse.ResponseComposing
import com.zalderio.xmpp.chat.iqresponse.ResponseDelete
import com.zalderio.xmpp.chat.iqresponse.ResponseDeletedUser
import com.zalderio.xmpp.chat.iqresponse.ResponseFavourite
import com.zalderio.xmpp.chat.iqresponse.ResponseIQ
import com.zalderio.xmpp.chat.iqresponse.ResponseIQAcknowledge
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGroup
import com.zalderio.xmpp.chat.iqresponse.ResponseIqDelivered
import com.zalderio.xmpp.chat.iqresponse.ResponseIqSeen
import com.zalderio.xmpp.chat.iqresponse.ResponseRecall
import com.zalderio.xmpp.chat.iqresponse.ResponseTimeStamp
import com.zalderio.xmpp.chat.iqresponse.ResponseUnblockUser
import com.zalderio.xmpp.chat.iqresponse.ResponseUpdateUnreadCount
import com.zalderio.xmpp.chat.iqs.IQAddParticipantSeenMessage
import com.zalderio.xmpp.chat.iqs.IQAddParticipants
import com.zalderio.xmpp.chat.iqs.IQArchiveUnArchiveChats
import com.zalderio.xmpp.chat.iqs.IQArchivedChats
import com.zalderio.xmpp.chat.iqs.IQArchivedSettings
import com.zalderio.xmpp.chat.iqs.IQArchivedSettingsStatus
import com.zalderio.xmpp.chat.iqs.IQBlockContact
import com.zalderio.xmpp.chat.iqs.IQBlockList
import com.zalderio.xmpp.chat.iqs.IQBlockedUsers
import com.zalderio.xmpp.chat.iqs.IQBroadcast
import org.jivesoftware.smackx.carbons.packet.Carbon as IQCarbons
import com.zalderio.xmpp.chat.iqs.IQClearAllChat
import com.zalderio.xmpp.chat.iqs.IQClearMessage
import com.zalderio.xmpp.chat.iqs.IQCreateGroupNew
import com.zalderio.xmpp.chat.iqs.IQDeleteGroup
import com.zalderio.xmpp.chat.iqs.IQDeleteMessages
import com.zalderio.xmpp.chat.iqs.IQFavouriteMessage
import com.zalderio.xmpp.chat.iqs.IQGetBroadcasts
import com.zalderio.xmpp.chat.iqs.IQGetGroupProfile
import com.zalderio.xmpp.chat.iqs.IQGetGroups
import com.zalderio.xmpp.chat.iqs.IQGetParticipants
import com.zalderio.xmpp.chat.iqs.IQGetProfile
import com.zalderio.xmpp.chat.iqs.IQGetRoster
import com.zalderio.xmpp.chat.iqs.IQGetRosterGroups
import com.zalderio.xmpp.chat.iqs.IQGroupComposing
import com.zalderio.xmpp.chat.iqs.IQNotifyRosters
import com.zalderio.xmpp.chat.iqs.IQParticipants
import com.zalderio.xmpp.chat.iqs.IQSetGroupInfo
import com.zalderio.xmpp.chat.iqs.IQUnFavouriteMessage
import com.zalderio.xmpp.chat.iqs.IQUnblockContact
import com.zalderio.xmpp.chat.iqs.IQUpdateBroadcasts
import com.zalderio.xmpp.chat.iqs.IQUpdateVCard
import com.zalderio.xmpp.chat.iqs.IQWebLogout
import com.zalderio.xmpp.chat.iqs.IQWebPassword
import com.zalderio.xmpp.chat.iqs.LastSeenIQ
import com.zalderio.xmpp.chat.iqs.RegisterNotifyIQ
import com.zalderio.xmpp.chat.listener.BroadcastListener
import com.zalderio.xmpp.chat.listener.GroupCallListener
import com.zalderio.xmpp.chat.listener.GroupListener
import com.zalderio.xmpp.chat.listener.MessageListener
import com.zalderio.xmpp.chat.listener.RosterCallbackListener
import com.zalderio.xmpp.chat.listener.TimeOffsetListener
import com.zalderio.xmpp.chat.listener.TypingStatusListener
import com.zalderio.xmpp.chat.models.ArchivedChatsListModel
import com.zalderio.xmpp.chat.models.ConnectionSettings
import com.zalderio.xmpp.chat.models.CreateGroupModel
import com.zalderio.xmpp.chat.models.Profile
import com.zalderio.xmpp.chat.providers.AcknowledgeProvider
import com.zalderio.xmpp.chat.providers.AddGroupOwnerProvider
import com.zalderio.xmpp.chat.providers.AdminBlockedStatusProvider
import com.zalderio.xmpp.chat.providers.ArchiveUnArchiveProvider
import com.zalderio.xmpp.chat.providers.ArchivedChatsProvider
import com.zalderio.xmpp.chat.providers.ArchivedSettingsProvider
import com.zalderio.xmpp.chat.providers.ArchivedSettingsStatusProvider
import com.zalderio.xmpp.chat.providers.BlockListProvider
import com.zalderio.xmpp.chat.providers.BlockProvider
import com.zalderio.xmpp.chat.providers.BlockUnblockMessageProvider
import com.zalderio.xmpp.chat.providers.BlockedUserListProvider
import com.zalderio.xmpp.chat.providers.CarbonReceivedProvider
import com.zalderio.xmpp.chat.providers.CarbonSentProvider
import com.zalderio.xmpp.chat.providers.ChatContentProvider
import com.zalderio.xmpp.chat.providers.ClearOrDeleteMessageProvider
import com.zalderio.xmpp.chat.providers.DeleteGroupProvider
import com.zalderio.xmpp.chat.providers.DeliveredProvider
import com.zalderio.xmpp.chat.providers.FavouriteProvider
import com.zalderio.xmpp.chat.providers.GetVCardProvider
import com.zalderio.xmpp.chat.providers.GroupCallProvider
import com.zalderio.xmpp.chat.providers.GroupChatProvider
import com.zalderio.xmpp.chat.providers.GroupComposingProvider
import com.zalderio.xmpp.chat.providers.GroupMixProvider
import com.zalderio.xmpp.chat.providers.LogOutProvider
import com.zalderio.xmpp.chat.providers.LoginProvider
import com.zalderio.xmpp.chat.providers.ParticipantsProvider
import com.zalderio.xmpp.chat.providers.ProviderBroadcasts
import com.zalderio.xmpp.chat.providers.RecallProvider
import com.zalderio.xmpp.chat.providers.ResultProvider
import com.zalderio.xmpp.chat.providers.RosterProvider
import com.zalderio.xmpp.chat.providers.SeenProvider
import com.zalderio.xmpp.chat.providers.TimeStampProvider
import com.zalderio.xmpp.chat.providers.UnblockProvider
import com.zalderio.xmpp.chat.providers.UpdateUnreadCountProvider
import com.zalderio.xmpp.chat.providers.UserDeletedProvider
import xmpp.util.XmppUtils
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Random
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.SASLAuthentication
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException
import org.w3c.dom.Element
import org.xml.sax.InputSource
import org.xml.sax.SAXException

/**
 * Handles the IQ responses received from the XMPP server and dispatches them to the registered listeners.
 */
class XMPPController : IXMPPController {

    /** Broadcast listener. */
    private var broadcastListener: BroadcastListener? = null

    /** Call listener for handling call callbacks in application level. */
    private var callListener: CallListener? = null

    /** Listener for group call callbacks. */
    private var groupCallListener: GroupCallListener? = null

    /** Group listener receiving the group callbacks. */
    private var groupListener: GroupListener? = null

    /** Login listener for login callbacks. */
    private var loginListener: com.zalderio.xmpp.chat.listener.LoginListener? = null

    /** Message listener for chat callbacks. */
    private var messageListener: MessageListener? = null

    /** Roster listener receiving the roster list modifications. */
    private var rosterListener: RosterCallbackListener? = null

    /** Time offset listener. */
    private var timeOffsetListener: TimeOffsetListener? = null

    /** Typing status listener. */
    private var typingStatusListener: TypingStatusListener? = null

    /** Random instance.  */
    private val random = Random()

    /**
     * Unwraps a carbon copy and dispatches the forwarded message much as handleMessages does, but
     * with carbon-specific callbacks. As called from onXMPPMessageReceived, received is the
     * carbons received element, elementNames is the carbons sent element, and stanzaElement and
     * message are the same wrapper packet. So exactly one of received and elementNames is normally
     * non-null.
     */
    private fun handleCarbonCopyMessages(received: ExtensionElement?, stanzaElement: Stanza?, message: Message, connection: XMPPTCPConnection, elementNames: ExtensionElement?) {
        val forwardedMessage: Message
        if (received != null) {
            // getExtension by namespace returns the first carbons:2 extension, which is the
            // received element here because its presence was just checked. CarbonReceivedProvider,
            // registered in addProviders, is what makes this cast to ResponseCarbonReceived hold.
            forwardedMessage = (stanzaElement!!.getExtension("urn:xmpp:carbons:2") as ResponseCarbonReceived).getForwarded().forwardedStanza as Message
        } else {
            // Reached when only the sent wrapper is present. Under the carbons protocol, the
            // forwarded stanza is then a copy of a message that this account sent from another of
            // its resources.
            forwardedMessage = (stanzaElement!!.getExtension("urn:xmpp:carbons:2") as ResponseCarbonSent).getForwarded().forwardedStanza as Message
        }
        // The type checks read the outer wrapper's type, while all the handling below works on the
        // forwarded inner message. Error wrappers are dropped before anything is dispatched.
        if (message.type == Message.Type.error) {
            return
        }
        // A normal-type wrapper sends its forwarded message down the group path and stops here.
        // The body, receipt and call handling below is never reached for it.
        if (message.type == Message.Type.normal) {
            handleHeadLineMessage(forwardedMessage, connection)
            return
        } else if (message.type == Message.Type.headline) {
            // A headline wrapper reports a group typing state and then falls through. If the
            // forwarded message also carries a body, receipt or call element, the code below
            // dispatches it as well.
            handleGroupComposingMessage(forwardedMessage)
        }

        // Only the clear_message and seen branches fill this. It stays null when the forwarded
        // message has no messagetime timestamp element.
        var timeStamp: String? = null
        // The forwarded body selects the branch. With a body, the message is a copied chat
        // message. Without one, it is checked for a receipts extension.
        val elementName = forwardedMessage.body
        if (elementName != null) {
            // A non-null elementNames is the carbons sent element, so it marks a copy of a message
            // sent by this account. Only then are the broadcast message id and broadcast id read
            // from the urn:xmpp:content extension. Both are null when that extension is absent.
            if (elementNames != null) {
                val contentExtension = forwardedMessage.getExtension("urn:xmpp:content") as ChatContentExtension?
                messageListener!!.onCarbonMessageReceived(forwardedMessage, true, contentExtension?.broadcastMsgId, contentExtension?.broadcastId)
            } else {
                // Received carbons are reported with the sent flag false and no broadcast ids.
                messageListener!!.onCarbonMessageReceived(forwardedMessage, false, null, null)
            }
        } else if (forwardedMessage.getExtension("urn:xmpp:receipts") != null) {
            // The element name of the first receipts extension picks the branch. Each branch then
            // looks the element up again by name and namespace, so the cast matches the provider
            // registered for that name.
            when (forwardedMessage.getExtension("urn:xmpp:receipts").elementName) {
                "userblocked" -> {
                    // This element is read from the forwarded message, like the other receipts.
                    val response = forwardedMessage.getExtensionElement("userblocked", "urn:xmpp:receipts") as ResponseBlockUnblock
                    messageListener!!.onUserBlockedOrUnblocked(response.getBlockedUser(), response.blockType)
                }
                "clear_message" -> {
                    val clearChatMessage = forwardedMessage.getExtensionElement("clear_message", "urn:xmpp:receipts") as ResponseClearOrDeleteMessage
                    // The timestamp is optional here. A missing messagetime element leaves
                    // timeStamp null instead of failing the cast.
                    timeStamp = forwardedMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime")?.let { (it as ResponseTimeStamp).timeStamp }

                    // For type clear_message with isFavourite "0", deleteType "1" clears the
                    // user's messages and passes the timestamp, and "0" deletes the recent chat.
                    // Any other deleteType, or an isFavourite other than "0", dispatches nothing.
                    // For example: clear_message, "0", "1" calls onMessagesCleared.
                    if (clearChatMessage.type == "clear_message" && clearChatMessage.getIsFavourite() == "0") {
                        if (clearChatMessage.getDeletetype() == "1") {
                            messageListener!!.onMessagesCleared(clearChatMessage.getRemoveMessageUser(), timeStamp)
                        } else if (clearChatMessage.getDeletetype() == "0") {
                            messageListener!!.onRecentChatDeleted(clearChatMessage.getRemoveMessageUser())
                        }
                    } else if (clearChatMessage.type == "delete_message") {
                        // Both the removed message ids and lastMessageId are passed through
                        // unchanged from the parsed element.
                        messageListener!!.onMessagesDeleted(clearChatMessage.messageIds, clearChatMessage.getLastMessageId())
                    } else if (clearChatMessage.type == "clear_all") {
                        // For clear_all, deleteType "1" clears all messages. Any other value,
                        // including null, deletes every conversation.
                        if (clearChatMessage.getDeletetype() == "1") {
                            messageListener!!.onAllMessagesCleared()
                        } else {
                            messageListener!!.onDeleteAllConversation()
                        }
                    }
                }
                "favourite" -> (forwardedMessage.getExtensionElement("favourite", "urn:xmpp:receipts")
                        as ResponseFavourite?)?.let {
                    // The sender reported here is the outer wrapper's from, stripped to a bare
                    // JID. The recall branch below uses the forwarded message's sender instead.
                    messageListener!!.onSetOrUpdateFavouriteMessage(XmppUtils.stripResource(message.from.toString()), it.messageId, it.getFavouriteType())
                }
                "update_unread_count" -> (forwardedMessage.getExtensionElement(
                        "update_unread_count", "urn:xmpp:receipts")
                        as ResponseUpdateUnreadCount?)?.let {
                    messageListener!!.onClearUnseenMessage(it.jid)
                }
                "recall" -> (forwardedMessage.getExtensionElement("recall", "urn:xmpp:receipts") as ResponseRecall?)?.let {
                    // The recalling user is the forwarded message's sender with the resource
                    // removed. messageId identifies the recalled message.
                    messageListener!!.onMsgRecall(XmppUtils.stripResource(forwardedMessage.from.toString()), it.messageId)
                }
                "archive" -> (forwardedMessage.getExtensionElement("archive", "urn:xmpp:receipts") as ResponseArchiveUnArchive?)?.let {
                    messageListener!!.onArchiveOrUnArchiveChat(it.getUserJid(), it.getStatus(), it.getType())
                }
                "delivered" -> {
                    // Both casts are to non-null types, so a delivered carbon must carry a
                    // messagetime timestamp and a delivered element, or an exception is thrown.
                    val timestamps = forwardedMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime") as ResponseTimeStamp
                    val iqDelivered = forwardedMessage.getExtensionElement("delivered", "urn:xmpp:receipts") as ResponseIqDelivered
                    // The wrapper's stanza id travels with the delivery report. The report is
                    // skipped when the wrapper has no stanza id.
                    if (message.getStanzaId() != null) {
                        messageListener!!.onMsgDeliveryReceived(XmppUtils.stripResource(forwardedMessage.from.toString()), iqDelivered.id, timestamps.timeStamp, message.getStanzaId())
                    }
                    // When the forwarded receipt's sender is the own bare JID, the receipt came from
                    // another own resource, so it is also reported as delivery on web. Both callbacks
                    // can fire for the same receipt.
                    if (XmppUtils.stripResource(forwardedMessage.from.toString()) == XmppUtils.stripResource(connection.user.toString())) {
                        messageListener!!.onMsgDeliveryOnWeb(XmppUtils.stripResource(forwardedMessage.from.toString()), iqDelivered.id, timestamps.timeStamp)
                    }
                }
                "admin_block" -> {
                    (forwardedMessage.getExtensionElement("admin_block", "urn:xmpp:receipts")
                            as ResponseAdminBlockedStatus?)?.let {
                        messageListener!!.onAdminBlockedStatus(it.getAdminBlockedStatus(), it.getAdminBlockedJid(), it.getType())
                    }
                }
                "seen" -> {
                    // The seen timestamp is optional. It is null when the messagetime element is
                    // absent, and that null is passed to both seen callbacks.
                    timeStamp = forwardedMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime")?.let { (it as ResponseTimeStamp).timeStamp }
                    (forwardedMessage.getExtensionElement("seen", "urn:xmpp:receipts")
                            as ResponseIqSeen).let {
                        // As in the delivered branch, the wrapper's stanza id is passed along, and
                        // a wrapper without one produces no onMsgSeenReceived call.
                        if (message.getStanzaId() != null) {
                            messageListener!!.onMsgSeenReceived(XmppUtils.stripResource(forwardedMessage.from.toString()), it.id, timeStamp, message.getStanzaId())
                        }
                        // This check compares the outer wrapper's sender with the own bare JID.
                        // The seen-on-web report then names the forwarded message's recipient, not
                        // its sender.
                        if (XmppUtils.stripResource(message.from.toString()) == XmppUtils.stripResource(connection.user.toString())) {
                            messageListener!!.onMsgSeenOnWeb(XmppUtils.stripResource(forwardedMessage.to.toString()), it.id, timeStamp)
                        }
                    }
                }
                "user_settings" -> (forwardedMessage.getExtensionElement("user_settings", "urn:xmpp:receipts") as ResponseArchivedSettings?)?.let {
                    messageListener!!.onArchivedSettings(it.getStatus(), it.getType())
                }
                else -> LogMessage.e(FlyExtensions.getTAG(this), "Unknown element name: " + forwardedMessage.getExtension("urn:xmpp:receipts").elementName)
            }
        }
        // Call handling runs after the body and receipt branches, whatever their outcome. So one
        // forwarded message can reach both a message callback and a call callback.
        if (forwardedMessage.getExtensionElement("call", "urn:xmpp:call") != null) {
            LogMessage.v(FlyExtensions.getTAG(this), "XMPP carbon copy call message received")
            val callContentExtension = forwardedMessage.getExtensionElement("call", "urn:xmpp:call") as CallContentExtension
            // A one-to-one call carbon is reported only when the forwarded sender and recipient
            // differ as bare JIDs. The last argument is false, whereas handleMessages passes true
            // for directly received calls.
            if (XmppUtils.stripResource(forwardedMessage.from.toString()) != XmppUtils.stripResource(forwardedMessage.to.toString())) {
                callListener!!.onCall(XmppUtils.stripResource(forwardedMessage.from.toString()), callContentExtension.socketId, callContentExtension.callId, callContentExtension.callType, callContentExtension.callStatus
                        , callContentExtension.callerDevice, false)
            }
        } else if (forwardedMessage.getExtensionElement("mediacall", "urn:xmpp:call") != null) {
            Log.d("AVCALLS", "forwardedMessage: else :processStanza: group call received  MEDIA_CALL")
            // The cast is to a non-null type, so the mediacall element must parse to
            // GroupCallExtension through GroupCallProvider.
            val groupCallExtension = forwardedMessage.getExtensionElement("mediacall", "urn:xmpp:call") as GroupCallExtension
            // groupCallListener is optional here, so an unset listener drops the event silently.
            // The caller reported is the outer wrapper's sender with its resource removed, and
            // users is cast to ArrayList.
            groupCallListener?.onCallMessageReceived(groupCallExtension.roomId, groupCallExtension.groupId, groupCallExtension.callMode,
                groupCallExtension.callTime, groupCallExtension.callType, groupCallExtension.callStatus, groupCallExtension.sessionStatus,
                XmppUtils.stripResource(message.from.toString()),
                false, groupCallExtension.users as ArrayList<String?>, groupCallExtension.inviteUsers)
        } else if (forwardedMessage.getExtensionElement("user_deleted", "jabber:iq:user_activities") != null) {
            (forwardedMessage.getExtensionElement("user_deleted", "jabber:iq:user_activities") as ResponseDeletedUser).let {
                // A deleted-user notice inside a carbon tells rosterListener which user's profile
                // was removed. It requires rosterListener to be set.
                rosterListener!!.onProfileDeleted(it.user)
            }
        }
    }

    /**
     * Get a random stanza id for a packet.
     *
     * @return the random string.
     */
    private val randomStanzaId:
            String
        get() {
            // nextInt(900000) yields 0 to 899999, so adding 100000 gives a six-digit number from
            // 100000 to 999999. For example, a draw of 0 gives 100000.
            val time = random.nextInt(900000) + 100000
            // The current millisecond count is appended to the six digits, so the id is 100000
            // followed by the millisecond digits. Each read of the property builds a new value,
            // and uniqueness is not checked.
            return time.toString() + "" + System.currentTimeMillis()
        }

    /**
     * Method to create Profile POJO object from the vcard response data
     *
     * @param controller          the receiver object which is informed about the callback
     * @param fromJid             the from address
     * @param loadMembersOnly     the flag value if members only needed
     * @param stanzaResponseListener    the listener
     * @param stanza              the callback stanza
     */
    private fun getProfileResponse(controller: IXMPPController, fromJid: String, loadMembersOnly: Boolean,
                                   stanzaResponseListener: StanzaResponseListener?, stanza: Stanza) {
        // The vCard IQ is serialised with vcard-temp as the enclosing namespace, and
        // XmppUtils.parseResultText pulls the JSON text out of it. The !! below requires that text
        // to be non-null.
        val vcardJson = XmppUtils.parseResultText(stanza.toXML("vcard-temp").toString())
        // An empty JSON string gives no profile, which is reported as a failure below.
        val profileDetails = if (vcardJson!!.isNotEmpty())
            FlyUtils.getGSONInstance()
                    .fromJson(vcardJson, Profile::class.java)
        else
            null
        // The profile reaches rosterListener only when that listener is set and parsing produced a
        // profile. Its jid is overwritten with the requested jid first, so the callback knows
        // whose profile it holds. Otherwise the caller's listener, if any, receives the generic IQ
        // error string.
        if ((controller as XMPPController).rosterListener != null && profileDetails != null) {
            profileDetails.jid = fromJid
            controller.rosterListener?.onProfileCallback(profileDetails, loadMembersOnly, stanzaResponseListener)
        } else {
            stanzaResponseListener?.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_error_response))
        }
    }

    /**
     * Method to create the roster list from the roster response data
     *
     * @param controller          the receiver object which is informed about the callback
     * @param responseListener    the listener
     * @param stanza              the callback stanza
     */
    private fun getRosterResponse(controller: IXMPPController, responseListener: StanzaResponseListener?, stanza: Stanza) {
        // The roster IQ is serialised with jabber:iq:roster as the enclosing namespace before its
        // result text is extracted.
        val rosterJson = XmppUtils.parseResultText(stanza.toXML("jabber:iq:roster").toString())
        // The list starts empty, so a null JSON result still produces a roster callback with no
        // contacts.
        var rosterList: List<Contact> = ArrayList()
        if (rosterJson != null) {
            // The TypeToken keeps the generic List<Contact> type so Gson builds Contact elements
            // rather than maps.
            val listType: Type = object : TypeToken<List<Contact>>() {}.type
            rosterList = FlyUtils.getGSONInstance().fromJson(rosterJson, listType)
        }
        (controller as XMPPController).rosterListener?.onRosterCallback(rosterList, responseListener)
    }

    /**
     * Reads the chatstates extension as ResponseComposing and reports its group id, the full
     * sender address and the typing state mapped by TypingStatus.fromString. The cast is to a
     * non-null type, so the message must carry a chatstates extension.
     */
    private fun handleGroupComposingMessage(message: Message) {
        val responseComposing = message.getExtension(
            "http://jabber.org/protocol/chatstates") as ResponseComposing
        typingStatusListener?.onGroupTypingStatus(responseComposing.groupId,
            message.from.toString(),
            TypingStatus.fromString(responseComposing.type))
    }

    /**
     * Handles group traffic that arrives as normal-type messages. A mix message carries chat
     * content, while other mix-namespace elements carry group status notices such as participant
     * or profile changes.
     */
    private fun handleHeadLineMessage(message: Message, connection: XMPPTCPConnection) {
        LogMessage.v(TAG, "group message received: $message")
        val messageExtension = message.getExtensionElement("mix",
            "urn:xmpp:mix:core:0")
        // This is fetched by namespace only. When the mix element itself is absent, the first
        // other extension in urn:xmpp:mix:core:0 is treated as a group status notice.
        val groupAckExtension = message.getExtension("urn:xmpp:mix:core:0")
        // This is the messagetime extension, which the notice branch below requires.
        val responseDelay = message.getExtension("urn:xmpp:messagetime")
        if (messageExtension != null) {
            messageExtension as GroupMixExtension
            // When the mix jid differs from the own bare JID, the message came from another
            // member. When it matches, it is this account's own group message echoed back, so it
            // is reported as a carbon and also as a groupchat acknowledgement keyed by the group
            // message id.
            if (messageListener != null && XmppUtils.stripResource(
                            connection.user.toString()) != messageExtension.jid) {
                messageListener?.onGroupMessageReceived(messageExtension.groupMessageId,
                    messageExtension.jid, message)
            } else if (messageListener != null && XmppUtils.stripResource(
                            connection.user.toString()) == messageExtension.jid) {
                messageListener?.onCarbonGroupMessageReceived(messageExtension.groupMessageId,
                    messageExtension.jid, message)
                messageListener?.onMsgAcknowledgementReceived(messageExtension.groupMessageId,
                    "acknowledge",
                    (XmppUtils.stripResource(message.from.toString())),
                    null,
                    "groupchat")
            } else {
                messageListener?.onMsgAcknowledgementReceived(messageExtension.groupMessageId,
                    "acknowledge",
                    (XmppUtils.stripResource(message.from.toString())),
                    null,
                    "groupchat")
            }
        } else if (groupAckExtension != null) {
            // The notice type is carried in the status string. Any status other than the three
            // named below, including null, is treated as participants being added.
            groupAckExtension as ResponseAddParticipant
            // The cast is to a non-null type, so a group notice must carry a messagetime
            // timestamp.
            responseDelay as ResponseTimeStamp
            val timeStamp = responseDelay.timeStamp
            if ("group_profile_updated" == groupAckExtension.status) {
                // The group's address is the message's full from value, and the timestamp comes
                // from the messagetime element.
                groupListener?.onGroupProfileUpdated(message.stanzaId,
                    message.from.toString(),
                    groupAckExtension.sentFrom, timeStamp, groupAckExtension.contact.run {
                    // The contact's jid is set to the group's address before it is passed on. This
                    // changes the contact object held by the parsed extension.
                    jid = message.from.toString()
                    this
                })
            } else if ("remove_participant" == groupAckExtension.status) {
                // The remover is reported as a bare JID, while the group address keeps its full
                // form.
                groupListener?.onGroupRemoveUser(message.stanzaId,
                    message.from.toString(),
                    groupAckExtension.participants,
                    timeStamp,
                    XmppUtils.stripResource(groupAckExtension.sentFrom),
                    groupAckExtension.adminUser)
            } else if ("new_admin_added" == groupAckExtension.status) {
                // Only the first participant is reported as the new admin, so the list must not be
                // empty.
                groupListener?.onGroupNewAdmin(message.stanzaId,
                    message.from.toString(),
                    groupAckExtension.sentFrom,
                    groupAckExtension.participants[0], timeStamp)
            } else {
                // The fallback for every other status reports the added participants and the
                // contact carried by the notice.
                groupListener?.onGroupNewUser(message.stanzaId,
                    message.from.toString(),
                    groupAckExtension.participants,
                    timeStamp,
                    XmppUtils.stripResource(groupAckExtension.sentFrom),
                    groupAckExtension.contact)
            }
        }
    }

    private var connectionState = false

    var isIsDomainNameSet = false

    private var timeoutHostName: String? = null

    /**
     * Takes no arguments. All listeners start null and are supplied later through the setters.
     */
    constructor()

    /**
     * Dispatches a directly received message, one that is not a carbon copy. Group traffic is
     * split off first, and the rest is matched against one extension after another until a branch
     * applies.
     */
    private fun handleMessages(message: Message, connection: XMPPTCPConnection, stanza: Stanza) {
        android.util.Log.d("MessageLog:Orin", "handleMessages: $message")
        // Error messages are dropped before any listener sees them.
        if (message.type == Message.Type.error) {
            return
        }
        // Normal-type messages are group traffic and stop after the group path.
        if (message.type == Message.Type.normal) {
            handleHeadLineMessage(message, connection)
            return
        }
        // Headline messages report a group typing state and then continue into the checks below.
        if (message.type === Message.Type.headline) {
            handleGroupComposingMessage(message)
        }
        // The branches below are exclusive and are tried in order: call, media call, body,
        // receipts, one-to-one chat state, register update, user deleted. So a message with both a
        // body and a receipt is treated only as a chat message.
        val body = message.body
        if (message.getExtensionElement(
                "call",
                "urn:xmpp:call"
            ) != null
        ) {
            //call
            LogMessage.v(FlyExtensions.getTAG(this@XMPPController), "call")
            // One-to-one calls require callListener to be set. The last argument is true here,
            // whereas the carbon path passes false.
            val extension = message
                .getExtensionElement(
                    "call",
                    "urn:xmpp:call"
                ) as CallContentExtension?
            callListener!!.onCall(
                XmppUtils.stripResource(message.from.toString()),
                extension!!.socketId, extension.callId, extension.callType,
                extension.callStatus, extension.callerDevice, true
            )
        } else if (message.getExtensionElement(
                "mediacall",
                "urn:xmpp:call"
            ) != null
        ) {
            // from and to are full Jid values, and the status checks below compare them with each
            // other.
            val from = message.from
            val to = message.to
            Log.d("AVCALLS", "processStanza: from $from to: $to")

            val extension = message.getExtensionElement(
                "mediacall",
                "urn:xmpp:call"
            ) as GroupCallExtension
            val callStatus = extension.callStatus
            // Status strings are compared case-sensitively. For example, an ENDED mediacall whose
            // from equals its to is not forwarded and reaches the error log. With a different to,
            // it reaches onCallMessageReceived.
            when {
                // ENDED is forwarded only when from and to differ, while CALLING is forwarded
                // whatever the sender is.
                callStatus == "CALLING" || (callStatus == "ENDED" && from != to) -> {
                    if (groupCallListener != null) {
                        groupCallListener!!.onCallMessageReceived(
                            extension.roomId, FlyUtils.returnEmptyStringIfNull(extension.groupId),
                            extension.callMode, extension.callTime, extension.callType,
                            extension.callStatus, extension.sessionStatus,
                            XmppUtils.stripResource(message.from.toString()), true,
                            extension.users as java.util.ArrayList<String?>, extension.inviteUsers
                        )
                    }
                }
                // Invite notices use the same check on from and to as ENDED does.
                callStatus == "INVITEUSERS" && from != to -> {
                    if (groupCallListener != null) groupCallListener!!.onCallInviteMessageReceived(
                        extension.roomId, FlyUtils.returnEmptyStringIfNull(extension.groupId),
                        extension.callMode, extension.callTime, extension.callType,
                        extension.callStatus, extension.sessionStatus,
                        XmppUtils.stripResource(message.from.toString()), true,
                        extension.users as java.util.ArrayList<String?>, extension.inviteUsers
                    )
                }
                else -> LogMessage.e("CALLS", "Unknown call status received: $callStatus")
            }
        } else if (body != null) {

            // A message with a body is handed to the listener whole. The body is logged after
            // dispatch.
            if (messageListener != null && messageListener != null) {
                messageListener!!.onMessageReceived(message)
            }
            LogMessage.v(
                FlyExtensions.getTAG(this@XMPPController),
                """message received: $body"""
            )

        } else if (message.getExtension("urn:xmpp:receipts") != null) {
            // The element name of the first receipts extension picks the branch. Every matched
            // branch returns, so only names without a branch, or a null name, reach the error log
            // below.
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
                            // A logout notice carries a socket id. The own address it was sent to
                            // is passed along as a full JID.
                            messageListener!!.onLogOutCalled(
                                responceLogOut.getSocketId(),
                                message.to.toString()
                            )
                        }
                        return
                    }
                    "clear_message" -> {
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
                            // The decision table matches the carbon path. Here the timestamp comes
                            // from a nullable cast, so a missing timestamp passes null.
                            if (responseClearOrDeleteMessage.getDeletetype() == "1") {
                                messageListener!!.onMessagesCleared(
                                    responseClearOrDeleteMessage.removeMessageUser,
                                    responseTimeStamp?.timeStamp
                                )
                            } else if (responseClearOrDeleteMessage.getDeletetype() == "0") {
                                messageListener!!.onRecentChatDeleted(responseClearOrDeleteMessage.removeMessageUser)
                            }
                        } else if (responseClearOrDeleteMessage.type == "delete_message") {
                            // The deleted ids and the last message id are passed through
                            // unchanged.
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
                        // Both casts are to non-null types, so a delivered receipt must carry a
                        // timestamp element and a delivered element.
                        val responseTimeStamp = message
                            .getExtensionElement(
                                "timestamp", "urn:xmpp:messagetime"
                            ) as ResponseTimeStamp
                        val responseIqDelivered = message
                            .getExtensionElement(
                                "delivered",
                                "urn:xmpp:receipts"
                            ) as ResponseIqDelivered
                        // Delivery receipts sent by the own account are ignored here. In the
                        // carbon path, the same case is reported as delivery on web.
                        if (XmppUtils.stripResource(
                                message.from.toString()
                            ) != XmppUtils.stripResource(
                                connection.user.toString()
                            )
                        ) {
                            messageListener!!.onMsgDeliveryReceived(
                                XmppUtils.stripResource(message.from.toString()), responseIqDelivered.id,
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
                        // As with delivered, the seen element and its timestamp must both be
                        // present for these casts to succeed.
                        val responseIq = message
                            .getExtensionElement(
                                "seen",
                                "urn:xmpp:receipts"
                            ) as ResponseIqSeen
                        // A seen receipt from another user is reported with the stanza id. One
                        // sent by the own account is reported as seen on web and names the
                        // message's recipient.
                        if (XmppUtils.stripResource(
                                message.from.toString()
                            ) != XmppUtils.stripResource(
                                connection.user.toString()
                            )
                        ) {
                            messageListener!!.onMsgSeenReceived(
                                XmppUtils.stripResource(message.from.toString()), responseIq.id,
                                responseTimeStamp.timeStamp, message.stanzaId
                            )
                        } else {
                            messageListener!!.onMsgSeenOnWeb(
                                XmppUtils.stripResource(message.to.toString()), responseIq.id,
                                responseTimeStamp.timeStamp
                            )
                        }
                        return
                    }
                    "acknowledge" -> {
                        val responseIQAcknowledge = message
                            .getExtensionElement(
                                "acknowledge",
                                "urn:xmpp:receipts"
                            ) as ResponseIQAcknowledge
                        // The full sender address is passed, unlike most branches, which strip the
                        // resource, and the chat type is fixed to chat. Group acknowledgements
                        // come through handleHeadLineMessage with groupchat.
                        messageListener!!.onMsgAcknowledgementReceived(
                            responseIQAcknowledge.id,
                            responseIQAcknowledge.type, responseIQAcknowledge.getSendTo(),
                            message.from.toString(), "chat"
                        )
                        return
                    }
                    "userblocked" -> {
                        // This is read from stanza rather than message. onXMPPMessageReceived
                        // passes the same object as both, so the two lookups are equivalent.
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
                            // The favourite is reported against the sender's bare JID, with the
                            // message id and favourite type from the parsed element.
                            messageListener!!.onSetOrUpdateFavouriteMessage(
                                XmppUtils.stripResource(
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
                                XmppUtils.stripResource(message.from.toString()), responseRecall.messageId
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
                            // The archive notice carries the user jid, status and type exactly as
                            // parsed.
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
                            // The user_settings element reports the archive setting's status and
                            // type.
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
                            // Only the jid whose unread count changed is passed on.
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
                            // An admin block notice is reported with its status, the blocked jid
                            // and its type.
                            messageListener!!.onAdminBlockedStatus(
                                responseAdminBlockedStatus.getAdminBlockedStatus(),
                                responseAdminBlockedStatus.getAdminBlockedJid(),
                                responseAdminBlockedStatus.getType()
                            )
                        }
                        return
                    }
                    "groupdelete" -> {
                        val responseDelete = message
                            .getExtensionElement(
                                "groupdelete",
                                "urn:xmpp:receipts"
                            ) as ResponseDelete
                        // A deleted group is reported with the message's stanza id. It is dropped
                        // when no groupListener is set.
                        if (groupListener != null) groupListener!!.onUserDeleteGroup(
                            message.stanzaId,
                            responseDelete.group_id
                        )
                        return
                    }
                }
            }
            // Reached for receipt names that have no branch above, and for a null element name.
            LogMessage.e(
                FlyExtensions.getTAG(this@XMPPController),
                "Unknown element name: $elementName"
            )
        } else if (message.getExtension("http://jabber.org/protocol/chatstates") != null &&
            message.type !== Message.Type.headline) {
            // The element name of the chat-state extension, such as composing, is what
            // TypingStatus.fromString receives. Headline messages are excluded because their chat
            // states were already handled as group typing.
            val chatStateExtension = message.getExtension("http://jabber.org/protocol/chatstates")
            val fromUserId = XmppUtils.stripResource(message.from.toString())
            if (typingStatusListener != null) {
                typingStatusListener!!.onChatTypingStatus(fromUserId,
                    TypingStatus.fromString(chatStateExtension.elementName)
                )
            }
        } else if (message.getExtension("urn:xmpp:register_update") != null) {
            // A register update reports the sender's bare JID and requires messageListener to be
            // set.
            val remoteUserId: String = XmppUtils.stripResource(message.from.toString())
            messageListener!!.onNotifyUserRegister(remoteUserId)
        } else if (message
                .getExtensionElement(
                    "user_deleted",
                    "jabber:iq:user_activities"
                ) != null
        ) {
            // A deleted-user notice requires rosterListener to be set. A null parse result is
            // skipped.
            val responseDeletedUser = message
                .getExtensionElement(
                    "user_deleted",
                    "jabber:iq:user_activities"
                ) as ResponseDeletedUser?
            if (responseDeletedUser != null) {
                rosterListener!!.onProfileDeleted(responseDeletedUser.user)
            }
        }
    }

    private var responseListeners: HashMap<String, StanzaResponseListener>? = null

    /**
     * Sends an IQBroadcast with the create_broadcast action and no name, the same action that
     * createBroadcast sends with a name. The response is cast to ResponseIQ, and the error flag is
     * true when the IQ type is error. A failed cast is only logged.
     */
    override fun addBroadcastUsers(broadcastId: String?, broadcastUsers: List<String>?) {
        try {
            FlyXMPP.sendIqWithResponseCallback(
                IQBroadcast(
                    broadcastId,
                    "create_broadcast",
                    broadcastUsers
                ),
                object : StanzaListener {
                    override fun processStanza(stanza: Stanza) {
                        parseResult(stanza)
                    }

                    private fun parseResult(stanza: Stanza) {
                        try {
                            val responseIQ = stanza as ResponseIQ
                            broadcastListener?.onBroadcastUsersAddResponse(
                                IQ.Type.error == responseIQ.type,
                                responseIQ.from.toString(),
                                responseIQ.result
                            )
                        } catch (exception: Exception) {
                            LogMessage.e(TAG, exception)
                        }
                    }
                }
            )
        } catch (exception: Exception) {
            LogMessage.e(TAG, exception)
        }
    }

    /**
     * This provides the implementation to add group members while creating and updating a group.
     *
     * @param groupJid The JID of the group.
     * @param listener The response listener.
     */
    override fun addParticipants(groupJid: String, groupName: String, participants: List<String>, listener: StanzaResponseListener) {
        LogMessage.l(TAG, "#group addParticipants IQ called groupJid => $groupJid")
        // Only NotConnectedException, InterruptedException and IllegalArgumentException raised
        // while sending are turned into listener failures. Other exceptions propagate to the
        // caller.
        try {
            FlyXMPP.sendIqWithResponseCallback(IQAddParticipants(groupJid, groupName, participants)) {

                // Non-IQ responses are ignored. A result IQ reports the group jid as success, and
                // any other IQ type reports the empty_string resource as the failure text.
                if (it is IQ) {
                    val type = it.type
                    if (type == IQ.Type.result) {
                        LogMessage.d(TAG, "#group addParticipants IQ response success")
                        listener.onSuccess(groupJid)
                    } else {
                        LogMessage.d(TAG, "#group addParticipants IQ response failure groupJid => $groupJid")
                        listener.onFailure(FlyCommons.applicationContext.getString(R.string.empty_string))
                    }

                }
            }
        } catch (notConnectedException: SmackException.NotConnectedException) {
            LogMessage.d(TAG, "#group addParticipants IQ response failure groupJid => $groupJid")
            LogMessage.d(TAG, notConnectedException.message!!)
            listener.onFailure(notConnectedException.localizedMessage!!)
        } catch (interruptedException: InterruptedException) {
            LogMessage.d(TAG, "#group addParticipants IQ response failure groupJid => $groupJid")
            LogMessage.d(TAG, interruptedException.message!!)
            listener.onFailure(interruptedException.localizedMessage!!)
        } catch (illegalArgumentException: IllegalArgumentException) {
            listener.onFailure(illegalArgumentException.localizedMessage!!)
        }
    }

    /**
     * Registers, in Smack's static ProviderManager, the parser for each custom element and
     * namespace, so incoming stanzas are built as the Response* and extension types that this
     * class casts to. Without this step, those casts fail. Where the same element and namespace
     * pair is registered more than once, only one registration remains in effect.
     */
    override fun addProviders() {
        ProviderManager.addIQProvider("query", "jabber:iq:roster", RosterProvider())
        ProviderManager.addIQProvider("vCard", "vcard-temp", GetVCardProvider())
        ProviderManager.addIQProvider("query", "jabber:iq:contactsync", ResultProvider())
        ProviderManager.addExtensionProvider("acknowledge", "urn:xmpp:receipts", AcknowledgeProvider())
        ProviderManager.addExtensionProvider("delivered", "urn:xmpp:receipts", DeliveredProvider())
        ProviderManager.addExtensionProvider("seen", "urn:xmpp:receipts", SeenProvider())
        ProviderManager.addExtensionProvider("timestamp", "urn:xmpp:messagetime", TimeStampProvider())
        ProviderManager.addExtensionProvider("logout", "urn:xmpp:receipts", LogOutProvider())
        ProviderManager.addExtensionProvider("groupdelete", "urn:xmpp:receipts", DeleteGroupProvider())
        ProviderManager.addExtensionProvider("user_deleted", "jabber:iq:user_activities", UserDeletedProvider())
        ProviderManager.addIQProvider("client-join", "urn:xmpp:mix:pam:0", AddGroupOwnerProvider())
        // Pubsub event elements go to ParticipantsProvider for the whole process, not only for
        // this connection.
        ProviderManager.addExtensionProvider("event", "http://jabber.org/protocol/pubsub#event", ParticipantsProvider())
        ProviderManager.addIQProvider("query", "jabber:iq:mixgroupchat", GroupChatProvider())
        // composing and gone chat states in the chatstates namespace are both parsed by
        // GroupComposingProvider. handleGroupComposingMessage casts the chatstates extension to
        // ResponseComposing.
        ProviderManager.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates", GroupComposingProvider())
        ProviderManager.addExtensionProvider("gone", "http://jabber.org/protocol/chatstates", GroupComposingProvider())
        ProviderManager.addIQProvider("query", "jabber:iq:mod_broadcast", ProviderBroadcasts())
        ProviderManager.addIQProvider("query", "jabber:iq:user_activities", LoginProvider())
        // These replace the carbons parsers for sent and received, so handleCarbonCopyMessages can
        // cast the carbons:2 extensions to ResponseCarbonSent and ResponseCarbonReceived.
        ProviderManager.addExtensionProvider("sent", "urn:xmpp:carbons:2", CarbonSentProvider())
        ProviderManager.addExtensionProvider("received", "urn:xmpp:carbons:2", CarbonReceivedProvider())
        ProviderManager.addExtensionProvider("messageclear", "urn:xmpp:receipts", ClearOrDeleteMessageProvider())
        ProviderManager.addExtensionProvider("chatcontent", "urn:xmpp:content", ChatContentProvider())
        ProviderManager.addExtensionProvider("mix", "urn:xmpp:mix:core:0", GroupMixProvider())
        ProviderManager.addIQProvider("block", "urn:xmpp:blocking", BlockProvider())
        ProviderManager.addIQProvider("unblock", "urn:xmpp:blocking", UnblockProvider())
        ProviderManager.addIQProvider("blocklist", "urn:xmpp:blocking", BlockListProvider())
        ProviderManager.addIQProvider("query", "urn:xmpp:blocking", BlockedUserListProvider())
        ProviderManager.addExtensionProvider("userblocked", "urn:xmpp:receipts", BlockUnblockMessageProvider())
        ProviderManager.addIQProvider("unblock", "urn:xmpp:blocking", UnblockProvider())
        ProviderManager.addExtensionProvider("recall", "urn:xmpp:receipts", RecallProvider())
        ProviderManager.addExtensionProvider("favourite", "urn:xmpp:receipts", FavouriteProvider())
        ProviderManager.addExtensionProvider("user_settings", "urn:xmpp:receipts", ArchivedSettingsProvider())
        ProviderManager.addExtensionProvider("update_unread_count", "urn:xmpp:receipts", UpdateUnreadCountProvider())
        ProviderManager.addExtensionProvider("archive", "urn:xmpp:receipts", ArchiveUnArchiveProvider())
        ProviderManager.addIQProvider("query", "jabber:iq:user_activities", ArchivedSettingsStatusProvider())
        ProviderManager.addIQProvider("query", "jabber:iq:user_activities", ArchivedChatsProvider())
        ProviderManager.addExtensionProvider("admin_block", "urn:xmpp:receipts", AdminBlockedStatusProvider())
        // One-to-one call elements and group mediacall elements share the urn:xmpp:call namespace
        // and are told apart by element name.
        ProviderManager.addExtensionProvider("call", "urn:xmpp:call", CallProvider())
        ProviderManager.addExtensionProvider("mediacall", "urn:xmpp:call", GroupCallProvider())
    }

    /**
     * To get Archived Chats List .
     *
     * @param listener The response listener.
     */
    override fun archivedList(listener: StanzaResponseListener?) {
        // If sending fails, the exception is logged and the listener is not told.
        LogMessage.d(TAG, "Archived Chats List IQ ")
        try {
            // The response goes to ArchivedChatsResponseListener together with this controller and
            // the caller's listener. The companion's handleArchivedListResponse takes the same
            // listener and controller pair.
            FlyXMPP.sendIqWithResponseCallback(IQArchivedChats(), ArchivedChatsResponseListener(this, listener))
        } catch (exception: Exception) {
            LogMessage.e(TAG, exception)
        }

    }

    /**
     * To get Archived Settings Status of Control message .
     *
     * @param listener The response listener.
     */
    override fun archivedSettingsStatus(listener: StanzaResponseListener?) {
        LogMessage.d(TAG, "Archived Settings Status IQ ")
        try {
            // As in archivedList, a send failure is logged only, and the listener gets no
            // callback.
            FlyXMPP.sendIqWithResponseCallback(IQArchivedSettingsStatus(), ArchivedSettingsStatusResponseListener(this, listener))
        } catch (exception: Exception) {
            LogMessage.e(TAG, exception)
        }

    }

    /**
     * To block a contact.
     *
     * @param jid user id.
     * @param listener The response listener.
     */
    override fun blockContact(jid: String, listener: StanzaResponseListener?) {
        LogMessage.d(TAG, "Block Contact IQ : Jid => $jid ")
        try {
            // Non-IQ responses are ignored. A result IQ is passed whole to onSuccess, and any
            // other type reports the xmpp_error resource.
            FlyXMPP.sendIqWithResponseCallback(IQBlockContact(jid)) {
                if (it is IQ) {
                    if (IQ.Type.result == it.type) {
                        listener?.onSuccess(it)
                        val userId = XmppUtils.stripResource(it.to.toString())

                        // When the response is addressed to this account's bare JID, the blocked
                        // list is fetched again with no listener. Its result then reaches only
                        // rosterListener.
                        if (XmppUtils.stripResource(FlyXMPP.getConnectionUserJid()) == userId) {
                            blockedList(null)
                        }
                    } else {
                        listener?.onFailure(FlyCommons.applicationContext.getString(R.string.xmpp_error))
                    }
                }
            }
        } catch (e: SmackException.NotConnectedException) {
            // The failure text comes from the exception message. The !! requires
            // NotConnectedException to carry one.
            listener?.onFailure(e.message!!)
            LogMessage.d(TAG, e.message!!)
        } catch (e: InterruptedException) {
            listener?.onFailure(e.message ?: "")
            LogMessage.d(TAG, e.message ?: "")
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }

    }

    /**
     * To get Blocked Users List .
     *
     * @param listener The response listener.
     */
    override fun blockedList(listener: StanzaResponseListener?) {
        // Also called with a null listener by blockContact and BlockListListener. In that case
        // only rosterListener learns the refreshed list.
        LogMessage.d(TAG, "Blocked List IQ ")
        try {
            FlyXMPP.sendIqWithResponseCallback(IQBlockList(), BlockedListResponseListener(this, listener))
        } catch (exception: Exception) {
            LogMessage.e(TAG, exception)
        }
    }

    /**
     * To get Blocked me Users List .
     *
     * @param listener The response listener.
     */
    override fun blockedMeList(listener: StanzaResponseListener?) {
        LogMessage.d(TAG, "Blocked Me List IQ ")
        try {
            // Unlike blockedList, a send failure here is also reported to the listener.
            FlyXMPP.sendIqWithResponseCallback(IQBlockedUsers(), BlockedMeListResponseListener(this, listener))
        } catch (exception: Exception) {
            LogMessage.e(TAG, exception)
            listener?.onFailure(exception.message!!)
        }
    }

    /** Update account's web password with an IQ request **/

    override fun changeWebPassword(newWebPassword: String?) {
        try {
            // The IQ carries the new web password. The response only reports whether the server
            // answered with an error.
            FlyXMPP.sendIqWithResponseCallback(IQWebPassword(newWebPassword), object : StanzaListener {

                /**
                 * Parse the response packet and update the password change status to the register
                 * callbacks
                 *
                 * @param packet XMPP response packet
                 */

                private fun parseResult(packet: Stanza?) {
                    try {
                        val iq = packet as IQ
                        // The flag passed is true on error. If loginListener is unset, the !!
                        // throws inside the try, and only a log entry results.
                        loginListener!!.onWebPasswordChanged(IQ.Type.error == iq.type)
                    } catch (e: Exception) {
                        LogMessage.e(TAG, e)
                    }

                }

                override fun processStanza(stanza: Stanza) {
                    parseResult(stanza)
                }
            })
        } catch (exception: Exception) {
            LogMessage.e(TAG, exception)
        }
    }

    /**
     * Builds the XMPP TCP connection from the given settings and registers the providers and listeners.
     */
    override fun configureConnectionSettings(settings: ConnectionSettings): XMPPTCPConnection? {
        // Builds the connection but does not connect it. The caller gets either an unconnected
        // XMPPTCPConnection or null.
        LogMessage.d(TAG, "configureSettings() ->$settings")
        val config = XMPPTCPConnectionConfiguration.builder()
        try {
            config.setResource(settings.xmppResource)
            config.setXmppDomain(settings.xmppDomain)
            config.setHost(settings.xmppHost)
            config.setHostAddress(settings.xmppHostAddress)
            config.setPort(settings.xmppPort)
            // With SecurityMode.required, Smack refuses to continue without TLS.
            config.setSecurityMode(ConnectionConfiguration.SecurityMode.required)
            // The default debugger is enabled only in debug builds.
            if (FlyCommons.isDebugEnabled) {
                config.enableDefaultDebugger()
            }
            // Smack sends no initial available presence on login. Presence is left to other calls.
            config.setSendPresence(false)
            // Null credentials become empty strings instead of failing the builder.
            config.setUsernameAndPassword(settings.userName ?: "", settings.password ?: "")
            // SASLAuthentication keeps its mechanism lists statically. These two calls therefore
            // affect every Smack connection in the process: DIGEST-MD5 may be chosen and
            // SCRAM-SHA-1 may not.
            SASLAuthentication.unBlacklistSASLMechanism("DIGEST-MD5")
            SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1")
            // Providers are registered before the connection exists, so the first stanzas received
            // are already parsed into the custom types.
            addProviders()
            val connection = XMPPTCPConnection(config.build())
            // Stream management with resumption lets the session resume after a dropped socket,
            // when the server supports it.
            connection.setUseStreamManagement(true)
            connection.setUseStreamManagementResumption(true)
            // vCard IQs matched by VcardIQFilter go to VCardIQListener, and stanzas matched by
            // LoginFilter go to LoginListener. Both run asynchronously.
            connection.addAsyncStanzaListener(VCardIQListener(), VcardIQFilter())
            connection.addAsyncStanzaListener(LoginListener(), LoginFilter())
            // The same listener type is registered twice, once for block stanzas and once for
            // unblock stanzas. Each registration uses its own instance and filter.
            connection.addAsyncStanzaListener(BlockListListener(), BlockContactListener())
            connection.addAsyncStanzaListener(BlockListListener(), UnblockContactListener())
            return connection
        } catch (exception: XmppStringprepException) {
            // XmppStringprepException, for example from an invalid domain string, gives null.
            // Other exceptions propagate.
            LogMessage.e(TAG, exception)
            return null
        }

    }

    /**
     * Parses the VCard details of the Contact from the response
     */
    internal inner class VCardIQListener : StanzaListener {
        /**
         * Builds a Contact from the vCard JSON and sets its jid to the stanza's full sender
         * address. A null or empty result text skips the parsing.
         */
        override fun processStanza(stanza: Stanza) {
            val jid = stanza.from.toString()
            val result = XmppUtils.parseResultText(stanza.toXML("vcard-temp").toString())
            if (result != null && result.isNotEmpty()) {
                Log.d("TAG", "ResultLog: $result")
                val contact = FlyUtils.getGSONInstance().fromJson<Contact>(result, Contact::class.java)
                Log.d("TAG", "VCardIQListener: " + FlyUtils.getGSONInstance().toJson(stanza))
                contact.jid = jid
            }
        }
    }

    /**
     * Listener to check the response of Block and Unblock IQ
     */
    inner class BlockListListener : StanzaListener {
        /**
         * Reacts to parsed block and unblock IQs. Every stanza it receives is logged as JSON, at
         * error level.
         */
        override fun processStanza(stanza: Stanza) {
            try {
                if (stanza is ResponseBlockUser || stanza is ResponseUnblockUser) {
                    val userId = XmppUtils.stripResource(stanza.from.toString())
                    // When sender and recipient are the same bare JID, the change concerns this
                    // account's own block list, so the list is fetched again with no listener.
                    if (userId == XmppUtils.stripResource(stanza.to.toString())) {
                        blockedList(null)
                    }
                }
                Log.e(TAG, "processStanza: " + FlyUtils.getGSONInstance().toJson(stanza))
            } catch (exception: Exception) {
                LogMessage.e(TAG, exception)
            }

        }

    }

    /**
     * Listener to notify the login listener that a user session already exists
     */
    internal inner class LoginListener : StanzaListener {
        /**
         * Every stanza that passes LoginFilter is taken to mean that a session for this user
         * already exists. It is ignored when no loginListener is set.
         */
        override fun processStanza(stanza: Stanza) {
            LogMessage.l(TAG, "LoginListener: " + FlyUtils.getGSONInstance().toJson(stanza))
            if (null != loginListener) {
                loginListener!!.onUserSessionExists()
            }
        }
    }

    /**
     *
     * To create a new broadcast
     *
     * @param broadcastName the string value for broadcast name
     * @param broadcastUsers the list of user jid who are added in broadcast
     */
    override fun createBroadcast(
        broadcastId: String?,
        broadcastName: String?,
        broadcastUsers: List<String>?
    ) {
        try {
            // Uses the same create_broadcast action as addBroadcastUsers, here with a name. The
            // response reports the error flag, the sender address and the result to
            // broadcastListener.
            FlyXMPP.sendIqWithResponseCallback(
                IQBroadcast(
                    broadcastId,
                    "create_broadcast",
                    broadcastUsers,
                    broadcastName
                ), object : StanzaListener {
                    /**
                     * Parse the result of request.
                     *
                     * @param stanza the stanza
                     */
                    private fun parseResult(stanza: Stanza) {
                        try {
                            val iq = stanza as ResponseIQ
                            if (broadcastListener != null) {
                                broadcastListener!!
                                    .onCreateBroadcastResponse(
                                        IQ.Type.error == iq.type,
                                        iq.from.toString(),
                                        iq.result
                                    )
                            }
                        } catch (e: Exception) {
                            LogMessage.e(TAG, e)
                        }
                    }

                    /**
                     * @see StanzaListener.processStanza
                     */
                    override fun processStanza(stanza: Stanza) {
                        parseResult(stanza)
                    }
                })
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    /**
     * To create a new group
     *
     * @param createGroupModel the details of the group to create
     * @param listener the listener for response callback
     */
    override fun createGroup(
        createGroupModel: CreateGroupModel,
        listener: StanzaResponseListener
    ) {
        // The whole model is logged before the IQ is sent.
        LogMessage.d(TAG, "#group createGroup IQ called " + FlyUtils.anyToString(createGroupModel))
        try {
            // The response is handled by CreateGroupStanzaListener, which receives both the
            // caller's listener and the model.
            FlyXMPP.sendIqWithResponseCallback(
                IQCreateGroupNew(createGroupModel),
                CreateGroupStanzaListener(listener, createGroupModel))
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
            // Any send failure is reported through the exception's localized message.
            listener.onFailure(e.localizedMessage!!)
        }
    }

    /**
     *
     * To delete broadcast
     */
    override fun deleteBroadcast(jid: String?) {
        try {
            // Sends IQUpdateBroadcasts with the delete_broadcast action for the given broadcast
            // jid. Outcomes go only to broadcastListener.
            FlyXMPP.sendIqWithResponseCallback(
                IQUpdateBroadcasts(
                    jid,
                    "delete_broadcast"
                ), object : StanzaListener {

                    /**
                     * Parse the result of request.
                     *
                     * @param stanza the stanza
                     */
                    private fun parseResult(stanza: Stanza) {
                        try {
                            val iq = stanza as ResponseIQ
                            if (broadcastListener != null) {
                                broadcastListener!!
                                    .onBroadcastDeleteResponse(
                                        IQ.Type.error == iq.type,
                                        iq.from.toString(),
                                        iq.result
                                    )
                            }
                        } catch (e: Exception) {
                            LogMessage.e(TAG, e)
                        }
                    }

                    override fun processStanza(stanza: Stanza) {
                        parseResult(stanza)
                    }
                })
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    override fun exitParticipantFromGroup(
        jid: String,
        status: String,
        listener: StanzaResponseListener
    ) {
        LogMessage.d(TAG, "#group exitParticipantFromGroup IQ called groupJid => " + jid)
        try {
            // The participant is the own bare JID, so this takes the current account out of the
            // group with the given status.
            FlyXMPP.sendIqWithResponseCallback(
                IQParticipants(
                    jid, XmppUtils.stripResource(
                        FlyXMPP.getConnectionUserJid()
                    ), status
                )
            ) { stanza -> exitParticipantFromGroupResponse(this@XMPPController, jid, listener, stanza) }
        } catch (e: Exception) {
            LogMessage.d(TAG, "#group exitParticipantFromGroup IQ response failure groupJid => $jid")
            listener.onFailure(e.localizedMessage!!)
            LogMessage.e(TAG, e)
        }

    }

    /**
     * To get blocked user list
     *
     * @param listener the listener for response callback
     */
    fun getBlockedList(listener: StanzaResponseListener) {
        try {
            // Unlike blockedList, this reports send failures to the listener, and it hands the
            // response to BlockedListStanzaListener.
            FlyXMPP.sendIqWithResponseCallback(
                IQBlockList(), BlockedListStanzaListener(
                    this@XMPPController, listener
                ))
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
            listener.onFailure(e.localizedMessage!!)
        }

    }

    override fun getBroadcasts() {
        try {
            // The response's broadcasts value goes to broadcastListener with an error flag. There
            // is no caller listener.
            FlyXMPP.sendIqWithResponseCallback(
                IQGetBroadcasts(), object : StanzaListener {

                    /**
                     * Parse the result of request.
                     *
                     * @param stanza the stanza
                     */
                    private fun parseResult(stanza: Stanza) {
                        try {
                            val iq = stanza as ResponseIQ
                            if (broadcastListener != null) {
                                broadcastListener!!
                                    .onGetBroadcastResponse(IQ.Type.error == iq.type, iq.broadcasts)
                            }
                        } catch (e: Exception) {
                            LogMessage.e(TAG, e)
                        }
                    }

                    override fun processStanza(stanza: Stanza) {
                        parseResult(stanza)
                    }
                })
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }

    }

    /**
     * To get the group profile
     *
     * @param groupJid the group jid
     * @param listener the listener for response callback
     */
    override fun getGroupProfile(groupJid: String, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#group #profile getGroupProfile IQ called groupJid => " + groupJid)
        try {
            // The group jid fills both constructor arguments of IQGetGroupProfile.
            FlyXMPP.sendIqWithResponseCallback(
                IQGetGroupProfile(groupJid, groupJid)
            ) { stanza -> groupProfileResponse(this@XMPPController, groupJid, listener, stanza) }
        } catch (e: Exception) {
            listener.onFailure(e.localizedMessage!!)
            LogMessage.e(TAG, e)
        }

    }

    override fun getGroupRoster() {
        try {
            // Requests the groups roster. Its response is only parsed for its result text, and any
            // failure is logged.
            FlyXMPP.sendIqWithResponseCallback(
                IQGetRosterGroups()
            ) { stanza -> groupRosterResponse(this@XMPPController, stanza) }
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }

    }

    /**
     * To get the groups
     */
    override fun getGroups(jid: String?, listener: StanzaResponseListener?) {
        LogMessage.d(TAG, "#group getGroups IQ called groupJid => " + jid)
        try {
            // GroupsStanzaListener receives this controller and the listener. The companion's
            // handleGroupsResponse has that same parameter set.
            FlyXMPP.sendIqWithResponseCallback(IQGetGroups(jid), GroupsStanzaListener(this, listener))
        } catch (e: Exception) {
            LogMessage.d(TAG, "#group getGroups send IQ failure")
            LogMessage.e(TAG, e)
            listener?.onFailure(e.localizedMessage!!)
        }

    }

    /**
     * To get the participants
     */
    override fun getParticipants(jid: String, listener: StanzaResponseListener?) {
        LogMessage.d(TAG, "#group getParticipants IQ called groupJid => " + jid)
        try {
            // The response goes to participantsResponse together with the group jid.
            FlyXMPP.sendIqWithResponseCallback(IQGetParticipants(jid)) { stanza -> participantsResponse(this@XMPPController, jid, listener, stanza) }
        } catch (e: Exception) {
            LogMessage.d(TAG, "#group getParticipants IQ response failure groupJid => $jid")
            LogMessage.e(TAG, e)
            listener?.onFailure(e.localizedMessage!!)
        }

    }

    override fun getProfile(
        jid: String,
        isLiveUser: Boolean,
        listener: StanzaResponseListener?
    ) {

        LogMessage.i(TAG, "#profile getProfile for: $jid")
        try {
            // the subscription mode is read, but the profile is requested in either case
            FlyXMPP.subscriptionMode
            // isLiveUser is passed on as the loadMembersOnly flag of getProfileResponse. It
            // reaches rosterListener.onProfileCallback unchanged.
            FlyXMPP.sendIqWithResponseCallback(
                IQGetProfile(jid)
            ) { stanza -> getProfileResponse(this@XMPPController, jid, isLiveUser, listener, stanza) }
        } catch (e: Exception) {
            listener?.onFailure(e.localizedMessage!!)
            LogMessage.e(TAG, e)
        }

    }

    /**
     *
     * To get the roster list
     */
    override fun getRoster(listener: StanzaResponseListener?) {
        LogMessage.i(TAG, "#chat#group getRoster listener: $listener")
        try {
            // RosterStanzaListener receives this controller and the listener. The companion's
            // handleRosterResponse takes the same pair.
            FlyXMPP.sendIqWithResponseCallback(IQGetRoster(), RosterStanzaListener(this@XMPPController, listener))
        } catch (e: Exception) {
            if (listener != null) {
                listener.onFailure(e.localizedMessage ?: "")
            }
            LogMessage.e(TAG, e)
        }

    }

    /**
     *
     * To logout from web client
     */
    override fun logoutWebUser(qrToken: String?) {
        try {
            // The QR token identifies the web session to log out. Its response is only logged.
            FlyXMPP.sendIqWithResponseCallback(
                IQWebLogout(qrToken
                )
            ) { stanza -> logoutWebUserResponse(this@XMPPController, stanza) }
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }

    }

    override fun makeAdmin(groupJid: String, participantJid: String, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#group#admin makeAdmin  group jid: $groupJid userJid: $participantJid")
        try {
            // The make_admin status is sent through IQParticipants, the same IQ type that
            // exitParticipantFromGroup and removeParticipant use with other statuses.
            FlyXMPP.sendIqWithResponseCallback(
                IQParticipants(groupJid, participantJid, "make_admin"), MakeAdminStanzaListener(this, listener))
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
            listener.onFailure(e.message ?: "")
        }
    }

    /**
     *
     * To remove a user from broadcast
     *
     * @param broadcastId the broadcast id
     * @param broadcastUsers the list of user jid who are added in broadcast
     */
    override fun removeBroadcastUsers(broadcastId: String?, broadcastUsers: List<String>?) {
        try {
            // Sends the remove_broadcast_users action with the users to remove. The response is
            // reported to broadcastListener with an error flag.
            FlyXMPP.sendIqWithResponseCallback(
                IQBroadcast(
                    broadcastId,
                    "remove_broadcast_users",
                    broadcastUsers
                ), object : StanzaListener {

                    /**
                     * Parse the result of request.
                     *
                     * @param stanza the stanza
                     */
                    private fun parseResult(stanza: Stanza) {
                        try {
                            val iq = stanza as ResponseIQ
                            if (broadcastListener != null) {
                                broadcastListener!!
                                    .onBroadcastUsersRemoveResponse(
                                        IQ.Type.error == iq.type,
                                        iq.from.toString(),
                                        iq.result
                                    )
                            }
                        } catch (e: Exception) {
                            LogMessage.e(TAG, e)
                        }
                    }

                    /**
                     * @see StanzaListener.processStanza
                     */
                    override fun processStanza(stanza: Stanza) {
                        parseResult(stanza)
                    }
                })
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }

    }

    override fun removeParticipant(groupJid: String, participantJid: String, status: String, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#group removeParticipant IQ called groupJid => " + groupJid)
        try {
            // The status string goes unchanged into IQParticipants, and the response goes to
            // onRemoveParticipantResponse.
            FlyXMPP.sendIqWithResponseCallback(IQParticipants(groupJid, participantJid, status)) { stanza -> onRemoveParticipantResponse(this@XMPPController, groupJid, listener, stanza) }
        } catch (e: Exception) {
            LogMessage.d(TAG, "#group removeParticipant IQ response failure groupJid => $groupJid")
            listener.onFailure(e.localizedMessage!!)
            LogMessage.e(TAG, e)
        }
    }

    /**
     * Synchronized on this controller, so it never overlaps with the other synchronized receipt
     * senders of the same instance.
     */
    @Synchronized
    override fun sendAckForMessageReceipt(receiptStanzaId: String?, toUser: String?, receiptType: String?, time: String?, toJid: String?) {
        try {
            val messageBuilder = StanzaBuilder.buildMessage(randomStanzaId)
            messageBuilder.setLanguage("en")
            messageBuilder.ofType(Message.Type.chat)
            // toJid is the addressee, taken as a bare JID. toUser does not address the message and
            // only travels inside the acknowledge extension.
            messageBuilder.to(JidCreate.entityBareFrom(toJid))
            // The extension carries the receipt type, the stanza id of the receipt being
            // acknowledged, a time and toUser.
            val acknowledgeExtension = AcknowledgeExtension(receiptType, receiptStanzaId, time, toUser)
            messageBuilder.addExtension(acknowledgeExtension)
            val message: Message = messageBuilder.build()
            // The message is sent without waiting for a reply. Failures, including an unparsable
            // toJid, are only logged.
            FlyXMPP.sendMessage(message)
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    override fun sendAddParticipantSeenMessage(jid: String, listener: StanzaResponseListener?) {
        LogMessage.d(TAG, "sendAddParticipantSeenMessage IQ for jid: " + jid)
        try {
            // The response goes to onAddParticipantSeenMessageResponse, which reports success for
            // any response.
            FlyXMPP.sendIqWithResponseCallback(IQAddParticipantSeenMessage(jid)) { stanza -> onAddParticipantSeenMessageResponse(this@XMPPController, jid, listener, stanza) }
        } catch (e: SmackException.NotConnectedException) {
            listener?.onFailure(e.message ?: "")
            LogMessage.d(TAG, e.message!!)
        } catch (e: InterruptedException) {
            listener?.onFailure(e.message ?: "")
            LogMessage.d(TAG, e.message!!)
        }

    }

    override fun sendCallMessage(callDetails: CallDetails) {
        try {
            // The stanza id comes from callDetails.msgId instead of randomStanzaId, so the caller
            // chooses the call message's id.
            val messageBuilder = StanzaBuilder.buildMessage(callDetails.msgId)
            val socketId = callDetails.socketId
            val callId = callDetails.callId
            val callStatus = callDetails.callStatus
            val callType = callDetails.callType
            val callerDevice = callDetails.callerDevice
            val callAttendedStatus = callDetails.callAttendedStatus
            messageBuilder.to(JidCreate.entityBareFrom(callDetails.toUser))
            messageBuilder.ofType(Message.Type.chat)
            // The receiver's handleMessages reads this call extension and passes socketId, callId,
            // callType, callStatus and callerDevice to onCall.
            val callContentExtension = CallContentExtension(socketId, callId, callStatus, callType, callerDevice, callAttendedStatus)
            messageBuilder.addExtension(callContentExtension)
            val message: Message = messageBuilder.build()
            FlyXMPP.sendMessage(message)
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

  /**
   * Send the type state of a message that we're composing.
   *
   * @param messageTo jid who receive this message
   * @param chatState your chatstate in the current chat
   */

  override fun sendChatTypingStatus(messageTo: String, chatState: ChatState) {
    try {
      // The chat state travels as a standard chat-state extension on a chat message. The
      // receiver's handleMessages turns its element name into a TypingStatus.
      val messageBuilder = StanzaBuilder.buildMessage(randomStanzaId)
      messageBuilder.to(JidCreate.entityBareFrom(messageTo))
      messageBuilder.ofType(Message.Type.chat)
      messageBuilder.addExtension(ChatStateExtension(chatState))
      FlyXMPP.sendMessage(messageBuilder.build())
    } catch (exception: Exception) {
      // Only the message text is logged, and a null message makes the !! throw here.
      LogMessage.d(TAG, exception.message!!)
    }
  }

  /*
     * (non-Javadoc)
     *
     * @see com.zalderio.xmpp.IXMPPController#sendClearAllMessages()
     */

  override fun sendClearAllMessages(chatType: String, listener: StanzaResponseListener) {
    LogMessage.d(TAG, "#chat#group send sendClearAllMessages IQ")
    try {
      // The response callback only logs the returned IQ type.
      FlyXMPP.sendIqWithResponseCallback(IQClearAllChat(chatType)) { stanza ->
        LogMessage.d(TAG, "#chat#group sendClearAllMessages IQ response type: ${(stanza as? IQ)?.type}")
      }
      // Success is reported as soon as the IQ is sent, not when the response arrives.
      listener.onSuccess()
    } catch (e: SmackException.NotConnectedException) {
      listener.onFailure(e.message!!)
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      listener.onFailure(e.message!!)
      LogMessage.d(TAG, e.message!!)
    }
  }

  /**
   * Sends the clear message IQ and reports its response to the listener.
   */
  override fun sendClearMessage(jid: String, chatType: String, favourite: String, deleteType: String, listener: StanzaResponseListener) {
    LogMessage.d(TAG, "sendClearMessage IQ for jid: $jid")
    try {
      FlyXMPP.sendIqWithResponseCallback(IQClearMessage(jid, chatType, favourite, deleteType)) { stanza ->
        if (stanza is IQ && stanza.type == IQ.Type.result) {
          LogMessage.d(TAG, "sendClearMessage IQ success for jid: $jid")
          listener.onSuccess()
        } else {
          // The failure text joins the error's descriptive text and its condition without a
          // separator. For example, text "Not allowed" and condition not-allowed give "Not
          // allowednot-allowed". With no error element, the text is empty.
          var errorString = ""
          var errorCode = ""
          val errorPacket = stanza.error
          if (errorPacket != null && !errorPacket.descriptiveText.isNullOrBlank()) {
            errorString = errorPacket.descriptiveText
          }
          if (errorPacket != null) {
            errorCode = errorPacket.condition.toString()
          }
          listener.onFailure(errorString + errorCode)
        }
      }
    } catch (e: SmackException.NotConnectedException) {
      listener.onFailure(e.message ?: "")
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      listener.onFailure(e.message ?: "")
      LogMessage.d(TAG, e.message!!)
    }
  }

  /**
   * Sends the delete group IQ and reports its response to the listener.
   */
  override fun sendDeleteGroup(groupJid: String, listener: StanzaResponseListener) {
    LogMessage.d(TAG, "#chat#group send sendDeleteGroup IQ for group jid: $groupJid")
    try {
      // Reports success only for a result IQ, and builds the failure text the same way as
      // sendClearMessage.
      FlyXMPP.sendIqWithResponseCallback(IQDeleteGroup(groupJid)) { stanza ->
        if (stanza is IQ && stanza.type == IQ.Type.result) {
          LogMessage.d(TAG, "#chat#group sendDeleteGroup IQ success for group jid: $groupJid")
          listener.onSuccess()
        } else {
          var errorString = ""
          var errorCode = ""
          val errorPacket = stanza.error
          if (errorPacket != null && !errorPacket.descriptiveText.isNullOrBlank()) {
            errorString = errorPacket.descriptiveText
          }
          if (errorPacket != null) {
            errorCode = errorPacket.condition.toString()
          }
          listener.onFailure(errorString + errorCode)
        }
      }
    } catch (e: SmackException.NotConnectedException) {
      listener.onFailure(e.localizedMessage!!)
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      listener.onFailure(e.localizedMessage!!)
      LogMessage.d(TAG, e.message!!)
    }
  }

  /**
   * Sends the delete messages IQ and reports its response to the listener.
   *
   * @param toUser            Muji/JID which you want to send
   * @param messagesToDelete  List of MessageIds formatted into a String
   * @param chatType          chat type of the messages to be deleted
   * @param listener          for getting callback for success or failure
   */
  override fun sendDeleteMessage(toUser: String?, messagesToDelete: String?, chatType: String?, listener: StanzaResponseListener) {
    LogMessage.d(TAG, "sendDeleteMessage IQ for jid: $toUser")
    try {
      // DeleteMessageResponseCallback receives this controller and the listener. The companion's
      // handleDeleteMessageResponse reports success without checking the IQ type.
      FlyXMPP.sendIqWithResponseCallback(IQDeleteMessages(messagesToDelete, chatType, toUser), DeleteMessageResponseCallback(this, listener))
    } catch (e: SmackException.NotConnectedException) {
      listener.onFailure(e.message!!)
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      listener.onFailure(e.message!!)
      LogMessage.d(TAG, e.message!!)
    }
  }

  override fun sendGroupCallMessage(roomId: String, groupId: String, callType: String, callMode: String, callTime: String,
                                    startTime: String, endTime: String, callStatus: String, callFrom: String,
                                    callLink: String, participants: List<String>, invitedParticipants: List<String>) {
    LogMessage.d(TAG, "#avcall sendGroupCallMessage IQ request")
    try {
      // Sends the group call state with its participants and invited participants. The response is
      // only logged, and no listener is told.
      FlyXMPP.sendIqWithResponseCallback(IQGroupCall(roomId, groupId, callType, callMode, callTime, startTime, endTime, callStatus,
        callFrom, callLink, participants, invitedParticipants)) { stanza ->
        if (stanza is IQ && stanza.type == IQ.Type.result) {
          LogMessage.d(TAG, "#avcall sendGroupCallMessage group callStatus received iq success")
        } else {
          LogMessage.d(TAG, "#avcall sendGroupCallMessage group callStatus received iq failure")
        }
      }
    } catch (ex: SmackException.NotConnectedException) {
      Log.d(TAG, ex.message!!)
    } catch (e: InterruptedException) {
      Log.d(TAG, e.message!!)
    }
  }

  /**
   * Sends the recall status of a group message and reports its response to the listener.
   */
  override fun sendGroupRecallStatus(jid: String, status: String, mid: String, listener: StanzaResponseListener) {
    try {
      // The recall status is sent through IQGroupComposing with the message id as third argument.
      // The typing status uses the same IQ class with an empty third argument.
      FlyXMPP.sendIqWithResponseCallback(IQGroupComposing(jid, status, mid),
        GroupRecallStatusCallback(this, listener))
    } catch (e: Exception) {
      listener.onFailure(e.message ?: "")
      LogMessage.e(TAG, e)
    }
  }

  /**
   * Sends the group typing state for the given group jid.
   *
   * @param jid the jid for that group.
   * @param status the typing state to send.
   */
  override fun sendGroupTypingStatus(jid: String, status: ChatState) {
    LogMessage.i(TAG, "#typing sendGroupTypingStatus")
    try {
      // Sent without waiting for a response. The typing state is sent as the enum constant's name.
      FlyXMPP.sendStanza(IQGroupComposing(jid, status.toString(), ""))
    } catch (exception: java.lang.Exception) {
      LogMessage.e(TAG, exception)
    }
  }

  /*
     * (non-Javadoc)
     *
     * @see com.zalderio.xmpp.IXMPPController#sendLastSeenStatus()
     */

  override fun sendLastSeenStatus(mode: String?, listener: StanzaResponseListener?) {
    try {
      val iq = LastSeenIQ(mode)
      // The IQ type is set explicitly before sending.
      iq.type = IQ.Type.set
      FlyXMPP.sendIqWithResponseCallback(iq) { stanza ->
        if (stanza is IQ && stanza.type == IQ.Type.result) {
          listener?.onSuccess()
        } else {
          val errorPacket = stanza.error
          // A failure without descriptive text reports an empty string.
          listener?.onFailure(errorPacket?.descriptiveText ?: "")
        }
      }
    } catch (e: SmackException.NotConnectedException) {
      LogMessage.d(TAG, e.message!!)
      listener?.onFailure(e.localizedMessage!!)
    } catch (e: InterruptedException) {
      LogMessage.d(TAG, e.message!!)
      listener?.onFailure(e.localizedMessage!!)
    }
  }

  /**
   * Sends the meeting status of a call.
   */
  override fun sendMeetingStatusMessage(roomId: String, callType: String, callMode: String, callTime: String, startTime: String, endTime: String, callStatus: String, sessionStatus: String, callFrom: String) {
    LogMessage.d(TAG, "#avcall sendMeetingStatusMessage IQ request")
    try {
      // The meeting status IQ carries the room, timing, status and session fields. Its response is
      // only logged.
      FlyXMPP.sendIqWithResponseCallback(IQMeetingStatus(roomId, callType, callMode, callTime, startTime, endTime, callStatus,
        sessionStatus, callFrom)) { stanza ->
        if (stanza is IQ && stanza.type == IQ.Type.result) {
          LogMessage.d(TAG, "#avcall sendMeetingStatusMessage group callStatus received iq success")
        } else {
          LogMessage.d(TAG, "#avcall sendMeetingStatusMessage group callStatus received iq failure")
        }
      }
    } catch (ex: SmackException.NotConnectedException) {
      Log.d(TAG, ex.message!!)
    } catch (e: InterruptedException) {
      Log.d(TAG, e.message!!)
    }
  }

  /**
   * When FlyXMPP reports no connection, nothing is sent and the listener is not called at all.
   */
  @Synchronized
  override fun sendMessageDeliveredReceipt(messageId: String, toUser: String, groupId: String, listener: StanzaResponseListener?) {
    try {
      LogMessage.d(TAG, "#receipt sendMessageDeliveredReceipt() messageId: $messageId")
      if (FlyXMPP.isConnected()) {
        val messageBuilder = StanzaBuilder.buildMessage(randomStanzaId)
        messageBuilder.to(JidCreate.entityBareFrom(toUser))
        messageBuilder.ofType(Message.Type.chat)
        // The status extension carries the kind delivered, the message id and the group id.
        messageBuilder.addExtension(StatusExtension("delivered", messageId, groupId))
        val deliveredCallback = DeliveredReceiptCallback(messageId)
        // The response handler treats any Message reply as success and anything else as failure.
        // DeliveredReceiptCallback is passed together with the message to
        // sendStanzaWithResponseCallback.
        FlyXMPP.sendStanzaWithResponseCallback(messageBuilder.build(), deliveredCallback) { stanza ->
          if (stanza is Message) {
            LogMessage.d(TAG, "#receipt delivered receipt acknowledged for messageId: $messageId toUser: $toUser")
            listener?.onSuccess()
          } else {
            listener?.onFailure("Delivery Receipt sending failed")
          }
        }
      }
    } catch (e: Exception) {
      // An exception without a message is only logged, and the listener is left without a
      // callback.
      if (e.message != null) {
        listener?.onFailure(e.message!!)
      }
      LogMessage.e(TAG, e)
    }
  }

  @Synchronized
  override fun sendMessageReadReceipt(messageId: String, toUser: String, groupId: String, listener: StanzaResponseListener?) {
    try {
      LogMessage.d(TAG, "#receipt sendMessageReadReceipt() messageId: $messageId")
      if (FlyXMPP.isConnected()) {
        // Works like sendMessageDeliveredReceipt, but with the kind seen and ReadReceiptCallback.
        val deliveredCallback = ReadReceiptCallback(messageId)
        val messageBuilder = StanzaBuilder.buildMessage(randomStanzaId)
        messageBuilder.to(JidCreate.entityBareFrom(toUser))
        messageBuilder.ofType(Message.Type.chat)
        messageBuilder.addExtension(StatusExtension("seen", messageId, groupId))
        FlyXMPP.sendStanzaWithResponseCallback(messageBuilder.build(), deliveredCallback) { stanza ->
          if (stanza is Message) {
            LogMessage.d(TAG, "#receipt seen receipt acknowledged for messageId: $messageId toUser: $toUser")
            listener?.onSuccess()
          } else {
            listener?.onFailure("Seen Receipt sending failed")
          }
        }
      }
    } catch (e: Exception) {
      LogMessage.e(TAG, e)
      if (e.message != null) {
        listener?.onFailure(e.message!!)
      }
    }
  }

  /*
     * (non-Javadoc)
     *
     * @see com.zalderio.xmpp.IXMPPController#sendNotifyAllRosters()
     */

  override fun sendNotifyAllRosters(userJid: String) {
    try {
      // Sent without waiting for a response. Send failures are only logged.
      FlyXMPP.sendStanza(IQNotifyRosters(userJid))
    } catch (e: SmackException.NotConnectedException) {
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      LogMessage.d(TAG, e.message!!)
    }
  }

  /**
   * Send recall status as message with extension for single user
   *
   * @param messageId message id of message to send receipt to
   * @param toUser    jid of person who sent the message
   */
  override fun sendRecallStatusForSingleChat(messageId: String, toUser: String, listener: StanzaResponseListener) {
    try {
      LogMessage.d(TAG, "sendRecallStatusForSingleChat() for messageId: $messageId toUser: $toUser")
      val messageBuilder = StanzaBuilder.buildMessage(randomStanzaId)
      messageBuilder.to(JidCreate.entityBareFrom(toUser))
      messageBuilder.ofType(Message.Type.chat)
      // Single-chat recall uses an empty group id.
      messageBuilder.addExtension(StatusExtension("recall", messageId, ""))
      val recallCallback = RecallStatusCallback(messageId)
      // A Message reply counts as success and anything else as failure. RecallStatusCallback is
      // passed together with the message.
      FlyXMPP.sendStanzaWithResponseCallback(messageBuilder.build(), recallCallback) { stanza ->
        if (stanza is Message) {
          LogMessage.d(TAG, "recall status acknowledged for messageId: $messageId toUser: $toUser")
          listener.onSuccess()
        } else {
          listener.onFailure("Recall status sending failed")
        }
      }
    } catch (e: Exception) {
      listener.onFailure(e.message ?: "")
      LogMessage.e(TAG, e)
    }
  }

  override fun sendRegisterSuccess(toUser: String?) {
    try {
      // A set-type IQ with the register_notify value is sent to the user's bare JID without
      // waiting for a response.
      val iq = RegisterNotifyIQ("register_notify")
      iq.type = IQ.Type.set
      iq.to = JidCreate.entityBareFrom(toUser)
      FlyXMPP.sendStanza(iq)
    } catch (e: SmackException.NotConnectedException) {
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      LogMessage.d(TAG, e.message!!)
    } catch (e: XmppStringprepException) {
      LogMessage.d(TAG, e.message!!)
    }
  }

    override fun setArchiveUnArchiveChat(userJid: String?, status: Boolean, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#chat #ArchiveUnArchiveChat jid => $userJid")
        // The flag is sent as a string: true becomes "1" and false becomes "0".
        val isArchive = if (status) "1" else "0"
        try {
            FlyXMPP.sendIqWithResponseCallback(IQArchiveUnArchiveChats(userJid, isArchive),
                ArchiveUnArchiveChatListener(this,listener))
        } catch (e: Exception) {
            listener.onFailure(e.message?:"")
            LogMessage.e(TAG, e)
        }
    }

    override fun setArchivedSettings(status: Boolean, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#chat #ArchivedSettings")
        // The archive setting flag uses the same mapping: true becomes "1" and false becomes "0".
        val isArchiveChat = if (status) "1" else "0"
        try {
            FlyXMPP.sendIqWithResponseCallback(IQArchivedSettings(isArchiveChat),
                ArchivedSettingsListener(this,listener))
        } catch (e: Exception) {
            listener.onFailure(e.message?:"")
            LogMessage.e(TAG, e)
        }
    }

    override fun setCarbon() {
        try {
            // Sends the carbons enable IQ. After the server accepts it, copies of this account's
            // messages arrive wrapped in carbons:2 sent and received elements, which
            // onXMPPMessageReceived sends to handleCarbonCopyMessages.
            FlyXMPP.sendStanza(IQCarbons.Enable())
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    override fun setFavouriteMessage(messageId: String?, toUser: String?, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#chat#group setFavouriteMessage for messageId: $messageId")
        try {
            // FavouriteMessageListener receives this controller and the listener. The companion's
            // onFavouriteMessageResponse reports success without checking the response type.
            FlyXMPP.sendIqWithResponseCallback(IQFavouriteMessage(messageId, toUser),
                FavouriteMessageListener(this,listener))
        } catch (e: Exception) {
            listener.onFailure(e.message?:"")
            LogMessage.e(TAG, e)
        }
    }

    override fun setGroupInfo(profile: Profile, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#group#profile setGroupInfo()")
        try {
            FlyXMPP.sendIqWithResponseCallback(IQSetGroupInfo(profile), object : StanzaListener {
                override fun processStanza(stanza: Stanza) {
                    // The response must parse as ResponseIQGroup. If the cast fails, the exception
                    // is thrown inside the callback, and neither listener is called.
                    val groupResult = stanza as ResponseIQGroup
                    // groupListener is notified before the caller's listener, with an error flag,
                    // the sender address and the result.
                    groupListener?.onGroupUpdated(IQ.Type.error == groupResult.type, groupResult.from.toString(), groupResult.result)
                    if (IQ.Type.error == groupResult.type) {
                        LogMessage.d(TAG, "#group#profile setGroupInfo() failure")
                        listener.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_error_response))
                    } else {
                        LogMessage.d(TAG, "#group#profile setGroupInfo() success")
                        listener.onSuccess("success")
                    }
                }
            })
        } catch (exception: Exception) {
            LogMessage.e(TAG, "#group#profile setGroupInfo() failure")
            LogMessage.e(TAG, exception)
            listener.onFailure("failure: got exception")
        }
    }

    override fun setPresenceListener(connection: XMPPTCPConnection) {
        val acceptPacketFilter = StanzaTypeFilter(Presence::class.java)
        // Every presence stanza is delivered asynchronously to onPresenceReceived.
        connection.addAsyncStanzaListener({ stanza -> onPresenceReceived(this, connection, stanza) }, acceptPacketFilter)
    }

    override fun setupXMPPMessageListener(connection: XMPPTCPConnection) {
        try {
            val acceptPacketFilter = StanzaTypeFilter(Message::class.java)
            // A synchronous listener receives stanzas in the order they arrived. Each exception
            // thrown while handling a message is logged and does not stop later messages.
            connection.addSyncStanzaListener(
                { stanza -> try {

                    var message:Message =stanza as Message
                    onXMPPMessageReceived(this, connection, message)
                } catch (e: Exception) {
                    LogMessage.e(TAG, e)
                } }, acceptPacketFilter)
        } catch (exception: Exception) {
            LogMessage.e(TAG, exception)
        }
    }

    override fun unBlockContact(jid: String, listener: StanzaResponseListener?) {
        LogMessage.d(TAG, "Block Contact IQ : Jid => $jid ")
        try {
            FlyXMPP.sendIqWithResponseCallback(IQUnblockContact(jid), ) { stanza ->
                LogMessage.d(TAG, "Block Contact IQ Response:" + stanza!!.toXML("vcard-temp"))
                var unblockResponse:ResponseUnblockUser? =stanza as? ResponseUnblockUser
                // A non-error ResponseUnblockUser refreshes the blocked list with the caller's
                // listener. That listener therefore receives the refreshed list, not the unblock
                // response itself.
                if (unblockResponse != null && unblockResponse.type != IQ.Type.error) {
                    blockedList(listener)
                } else {
                    if (listener != null) {
                        // On failure, the listener receives the response's stanza id as the
                        // failure text.
                        listener.onFailure(stanza.stanzaId)
                    }
                }
            }
        } catch (e: SmackException.NotConnectedException) {
            if (listener != null) {
                listener.onFailure(e.message!!)
            }
            LogMessage.d(TAG, e.message!!)
        } catch (e: InterruptedException) {
            if (listener != null) {
                listener.onFailure(e.message!!)
            }
            LogMessage.d(TAG, e.message!!)
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    override fun updateBroadcastName(jid: String?, name: String?) {
        try {
            // Sends the broadcast_name_update action with the new name. The outcome goes only to
            // broadcastListener.
            FlyXMPP.sendIqWithResponseCallback(
                IQUpdateBroadcasts(jid, "broadcast_name_update", name),
                object : StanzaListener {
                    override fun processStanza(stanza: Stanza) {
                        try {
                            val responseIQ = stanza as ResponseIQ
                            if (broadcastListener != null) {
                                broadcastListener!!.onBroadcastUpdateResponse(
                                    IQ.Type.error == responseIQ.type,
                                    responseIQ.from.toString(),
                                    responseIQ.result
                                )
                            }
                        } catch (e: Exception) {
                            LogMessage.e(TAG, e)
                        }
                    }
                }
            )
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    override fun updateProfile(profile: Profile, listener: StanzaResponseListener?) {
        try {
            // The update result is read by parsing the response's XML text with a DOM parser, not
            // by checking the IQ type.
            FlyXMPP.sendIqWithResponseCallback(IQUpdateVCard(profile), object : StanzaListener {
                override fun processStanza(stanza : Stanza) {
                    try {
                        val dbf = DocumentBuilderFactory.newInstance()
                        val db = dbf.newDocumentBuilder()
                        val parseThis = InputSource()
                        parseThis.characterStream = StringReader(stanza.toXML("vcard-temp").toString())
                        val doc = db.parse(parseThis)

                        // The type attribute of the first iq element decides the outcome. It is
                        // compared with "result" without regard to case.
                        val iq = doc.getElementsByTagName("iq").item(0) as Element
                        // rosterListener receives the boolean before the caller's listener is told
                        // success or failure.
                        rosterListener?.onProfileListener("result".equals(iq.getAttribute("type"), ignoreCase = true))

                        if ("result".equals(iq.getAttribute("type"), ignoreCase = true)) {
                            listener?.onSuccess()
                        } else {
                            listener?.onFailure("Server failure")
                        }

                    } catch (e: IOException) {
                        // IO, parser configuration and SAX failures are reported with their
                        // localized messages.
                        LogMessage.e(TAG, e)
                        listener?.onFailure(e.localizedMessage!!)
                    } catch (e: ParserConfigurationException) {
                        LogMessage.e(TAG, e)
                        listener?.onFailure(e.localizedMessage!!)
                    } catch (e: SAXException) {
                        LogMessage.e(TAG, e)
                        listener?.onFailure(e.localizedMessage!!)
                    }

                }
            })
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
            listener?.onFailure(e.localizedMessage!!)
        }

    }

    override fun updateUnFavouriteMessage(messageId: String?, toUser: String?, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#chat#group updateUnFavouriteMessage for messageId: $messageId")
        try {
            // UnFavouriteMessageListener receives this controller and the listener. The
            // companion's handleUnFavouriteMessageResponse reports success for any response.
            FlyXMPP.sendIqWithResponseCallback(IQUnFavouriteMessage(messageId, toUser),
                UnFavouriteMessageListener(this,listener))
        } catch (e: Exception) {
            listener.onFailure(e.message?:"")
            LogMessage.e(TAG, e)
        }
    }

    override fun getServerTime() {
        // Intentionally does nothing
    }

    /**
     * Replaces the broadcast listener. Null turns broadcast responses into no-ops.
     */
    override fun setBroadcastListener(broadcastListener: BroadcastListener?) {
        this.broadcastListener= broadcastListener
    }

    /**
     * Incoming one-to-one call messages dereference this listener with !!, so it must be set
     * before calls arrive.
     */
    override fun setCallListener(callListener:CallListener?) {
        this.callListener = callListener
    }

    /**
     * Group call events check this listener for null, so leaving it unset drops them.
     */
    override fun setGroupCallListener(groupCallListener: GroupCallListener?) {
        this.groupCallListener = groupCallListener
    }

    /**
     * Group notices and group IQ responses check for null, so an unset listener drops them.
     */
    override fun setGroupListener(groupListener: GroupListener?) {
        this.groupListener = groupListener
    }

    /**
     * The web password callback uses !! on this listener, while the session-exists check tolerates
     * null.
     */
    override fun setLoginListener(loginListener: com.zalderio.xmpp.chat.listener.LoginListener?) {
        this.loginListener = loginListener
    }

    /**
     * Most chat and receipt branches in handleMessages and handleCarbonCopyMessages use !! on this
     * listener, so it must be set before messages arrive.
     */
    override fun setMessageListener(messageListener: MessageListener?) {
        this.messageListener = messageListener
    }

    /**
     * Profile, roster, block-list and deleted-user callbacks go here. Deleted-user notices use !!
     * on it.
     */
    override fun setRosterListener(rosterListener: RosterCallbackListener?) {
        this.rosterListener = rosterListener
    }

    /**
     * Only stored here, with a getter-free private field.
     */
    override fun setTimeOffsetListener(timeOffsetListener: TimeOffsetListener?) {
        this.timeOffsetListener = timeOffsetListener
    }

    /**
     * Both the group and one-to-one typing paths check for null, so leaving this unset silently
     * drops typing states.
     */
    override fun setTypingStatusListener(typingStatusListener: TypingStatusListener?) {
        this.typingStatusListener = typingStatusListener
    }

    companion object {

        /**
         * The companion's own log tag. onBlockContactResponse uses it, while the other helpers log
         * with controller.TAG.
         */
        private val TAG = "XMPPController"

        /**
         * Handles the response received for initial get groups command through IQ result.
         * @param stanza IQ response of the get groups command.
         */
        fun handleGroupsResponse(listener: StanzaResponseListener?, controller: XMPPController, stanza: Stanza) {
            // Public entry point that takes the listener first and forwards to the private
            // groupsResponse in its argument order.
            groupsResponse(controller, listener, stanza)
        }

        /**
         * Handles the response received for roster command through IQ result.
         * @param stanza IQ response of the roster.
         */
        fun handleRosterResponse(listener: StanzaResponseListener?, controller: XMPPController, stanza: Stanza) {
            // Runs the instance's private roster parsing on the given controller.
            controller.getRosterResponse(controller, listener, stanza)
        }

        /**
         * Handles the response received for the unfavourite messages request.
         * @param stanza the stanza response for the unfavourite messages request.
         */
        fun handleUnFavouriteMessageResponse(listener: StanzaResponseListener,
                                             controller: XMPPController, stanza: Stanza) {
            onUpdateUnFavouriteMessageResponse(listener, controller, stanza)
        }

        /**
         * Handles the response received for blocked me contact list command through IQ result.
         * @param stanza IQ response of the blocked me contact list command.
         */
        fun handleBlockedMeListResponse(requestListener: StanzaResponseListener?, controller: XMPPController,
                                        stanza: Stanza) {
            // Forwards to blockedMeListResponse with the controller moved to the front.
            blockedMeListResponse(controller, requestListener, stanza)
        }

        /**
         * Handles the response received for archived chat list command through IQ result.
         * @param requestListener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the archived chat list command.
         */
        fun handleArchivedListResponse(requestListener: StanzaResponseListener?, controller: XMPPController, stanza: Stanza) {
            // Forwards to archivedListResponse with the controller moved to the front.
            archivedListResponse(controller, requestListener, stanza)
        }

        /**
         * Handles the response received for archived settings status command through IQ result.
         * @param stanza IQ response of the archived settings status command.
         */
        fun handleArchivedSettingsStatusResponse(requestListener: StanzaResponseListener?, controller: XMPPController, stanza: Stanza) {
            archivedSettingsStatusResponse(controller, requestListener, stanza)
        }

        /**
         * Handles the response received for make admin command through IQ result.
         * @param stanza IQ response of the make admin command.
         * @param stanzaResponseListener StanzaResponseListener for callback result for success or failure responses.
         */
        fun handleMakeAdminResponse(stanzaResponseListener: StanzaResponseListener, controller: XMPPController,
                                    stanza: Stanza) {
            // Forwards to onMakeAdminResponse, which reports success without checking the IQ type.
            onMakeAdminResponse(controller, stanzaResponseListener, stanza)
        }

        /**
         * Handles the response received for blocked me contact list command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the blocked me contact list command.
         */
        private fun blockedMeListResponse(controller: XMPPController, listener: StanzaResponseListener?, stanza: Stanza) {
            // The response must be a ResponseBlockedList, or the catch reports the exception
            // message as a failure.
            try {
                val responseBlockedList = stanza as ResponseBlockedList
                if (IQ.Type.error == responseBlockedList.type) {
                    LogMessage.d(controller.TAG, "Blocked Me  List  IQ Result => Error")
                    listener?.onFailure(responseBlockedList.error.descriptiveText)
                } else {
                    LogMessage.d(controller.TAG, "Blocked Me  List  IQ Result => Success")
                    // A null list of JIDs becomes an empty list before it reaches the caller.
                    listener?.onSuccess(responseBlockedList.blockedUsersJid ?: ArrayList<String>())
                }

                // rosterListener is told on both success and error. On error it usually receives
                // the empty list.
                controller.rosterListener?.onBlockedContactListCallback(responseBlockedList.blockedUsersJid
                    ?: ArrayList<String>())
            } catch (e: Exception) {
                LogMessage.e(controller.TAG, e)
                listener?.onFailure(e.message!!)
            }

        }

        /**
         * Handles the response received for archived chat list command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param requestListener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the archived chat list command.
         */
        private fun archivedListResponse(controller: XMPPController, requestListener: StanzaResponseListener?,
                                         stanza: Stanza) {
            try {
                // The response must be a ResponseArchivedChats. An error type reports the server's
                // descriptive text.
                val responseArchivedChats = stanza as ResponseArchivedChats
                if (IQ.Type.error == responseArchivedChats.type) {
                    LogMessage.d(controller.TAG, "Archived Chats List IQ Result => Error")
                    requestListener?.onFailure(responseArchivedChats.error.descriptiveText)
                } else {
                    LogMessage.d(controller.TAG, "Archived Chats List  IQ Result => Success")
                    requestListener?.onSuccess(responseArchivedChats.archivedChatList
                        ?: ArrayList<ArchivedChatsListModel>())
                }
                // As with the blocked lists, rosterListener receives the list, or an empty one,
                // whatever the IQ type.
                controller.rosterListener?.onArchivedChatsListCallback(responseArchivedChats.archivedChatList
                    ?: ArrayList<ArchivedChatsListModel>())
            } catch (e: Exception) {
                LogMessage.e(controller.TAG, e)
                requestListener?.onFailure(e.message!!)
            }

        }

        /**
         * Handles the response received for archived settings status command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param requestListener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the archived settings status command.
         */
        private fun archivedSettingsStatusResponse(controller: XMPPController, requestListener: StanzaResponseListener?,
                                                   stanza: Stanza) {
            try {
                // Only the caller's listener is told here. No roster callback follows.
                val responseArchivedSettingsStatus = stanza as ResponseArchivedSettingsStatus
                if (IQ.Type.error == responseArchivedSettingsStatus.type) {
                    LogMessage.d(controller.TAG, "Archived Settings Status IQ Result => Error")
                    requestListener?.onFailure(responseArchivedSettingsStatus.error.descriptiveText)
                } else {
                    LogMessage.d(controller.TAG, "Archived Settings Status IQ Result => Success")
                    requestListener?.onSuccess(responseArchivedSettingsStatus.archivedSettingsStatus)
                }
            } catch (e: Exception) {
                LogMessage.e(controller.TAG, e)
                requestListener?.onFailure(e.message!!)
            }

        }

        /**
         * Handles the response received for blocking / unblocking a contact through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param jid Jid of the contact that is to be blocked / unblocked.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the contact blocking command.
         */
        private fun blockContactResponse(controller: XMPPController, jid: String, listener: StanzaResponseListener?,
                                         stanza: Stanza) {
            // Not wrapped in a try, so a response that is not an IQ throws to the caller of this
            // helper.
            val iq = stanza as IQ
            if (IQ.Type.error == iq.type) {
                LogMessage.d(controller.TAG, "Block Contact IQ : Jid => $jid Result => Error")
                listener?.onFailure(iq.error.descriptiveText)
            } else {
                LogMessage.d(controller.TAG, "Block Contact IQ : Jid => $jid Result => Success")
                listener?.onSuccess()
            }
            // rosterListener learns the error flag and the responder's address after the caller's
            // listener has been told.
            if (controller.rosterListener != null) {
                controller.rosterListener!!.onBlockContact(IQ.Type.error == iq.type, iq.from.toString())
            }
        }

        /**
         * Handles the response received for blocked contact list command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param requestListener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the blocked contact list command.
         */
        private fun blockedListResponse(controller: XMPPController, requestListener: StanzaResponseListener?,
                                        stanza: Stanza) {
            try {
                // Works like blockedMeListResponse, but reports through
                // onBlockedUsersListCallback.
                val responseBlockList = stanza as ResponseBlockList
                if (IQ.Type.error == responseBlockList.type) {
                    LogMessage.d(controller.TAG, "Blocked List  IQ Result => Error")
                    requestListener?.onFailure(responseBlockList.error.descriptiveText)
                } else {
                    LogMessage.d(controller.TAG, "Blocked List  IQ Result => Success")
                    requestListener?.onSuccess(responseBlockList.blockedUsersJid ?: ArrayList<String>())
                }
                controller.rosterListener?.onBlockedUsersListCallback(responseBlockList.blockedUsersJid
                    ?: ArrayList<String>())
            } catch (e: Exception) {
                LogMessage.e(controller.TAG, e)
                requestListener?.onFailure(e.message!!)
            }

        }

        /**
         * Handles the response received for get participants command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param jid group jid for the get participants command.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the get participants command.
         */
        private fun participantsResponse(controller: XMPPController, jid: String, listener: StanzaResponseListener?,
                                         stanza: Stanza) {
            try {
                val responseIQGroup = stanza as ResponseIQGroup
                // An error IQ reports the call-failure string. Success passes the sender, the
                // participants (empty if null) and the details to groupListener, which also
                // receives the caller's listener.
                if (IQ.Type.error == responseIQGroup.type) {
                    LogMessage.d(controller.TAG, "#group getParticipants IQ response failure groupJid => $jid")
                    listener?.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_call_failure))
                } else {
                    LogMessage.d(controller.TAG, "#group getParticipants IQ response success groupJid => $jid")
                    // On success the caller's listener is not called here. Any reply is left to
                    // groupListener, and nothing happens when it is unset.
                    if (controller.groupListener != null) {
                        controller.groupListener!!.onGroupGetParticipants(stanza.getFrom().toString(),
                                responseIQGroup.participants ?: emptyList(), responseIQGroup.details, listener)
                    }
                }
            } catch (e: Exception) {
                LogMessage.d(controller.TAG, "#group getParticipants IQ response failure groupJid => $jid")
                LogMessage.e(controller.TAG, e)
                listener?.onFailure(e.localizedMessage!!)
            }

        }

        /**
         * Handles the response received for initial get groups command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the get groups command.
         */
        private fun groupsResponse(controller: XMPPController, listener: StanzaResponseListener?, stanza: Stanza) {
            try {
                val responseIQGroup = stanza as ResponseIQGroup
                if (IQ.Type.error == responseIQGroup.type) {
                    LogMessage.d(controller.TAG, "#group getGroups IQ response failure")
                    listener?.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_call_failure))
                } else {
                    LogMessage.d(controller.TAG, "#group getGroups IQ response success")
                    if (controller.groupListener != null) {
                        // The groups are passed with the response's stanza id. Again, the caller's
                        // listener only hears back through groupListener.
                        controller.groupListener!!.onGroupGetGroupsCallback(stanza.getStanzaId(),
                                responseIQGroup.groupModels, listener)
                    }
                }
            } catch (e: Exception) {
                LogMessage.d(controller.TAG, "#group getGroups IQ response failure")
                LogMessage.e(controller.TAG, e)
                listener?.onFailure(e.localizedMessage!!)
            }

        }

        /**
         * Handles the response received for group profile details command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param groupJid jid of the group for the group profile details command.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the group profile details command.
         */
        private fun groupProfileResponse(controller: XMPPController, groupJid: String,
                                         listener: StanzaResponseListener, stanza: Stanza) {
            try {
                val responseIQGroup = stanza as ResponseIQGroup
                // A missing group vCard is treated as failure, whatever the IQ type.
                val groupVard = responseIQGroup.groupVard
                if (groupVard != null) {
                    LogMessage.d(controller.TAG, "#group #profile getGroupProfile IQ response success groupJid => $groupJid")
                    // The parsed vCard's group id is overwritten with the requested jid before it
                    // is returned.
                    groupVard.groupId = groupJid
                    listener.onSuccess(groupVard)
                } else {
                    LogMessage.d(controller.TAG, "#group #profile getGroupProfile IQ response failure groupJid => $groupJid")
                    listener.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_error_response))
                }
            } catch (e: Exception) {
                listener.onFailure(e.localizedMessage!!)
                LogMessage.e(controller.TAG, e)
            }

        }

        /**
         * Handles the response received for exit from group command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param jid group jid for the exit from group command.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the exit from group command.
         */
        private fun exitParticipantFromGroupResponse(controller: XMPPController, jid: String,
                                                     listener: StanzaResponseListener, stanza: Stanza) {
            try {
                val responseIQGroup = stanza as ResponseIQGroup
                // An error IQ reports the generic error string. Otherwise the response's result
                // value is passed to onSuccess.
                if (IQ.Type.error == responseIQGroup.type) {
                    LogMessage.d(controller.TAG, "#group exitParticipantFromGroup IQ response failure groupJid => $jid")
                    listener.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_error_response))
                } else {
                    LogMessage.d(controller.TAG, "#group exitParticipantFromGroup IQ response success groupJid => $jid")
                    listener.onSuccess(responseIQGroup.result)
                }
            } catch (e: Exception) {
                LogMessage.d(controller.TAG, "#group exitParticipantFromGroup IQ response failure groupJid => $jid")
                listener.onFailure(e.localizedMessage!!)
                LogMessage.e(controller.TAG, e)
            }

        }

        /**
         * Handles the response received for add participants command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param jid group jid for the add participants command.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the add participants command.
         */
        private fun addParticipantsResponse(controller: XMPPController, jid: String, listener: StanzaResponseListener,
                                            stanza: Stanza) {
            try {
                val responseIQGroup = stanza as ResponseIQGroup
                // Same outcome mapping as exitParticipantFromGroupResponse: error gives the
                // generic string, anything else gives the result.
                if (IQ.Type.error == responseIQGroup.type) {
                    LogMessage.d(controller.TAG, "#group addParticipants IQ response failure groupJid => $jid")
                    listener.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_error_response))
                } else {
                    LogMessage.d(controller.TAG, "#group addParticipants IQ response success groupJid => $jid")
                    listener.onSuccess(responseIQGroup.result)
                }
            } catch (e: Exception) {
                LogMessage.d(controller.TAG, "#group addParticipants IQ response failure groupJid => $jid")
                LogMessage.e(controller.TAG, e)
                listener.onFailure(e.localizedMessage!!)
            }

        }

        /**
         * Handles the response received for blocked contact list command through IQ result.
         * @param controller XMPPController instance used for logging.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the blocked contact list command.
         */
        fun getBlockedListResponse(listener: StanzaResponseListener, controller: XMPPController, stanza: Stanza) {
            try {
                // No IQ type check is made. The list, possibly null, goes straight to onSuccess,
                // and only a failed cast becomes a failure.
                listener.onSuccess((stanza as ResponseBlockList).blockedUsersJid)
            } catch (exception: Exception) {
                LogMessage.e(controller.TAG, exception)
                listener.onFailure(exception.localizedMessage!!)
            }

        }

        /**
         * Handles the response received for user's all group command through IQ result.
         * @param controller XMPPController instance used for logging.
         * @param stanza IQ response of the user's all group command.
         */
        private fun groupRosterResponse(controller: XMPPController, stanza: Stanza) {
            try {
                // The parsed text is not stored anywhere, and parsing errors are only logged.
                XmppUtils.parseResultText(stanza.toXML("jabber:iq:mixgroupchat").toString())
            } catch (e: Exception) {
                LogMessage.e(controller.TAG, e)
            }

        }

        private fun onGroupRecallStatusResponse(
            controller: XMPPController,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            LogMessage.d(controller.TAG, "sendGroupRecallStatus IQ response received")
            // Reports success for any response, error IQs included.
            listener.onSuccess()
        }

        private fun onDeleteGroupResponse(
            controller: XMPPController,
            groupJid: String,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            LogMessage.d(controller.TAG, "sendDeleteGroup IQ for group jid: $groupJid response received")
            // Reports the group jid as success without inspecting the response.
            listener.onSuccess(groupJid)
        }

        private fun onClearAllMessagesResponse(controller: XMPPController, stanza: Stanza) {
            // Only logs that a response arrived.
            LogMessage.d(controller.TAG, "#chat#group sendClearAllMessages IQ response received")
        }

        private fun onClearMessageResponse(
            controller: XMPPController,
            jid: String,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            LogMessage.d(controller.TAG, "sendClearMessage IQ for jid: $jid response received")
            // Reports success without inspecting the response.
            listener.onSuccess()
        }

        private fun onDeleteMessageResponse(
            controller: XMPPController,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            LogMessage.d(controller.TAG, "sendDeleteMessage IQ response received")
            // Reports success without inspecting the response. handleDeleteMessageResponse
            // forwards here.
            listener.onSuccess()
        }

        private fun onSetFavouriteMessageResponse(
            controller: XMPPController,
            listener: StanzaResponseListener,
            stanza: Stanza?
        ) {
            LogMessage.d(controller.TAG, "setUnFavouriteMessage IQ response received")
            // Reports success without inspecting the response, whose stanza parameter may be null.
            listener.onSuccess()
        }

        private fun onAddParticipantSeenMessageResponse(
            controller: XMPPController,
            jid: String,
            listener: StanzaResponseListener?,
            stanza: Stanza
        ) {
            LogMessage.d(controller.TAG, "sendAddParticipantSeenMessage IQ for jid: $jid response received")
            // Reports success to an optional listener without inspecting the response.
            listener?.onSuccess()
        }

        private fun onGroupCallMessageResponse(controller: XMPPController, stanza: Stanza) {
            LogMessage.d(controller.TAG, "#avcall sendGroupCallMessage IQ response received")
        }

        private fun onMeetingStatusMessageResponse(controller: XMPPController, stanza: Stanza) {
            LogMessage.d(controller.TAG, "#avcall sendMeetingStatusMessage IQ response receivedd")
        }

        private fun onLastSeenStatusResponse(listener: StanzaResponseListener?, stingy: Stanza) {
            // Reports success to an optional listener without inspecting the response.
            listener?.onSuccess()
        }

        fun onArchivedSettingsResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            // The listener is told success before the log line, whatever the response type.
            listener.onSuccess()
            LogMessage.d(controller.TAG, "Archive/UnArchive IQ response received")
        }

        private fun onArchiveUnArchiveChatResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            // The listener is told success before logging. handleArchiveUnArchiveResponse forwards
            // here.
            listener.onSuccess()
            LogMessage.d(controller.TAG, "Archive/UnArchive IQ response received")
        }

        fun onFavouriteMessageResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            // The listener is told success before logging, whatever the response type.
            listener.onSuccess()
            LogMessage.d(controller.TAG, "setFavouriteMessage IQ response received")
        }

        private fun onUpdateUnFavouriteMessageResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            // The listener is told success before logging, whatever the response type.
            listener.onSuccess()
            LogMessage.d(controller.TAG, "updateUnFavouriteMessage IQ response received")
        }

        private fun logoutWebUserResponse(controller: XMPPController, stanza: Stanza) {
            // Only logs the web logout response.
            LogMessage.v(controller.TAG, "logoutWebUser iq callback: $stanza")
        }

        private fun onMakeAdminResponse(
            controller: XMPPController,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            // The response must parse as ResponseIQGroup. Its result value is reported as success
            // without checking for an error type.
            val group = stanza as ResponseIQGroup
            LogMessage.d(controller.TAG, "#group#admin makeAdmin IQ response from: ${group.from}")
            listener.onSuccess(group.result)
        }

        private fun onRemoveParticipantResponse(
            controller: XMPPController,
            groupJid: String,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            try {
                val group = stanza as ResponseIQGroup
                // An error IQ gives the generic error string, and any other type passes the result
                // value. A failed cast is caught and reported with its localized message.
                if (IQ.Type.error == group.type) {
                    LogMessage.d(controller.TAG, "#group removeParticipant IQ response failure groupJid => $groupJid")
                    listener.onFailure(
                        FlyCommons.applicationContext.getString(R.string.error_iq_error_response)
                    )
                } else {
                    LogMessage.d(controller.TAG, "#group removeParticipant IQ response success groupJid => $groupJid")
                    listener.onSuccess(group.result)
                }
            } catch (exception: Exception) {
                LogMessage.d(controller.TAG, "#group removeParticipant IQ response failure groupJid => $groupJid")
                listener.onFailure(exception.localizedMessage!!)
                LogMessage.e(controller.TAG, exception)
            }
        }

        private fun onUnBlockContactResponse(
            controller: XMPPController,
            jid: String,
            listener: StanzaResponseListener?,
            stanza: Stanza
        ) {
            // Not wrapped in a try, so a non-IQ response throws. rosterListener is told after the
            // caller's listener.
            val responseIQ = stanza as IQ
            if (IQ.Type.error == responseIQ.type) {
                LogMessage.d(controller.TAG, "UnBlock Contact IQ : Jid => $jid Result => Error")
                listener?.onFailure(responseIQ.error.descriptiveText)
            } else {
                LogMessage.d(controller.TAG, "UnBlock Contact IQ : Jid => $jid Result => Success")
                listener?.onSuccess()
            }
            controller.rosterListener?.onUnBlockContact(
                IQ.Type.error == responseIQ.type,
                responseIQ.from.toString()
            )
        }

        /**
         * Callback method to handle recall status for single chat Iq Response
         *
         * @param controller the XMPPController instance
         * @param messageId the Message Id
         * @param to The receiver of the message
         * @param listener The callback listener.
         * @param packet Incoming Stanza packet.
         */
        private fun onRecallStatusForSingleChatResponse(
            controller: XMPPController,
            messageId: String,
            to: String,
            listener: StanzaResponseListener,
            packet: Stanza
        ) {
            LogMessage.d(controller.TAG, "Message Response received for sendRecallStatusForSingleChat() messageId: $messageId toUser: $to")
            // Reports success without inspecting the packet.
            listener.onSuccess()
        }

        /**
         * Check Whether Incoming Packet is Recall Status Packet.
         *
         * @param messageId The message id
         * @param packet The incoming Stanza packet.
         * @return True if incoming packet is Recall Status Packet otherwise False.
         */
        private fun matchesRecallStatus(messageId: String, packet: Stanza) =
            packet.getExtensionElement(
                "acknowledge",
                "urn:xmpp:receipts"
            )?.let {
                // `== true` turns an absent acknowledge element, where let yields null, into
                // false. For example, an acknowledge with type recall and id m1 matches messageId
                // m1, while type seen with id m1 does not.
                it as ResponseIQAcknowledge
                "recall" == it.type && it.id == messageId
            } == true

        /**
         * Callback method to handle Message Read Receipt Iq Response
         *
         * @param controller the XMPPController instance
         * @param messageId The Message Id
         * @param to The receiver of the message
         * @param onMessageReceiptResponseListener The callback listener.
         * @param packet The incoming Stanza packet.
         */
        private fun onMessageReadReceiptResponse(
            controller: XMPPController,
            messageId: String,
            to: String,
            onMessageReceiptResponseListener: StanzaResponseListener?,
            packet: Stanza
        ) {
            LogMessage.d(controller.TAG, "Acknowledgement Message Response received for sendMessageReadReceipt() messageId: $messageId toUser: $to")
            // Reports success to an optional listener without inspecting the packet.
            onMessageReceiptResponseListener?.onSuccess()
        }

        /**
         * Check Whether Incoming Packet is Read Receipt Packet.
         *
         * @param packetId The packet id
         * @param packet   The incoming Stanza packet.
         * @return True if incoming packet is Read Receipt Packet otherwise False.
         */
        private fun matchesReadReceipt(packetId: String, packet: Stanza) =
            packet.getExtensionElement(
                "acknowledge",
                "urn:xmpp:receipts"
            )?.let {
                // True only for an acknowledge whose type is seen and whose id equals packetId. A
                // missing acknowledge element gives false.
                it as ResponseIQAcknowledge
                "seen" == it.type && it.id == packetId
            } == true

        /**
         * Callback method to handle Message Delivered Receipt Iq Response
         *
         * @param controller the XMPPController instance
         * @param messageId The Message Id
         * @param to The receiver of the message
         * @param onMessageReceiptResponseListener The callback listener.
         * @param packet The incoming Stanza packet.
         */
        private fun onMessageDeliveredReceiptResponse(
            controller: XMPPController,
            messageId: String,
            to: String,
            onMessageReceiptResponseListener: StanzaResponseListener?,
            packet: Stanza
        ) {
            LogMessage.d(controller.TAG, "Acknowledgement Message Response received for sendMessageDeliveredReceipt() messageId: $messageId toUser: $to")
            // Reports success to an optional listener without inspecting the packet.
            onMessageReceiptResponseListener?.onSuccess()
        }

        private fun matchesDeliveredReceipt(packetId: String, packet: Stanza) =
            packet.getExtensionElement(
                "acknowledge",
                "urn:xmpp:receipts"
            )?.let {
                // True only for an acknowledge whose type is delivered and whose id equals
                // packetId. For example, type delivered with id m1 matches m1, and type seen does
                // not.
                it as ResponseIQAcknowledge
                "delivered" == it.type && it.id == packetId
            } == true

        /**
         * Callback method to handle Presence packets received from Presence Listener.
         *
         * @param controller the XMPPController instance
         * @param connection the XMPPConnection instance
         * @param packet Incoming Stanza instance
         */
        private fun onPresenceReceived(controller: XMPPController, connection: XMPPTCPConnection, packet: Stanza) {
            // The cast assumes the presence-type filter from setPresenceListener, which lets only
            // Presence stanzas through.
            val presence = packet as Presence
            LogMessage.d(
                controller.TAG, "#chat presence received for :${XmppUtils.stripResource(presence.from.toString())}"
                        + " isAvailable: ${presence.isAvailable}"
            )
            // Every presence goes to rosterListener first, whether or not the vCard check below
            // applies.
            controller.rosterListener?.onRosterPresenceChanged(presence)

            // Own presence carrying a vCard update: fetch the updated own profile
            if (presence.hasExtension(
                    "x",
                    "vcard-temp:x:update"
                ) && XmppUtils.stripResource(presence.from.toString()) ==
                XmppUtils.stripResource(presence.to.toString())
            ) {
                // The profile is requested for the own bare JID, with loadMembersOnly false and no
                // listener. The result therefore reaches only rosterListener.
                val jid = XmppUtils.stripResource(connection.user.toString())
                controller.getProfile(jid, false, null)
            }
        }

        /**
         * Dispatches an incoming message packet either to the carbon copy handling (when it carries a
         * sent or received carbon) or to the regular message handling.
         *
         * @param controller the XMPP Controller
         * @param connection the XMPPConnection
         * @param packet Incoming Stanza instance
         */
        private fun onXMPPMessageReceived(controller: XMPPController, connection: XMPPTCPConnection, packet: Stanza) {
            val message = packet as Message
            // The message filter guarantees this cast. The carbons:2 sent and received elements
            // then decide which handler applies.
            val sent = packet.getExtensionElement("sent", "urn:xmpp:carbons:2")
            val received = packet.getExtensionElement("received", "urn:xmpp:carbons:2")
            if (sent == null && received == null) {
                // Without either wrapper, the message was delivered directly, and both message and
                // packet refer to the same object.
                controller.handleMessages(message, connection, packet)
            } else {
                // The argument order matters: received goes first and sent goes last as
                // elementNames, which handleCarbonCopyMessages treats as the sent-copy flag.
                controller.handleCarbonCopyMessages(received, packet, message, connection, sent)
            }
        }

        /**
         * Callback method to handle block contact Iq Response
         *
         * @param controller the XMPPController instance
         * @param jid Jid of the contact
         * @param listener response callback
         * @param packet Incoming Stanza packet.
         */
        private fun onBlockContactResponse(
            controller: XMPPController,
            jid: String,
            listener: StanzaResponseListener?,
            packet: Stanza
        ) {
            // Logs with the companion TAG, then tells the caller's listener and, if set,
            // rosterListener.
            val response = packet as IQ
            if (IQ.Type.error == response.type) {
                LogMessage.d(TAG, "Block Contact IQ : Jid => $jid Result => Error")
                listener?.onFailure(response.error.descriptiveText)
            } else {
                LogMessage.d(TAG, "Block Contact IQ : Jid => $jid Result => Success")
                listener?.onSuccess()
            }

            controller.rosterListener?.onBlockContact(IQ.Type.error == response.type, response.from.toString())
        }

        /**
         * method to handle delete message Iq Response
         *
         * @param listener the response listener
         * @param controller the XMPPController instance
         * @param stanza Incoming Stanza packet.
         */
        fun handleDeleteMessageResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            // Public entry point, listener first, that forwards to the private
            // onDeleteMessageResponse.
            onDeleteMessageResponse(controller, listener, stanza)
        }

        /**
         * method to handle remove participant from the group Iq Response
         *
         * @param listener the response listener
         * @param controller the XMPPController instance
         * @param groupJid the group jid
         * @param packet Incoming Stanza packet.
         */
        fun handleRemoveParticipantUser(
            listener: StanzaResponseListener,
            controller: XMPPController,
            groupJid: String,
            packet: Stanza
        ) {
            // Public entry point that reorders its arguments for onRemoveParticipantResponse.
            onRemoveParticipantResponse(controller, groupJid, listener, packet)
        }

        /**
         * method to handle make admin Iq Response
         *
         * @param listener the response listener
         * @param controller the XMPPController instance
         * @param packet Incoming Stanza packet.
         */
        fun handleMakeAdmin(listener: StanzaResponseListener, controller: XMPPController, packet: Stanza) {
            // Public entry point that forwards to onMakeAdminResponse. It does the same as
            // handleMakeAdminResponse.
            onMakeAdminResponse(controller, listener, packet)
        }

        /**
         * method to handle blocked contact list Iq Response
         *
         * @param listener the response listener
         * @param controller the XMPPController instance
         * @param stanza Incoming Stanza packet.
         */
        fun handleBlockedListResponse(
            listener: StanzaResponseListener?,
            controller: XMPPController,
            stanza: Stanza
        ) {
            // Public entry point that forwards to blockedListResponse with the controller moved to
            // the front.
            blockedListResponse(controller, listener, stanza)
        }

        /**
         * method to handle group recall status Iq Response
         *
         * @param listener the response listener
         * @param controller the XMPPController instance
         * @param stanza Incoming Stanza packet.
         */
        fun handleGroupRecallStatusResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            // Public entry point that forwards to onGroupRecallStatusResponse, which always
            // reports success.
            onGroupRecallStatusResponse(controller, listener, stanza)
        }

        /**
         * method to handle archive un archive chat Iq Response
         *
         * @param listener the response listener
         * @param controller the XMPPController instance
         * @param stanza Incoming Stanza packet.
         */
        fun handleArchiveUnArchiveResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            // Public entry point that forwards to onArchiveUnArchiveChatResponse.
            onArchiveUnArchiveChatResponse(listener, controller, stanza)
        }

        /**
         * Check Whether Incoming Packet is Read Receipt Packet.
         *
         * @param packetId The packet id
         * @param packet   The incoming Stanza packet.
         * @return True if incoming packet is Read Receipt Packet otherwise False.
         */
        fun isReadReceipt(packetId: String, packet: Stanza): Boolean {
            // Public wrapper that exposes the seen-acknowledgement match.
            return matchesReadReceipt(packetId, packet)
        }

        /**
         * Check Whether Incoming Packet is Recall Status Packet.
         *
         * @param messageId The message id
         * @param stanza The incoming Stanza packet.
         * @return True if incoming packet is Recall Status Packet otherwise False.
         */
        fun isRecallStatus(messageId: String, stanza: Stanza): Boolean {
            // Public wrapper that exposes the recall-acknowledgement match.
            return matchesRecallStatus(messageId, stanza)
        }

        /**
         * Check Whether Incoming Packet is Delivered Receipt Packet.
         *
         * @param packetId The packet id
         * @param stanza The incoming Stanza packet.
         * @return True if incoming packet is Delivered Receipt Packet otherwise False.
         */
        fun isDeliveredReceipt(packetId: String, stanza: Stanza): Boolean {
            // Public wrapper that exposes the delivered-acknowledgement match.
            return matchesDeliveredReceipt(packetId, stanza)
        }
    }
}

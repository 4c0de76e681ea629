package com.zalderio.xmpp

import android.util.Log
import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.xmpp.call.CallContentExtension
import com.zalderio.xmpp.call.CallListener
import com.zalderio.xmpp.call.GroupCallExtension
import com.zalderio.xmpp.chat.ChatContentExtension
import com.zalderio.xmpp.chat.iqresponse.ResponseAdminBlockedStatus
import com.zalderio.xmpp.chat.iqresponse.ResponseArchiveUnArchive
import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedSettings
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUnblock
import com.zalderio.xmpp.chat.iqresponse.ResponseCarbonReceived
import com.zalderio.xmpp.chat.iqresponse.ResponseCarbonSent
import com.zalderio.xmpp.chat.iqresponse.ResponseClearOrDeleteMessage
import com.zalderio.xmpp.chat.iqresponse.ResponseDeletedUser
import com.zalderio.xmpp.chat.iqresponse.ResponseFavourite
import com.zalderio.xmpp.chat.iqresponse.ResponseIqDelivered
import com.zalderio.xmpp.chat.iqresponse.ResponseIqSeen
import com.zalderio.xmpp.chat.iqresponse.ResponseRecall
import com.zalderio.xmpp.chat.iqresponse.ResponseTimeStamp
import com.zalderio.xmpp.chat.iqresponse.ResponseUpdateUnreadCount
import com.zalderio.xmpp.chat.listener.GroupCallListener
import com.zalderio.xmpp.chat.listener.MessageListener
import com.zalderio.xmpp.chat.listener.RosterCallbackListener
import com.zalderio.xmpp.chat.models.Profile
import com.zalderio.xmpp.chat.utils.XmppUtils
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Random
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection

/*
 * Handles incoming carbon copy stanzas and dispatches them to the listeners,
 * and holds the profile and roster response helpers.
 */
class XMPPController private constructor() : IXMPPController {

    private var messageListener: MessageListener? = null
    private var callListener: CallListener? = null
    private var groupCallListener: GroupCallListener? = null
    private var rosterListener: RosterCallbackListener? = null

    /**
     * Field to hold a Random data
     */
    private val random = Random()

    /**
     * Dispatches one carbon copy: received != null selects the received-carbon class, otherwise
     * the sent one. The forwarded stanza supplies the content, while message supplies the type and
     * outer sender. A non-null elementNames marks a body message as a broadcast.
     */
    private fun handleCarbonCopyMessages(received: ExtensionElement?, stanzaElement: Stanza?, message: Message, connection: XMPPTCPConnection, elementNames: ExtensionElement?) {
        val forwardedMessage: Message
        if (received != null) {
            // Cast to Message without a check, so a forwarded stanza of any other kind throws
            // ClassCastException. stanzaElement must be non-null and carry the carbons:2
            // extension.
            forwardedMessage = (stanzaElement!!.getExtension("urn:xmpp:carbons:2") as ResponseCarbonReceived).getForwarded().forwardedStanza as Message
        } else {
            forwardedMessage = (stanzaElement!!.getExtension("urn:xmpp:carbons:2") as ResponseCarbonSent).getForwarded().forwardedStanza as Message
        }
        // Error carbons are dropped only after the forwarded stanza has been extracted, so a bad
        // extension throws even for error messages.
        if (message.type == Message.Type.error) {
            return
        }
        // The outer type is tested, not the forwarded one. Normal messages go only to the headline
        // handler and skip all receipt and call dispatch below.
        if (message.type == Message.Type.normal) {
            handleHeadLineMessage(forwardedMessage, connection)
            return
        } else if (message.type == Message.Type.headline) {
            handleGroupComposingMessage(forwardedMessage)
        }

        var timeStamp: String? = null
        val elementName = forwardedMessage.body
        // A body marks a chat message; only body-less stanzas are checked for receipt extensions.
        if (elementName != null) {
            if (elementNames != null) {
                val contentExtension = forwardedMessage.getExtension("urn:xmpp:content") as ChatContentExtension?
                messageListener!!.onCarbonMessageReceived(forwardedMessage, true, contentExtension?.broadcastMsgId, contentExtension?.broadcastId)
            } else {
                messageListener!!.onCarbonMessageReceived(forwardedMessage, false, null, null)
            }
        } else if (forwardedMessage.getExtension("urn:xmpp:receipts") != null) {
            // Each branch keys on the first receipts extension's element name. Most branches then
            // look that element up again by name and namespace.
            when (forwardedMessage.getExtension("urn:xmpp:receipts").elementName) {
                "userblocked" -> {
                    // This one element is read from stanzaElement, not the forwarded message.
                    val response = stanzaElement.getExtensionElement("userblocked", "urn:xmpp:receipts") as ResponseBlockUnblock
                    messageListener!!.onUserBlockedOrUnblocked(response.getBlockedUser(), response.blockType)
                }
                "clear_message" -> {
                    val clearChatMessage = forwardedMessage.getExtensionElement("clear_message", "urn:xmpp:receipts") as ResponseClearOrDeleteMessage
                    // The timestamp may be absent, in which case null is passed on to the
                    // listener.
                    timeStamp = forwardedMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime")?.let { (it as ResponseTimeStamp).timeStamp }

                    // A clear_message counts only when the favourite flag is "0". Deletetype "1"
                    // clears the messages of one user, "0" deletes the recent chat, and any other
                    // value is ignored.
                    if (clearChatMessage.type == "clear_message" && clearChatMessage.getIsFavourite() == "0") {
                        if (clearChatMessage.getDeletetype() == "1") {
                            messageListener!!.onMessagesCleared(clearChatMessage.getRemoveMessageUser(), timeStamp)
                        } else if (clearChatMessage.getDeletetype() == "0") {
                            messageListener!!.onRecentChatDeleted(clearChatMessage.getRemoveMessageUser())
                        }
                    } else if (clearChatMessage.type == "delete_message") {
                        messageListener!!.onMessagesDeleted(clearChatMessage.messageIds, clearChatMessage.getLastMessageId())
                    } else if (clearChatMessage.type == "clear_all") {
                        // Any deletetype other than "1" deletes all conversations instead of
                        // clearing messages.
                        if (clearChatMessage.getDeletetype() == "1") {
                            messageListener!!.onAllMessagesCleared()
                        } else {
                            messageListener!!.onDeleteAllConversation()
                        }
                    }
                }
                "favourite" -> (forwardedMessage.getExtensionElement("favourite", "urn:xmpp:receipts")
                        as ResponseFavourite?)?.let {
                    // The sender comes from the outer carbon, stripped of its resource, so it
                    // names the own account's JID.
                    messageListener!!.onSetOrUpdateFavouriteMessage(XmppUtils.getJidWithoutResource(message.from.toString()), it.messageId, it.getFavouriteType())
                }
                "update_unread_count" -> (forwardedMessage.getExtensionElement(
                        "update_unread_count", "urn:xmpp:receipts")
                        as ResponseUpdateUnreadCount?)?.let {
                    messageListener!!.onClearUnseenMessage(it.jid)
                }
                "recall" -> (forwardedMessage.getExtensionElement("recall", "urn:xmpp:receipts") as ResponseRecall?)?.let {
                    messageListener!!.onMsgRecall(XmppUtils.getJidWithoutResource(message.from.toString()), it.messageId)
                }
                "archive" -> (forwardedMessage.getExtensionElement("archive", "urn:xmpp:receipts") as ResponseArchiveUnArchive?)?.let {
                    messageListener!!.onArchiveOrUnArchiveChat(it.getUserJid(), it.getStatus(), it.getType())
                }
                "delivered" -> {
                    // Unlike the seen branch, both elements are cast without a null check, so a
                    // delivered receipt without a timestamp throws here.
                    val timestamps = forwardedMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime") as ResponseTimeStamp
                    val iqDelivered = forwardedMessage.getExtensionElement("delivered", "urn:xmpp:receipts") as ResponseIqDelivered
                    // The stanza id of the outer carbon is passed on; without one the plain
                    // delivery callback is skipped.
                    if (message.getStanzaId() != null) {
                        messageListener!!.onMsgDeliveryReceived(XmppUtils.getJidWithoutResource(forwardedMessage.from.toString()), iqDelivered.id, timestamps.timeStamp, message.getStanzaId())
                    }
                    // When the carbon's sender is the own bare JID, the receipt came from another
                    // own resource, so it is also reported as delivery on web. Both callbacks can
                    // fire for the same receipt.
                    if (XmppUtils.getJidWithoutResource(message.from.toString()) == XmppUtils.getJidWithoutResource(connection.user.toString())) {
                        messageListener!!.onMsgDeliveryOnWeb(XmppUtils.getJidWithoutResource(forwardedMessage.from.toString()), iqDelivered.id, timestamps.timeStamp)
                    }
                }
                "admin_block" -> {
                    (forwardedMessage.getExtensionElement("admin_block", "urn:xmpp:receipts")
                            as ResponseAdminBlockedStatus?)?.let {
                        messageListener!!.onAdminBlockedStatus(it.getAdminBlockedStatus(), it.getAdminBlockedJid(), it.getType())
                    }
                }
                "seen" -> {
                    // A missing timestamp becomes null here instead of failing.
                    timeStamp = forwardedMessage.getExtensionElement("timestamp", "urn:xmpp:messagetime")?.let { (it as ResponseTimeStamp).timeStamp }
                    (forwardedMessage.getExtensionElement("seen", "urn:xmpp:receipts")
                            as ResponseIqSeen).let {
                        if (message.getStanzaId() != null) {
                            messageListener!!.onMsgSeenReceived(XmppUtils.getJidWithoutResource(forwardedMessage.from.toString()), it.id, timeStamp, message.getStanzaId())
                        }
                        if (XmppUtils.getJidWithoutResource(message.from.toString()) == XmppUtils.getJidWithoutResource(connection.user.toString())) {
                            // The "on web" callback takes the forwarded recipient, whereas the
                            // plain seen callback above takes the forwarded sender.
                            messageListener!!.onMsgSeenOnWeb(XmppUtils.getJidWithoutResource(forwardedMessage.to.toString()), it.id, timeStamp)
                        }
                    }
                }
                "user_settings" -> (forwardedMessage.getExtensionElement("user_settings", "urn:xmpp:receipts") as ResponseArchivedSettings?)?.let {
                    messageListener!!.onArchivedSettings(it.getStatus(), it.getType())
                }
                else -> LogMessage.e(FlyExtensions.getTAG(this), "Unknown element name: " + forwardedMessage.getExtension("urn:xmpp:receipts").elementName)
            }
        }
        // The call checks run after the receipt handling for every non-normal message. Of call,
        // mediacall and user_deleted, only the first one found is handled.
        if (forwardedMessage.getExtensionElement("call", "urn:xmpp:call") != null) {
            LogMessage.v(FlyExtensions.getTAG(this), "XMPP carbon copy call message received")
            val callContentExtension = forwardedMessage.getExtensionElement("call", "urn:xmpp:call") as CallContentExtension
            // A call carbon whose sender and recipient are the same bare JID is ignored. The
            // trailing false is passed for every carbon call.
            if (XmppUtils.getJidWithoutResource(forwardedMessage.from.toString()) != XmppUtils.getJidWithoutResource(forwardedMessage.to.toString())) {
                callListener!!.onCall(XmppUtils.getJidWithoutResource(forwardedMessage.from.toString()), callContentExtension.socketId, callContentExtension.callId, callContentExtension.callType, callContentExtension.callStatus
                        , callContentExtension.callerDevice, false)
            }
        } else if (forwardedMessage.getExtensionElement("mediacall", "urn:xmpp:call") != null) {
            Log.d("AVCALLS", "forwardedMessage: else :processStanza: group call received  MEDIA_CALL")
            val groupCallExtension = forwardedMessage.getExtensionElement("mediacall", "urn:xmpp:call") as GroupCallExtension
            // Uses a safe call, so it is skipped when no group call listener is set, unlike the
            // other listeners, which throw if unset. The users list is cast unchecked to
            // ArrayList.
            groupCallListener?.onCallMessageReceived(groupCallExtension.roomId, groupCallExtension.groupId, groupCallExtension.callMode,
                groupCallExtension.callTime, groupCallExtension.callType, groupCallExtension.callStatus, groupCallExtension.sessionStatus,
                XmppUtils.getJidWithoutResource(message.from.toString()),
                false, groupCallExtension.users as ArrayList<String?>, groupCallExtension.inviteUsers)
        } else if (forwardedMessage.getExtensionElement("user_deleted", "jabber:iq:user_activities") != null) {
            (forwardedMessage.getExtensionElement("user_deleted", "jabber:iq:user_activities") as ResponseDeletedUser).let {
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
            // Gives a six-digit number from 100000 to 999999, prefixed to the millisecond clock.
            // For example, 123456 and 1700000000000 give "1234561700000000000".
            val time = random.nextInt(900000) + 100000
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
        // parseResult must not return null, or !! throws. An empty string counts as no profile and
        // reports failure.
        val vcardJson = XmppUtils.parseResult(stanza.toXML("vcard-temp").toString())
        val profileDetails = if (vcardJson!!.isNotEmpty())
            FlyUtils.getGSONInstance()
                    .fromJson(vcardJson, Profile::class.java)
        else
            null
        // The controller is cast to XMPPController, so any other IXMPPController implementation
        // throws here. With no roster listener, or no profile, the failure string goes to the
        // response listener.
        if ((controller as XMPPController).rosterListener != null && profileDetails != null) {
            // The JID is set from the requester, overwriting any value parsed from the vCard.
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
        val rosterJson = XmppUtils.parseResult(stanza.toXML("jabber:iq:roster").toString())
        // With no JSON the roster is an empty list, so the callback still fires rather than being
        // skipped.
        var rosterList: List<Profile> = ArrayList()
        if (rosterJson != null) {
            // The TypeToken keeps the generic List<Profile> type so Gson builds Profile elements
            // rather than maps.
            val listType: Type = object : TypeToken<List<Profile>>() {}.type
            rosterList = FlyUtils.getGSONInstance().fromJson(rosterJson, listType)
        }
        (controller as XMPPController).rosterListener?.onRosterCallback(rosterList, responseListener)
    }
}

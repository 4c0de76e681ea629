package com.zalderio.xmpp

import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.xmpp.chat.iqresponse.ResponseIQ
import com.zalderio.xmpp.chat.iqresponse.ResponseIQAcknowledge
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGroup
import com.zalderio.xmpp.chat.iqs.IQBroadcast
import com.zalderio.xmpp.chat.listener.BroadcastListener
import com.zalderio.xmpp.chat.listener.RosterCallbackListener
import com.zalderio.xmpp.chat.utils.XmppUtils
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection

/**
 * <p>
 * This class acts as a bridge between UI module and all this is achieved through callback listeners. It intercepts the
 * presence, message packets and requests from the UI.
 * </p>
 */
class XMPPController :
    IXMPPController {
    private var broadcastListener: BroadcastListener? = null

    private var rosterListener: RosterCallbackListener? = null

    private var mChatListener: ChatCallbackListener? = null

    private var mGroupChatListener: GroupChatCallbackListener? = null

    /**
     * Response listeners are held by string key; the map is null until it is assigned.
     */
    private var responseListeners: HashMap<String, StanzaResponseListener>? = null

    companion object {

        private fun onGroupRecallStatusResponse(
            controller: XMPPController,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            LogMessage.d(controller.TAG, "sendGroupRecallStatus IQ response received")
            // Success is reported without inspecting the stanza; an error-typed IQ reply also
            // reaches onSuccess.
            listener.onSuccess()
        }

        private fun onDeleteGroupResponse(
            controller: XMPPController,
            groupJid: String,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            LogMessage.d(controller.TAG, "sendDeleteGroup IQ for group jid: $groupJid response received")
            // The group JID is handed back to onSuccess so the caller can tell which deletion
            // finished.
            listener.onSuccess(groupJid)
        }

        private fun onClearAllMessagesResponse(controller: XMPPController, stanza: Stanza) {
            LogMessage.d(controller.TAG, "#chat#group sendClearAllMessages IQ response received")
        }

        private fun onClearMessageResponse(
            controller: XMPPController,
            jid: String,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            LogMessage.d(controller.TAG, "sendClearMessage IQ for jid: $jid response received")
            listener.onSuccess()
        }

        private fun onDeleteMessageResponse(
            controller: XMPPController,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            LogMessage.d(controller.TAG, "sendDeleteMessage IQ response received")
            listener.onSuccess()
        }

        private fun onSetFavouriteMessageResponse(
            controller: XMPPController,
            listener: StanzaResponseListener,
            stanza: Stanza?
        ) {
            LogMessage.d(controller.TAG, "setUnFavouriteMessage IQ response received")
            listener.onSuccess()
        }

        private fun onAddParticipantSeenMessageResponse(
            controller: XMPPController,
            jid: String,
            listener: StanzaResponseListener?,
            stanza: Stanza
        ) {
            LogMessage.d(controller.TAG, "sendAddParticipantSeenMessage IQ for jid: $jid response received")
            // The listener is optional here; a null listener means the response is only logged.
            listener?.onSuccess()
        }

        private fun onGroupCallMessageResponse(controller: XMPPController, stanza: Stanza) {
            LogMessage.d(controller.TAG, "#avcall sendGroupCallMessage IQ response received")
        }

        private fun onMeetingStatusMessageResponse(controller: XMPPController, stanza: Stanza) {
            LogMessage.d(controller.TAG, "#avcall sendMeetingStatusMessage IQ response receivedd")
        }

        private fun onLastSeenStatusResponse(listener: StanzaResponseListener?, stingy: Stanza) {
            // The stanza is ignored; receiving any response counts as success.
            listener?.onSuccess()
        }

        private fun onArchivedSettingsResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            // The listener is notified before logging, so a listener that throws means the log
            // line is skipped.
            listener.onSuccess()
            LogMessage.d(controller.TAG, "Archive/UnArchive IQ response received")
        }

        private fun onArchiveUnArchiveChatResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            listener.onSuccess()
            LogMessage.d(controller.TAG, "Archive/UnArchive IQ response received")
        }

        private fun onFavouriteMessageResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            listener.onSuccess()
            LogMessage.d(controller.TAG, "setFavouriteMessage IQ response received")
        }

        private fun onUpdateUnFavouriteMessageResponse(
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            listener.onSuccess()
            LogMessage.d(controller.TAG, "updateUnFavouriteMessage IQ response received")
        }

        private fun logoutWebUserResponse(controller: XMPPController, stanza: Stanza) {
            LogMessage.v(controller.TAG, "logoutWebUser iq callback: $stanza")
        }

        private fun onMakeAdminResponse(
            controller: XMPPController,
            listener: StanzaResponseListener,
            stanza: Stanza
        ) {
            // This cast assumes the response is always a ResponseIQGroup. Unlike the
            // remove-participant handler, there is no check for the error type and no try/catch,
            // so an error reply of another class throws.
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
                // An error-typed IQ is reported through onFailure with a localized generic
                // message, never through onSuccess, even though the cast to ResponseIQGroup
                // succeeded.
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
                // This branch also catches a ClassCastException when the response is not a
                // ResponseIQGroup. The "!!" throws a NullPointerException here if the exception
                // has no localized message.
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
            val responseIQ = stanza as IQ
            if (IQ.Type.error == responseIQ.type) {
                LogMessage.d(controller.TAG, "UnBlock Contact IQ : Jid => $jid Result => Error")
                // For an error reply, the server's descriptive error text is forwarded to the
                // caller.
                listener?.onFailure(responseIQ.error.descriptiveText)
            } else {
                LogMessage.d(controller.TAG, "UnBlock Contact IQ : Jid => $jid Result => Success")
                listener?.onSuccess()
            }
            // The roster listener is notified whatever the outcome, with a flag that is true on
            // error and the responding JID, so roster state can be updated even when no per-call
            // listener was given.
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
                // The first "acknowledge" element in the "urn:xmpp:receipts" namespace is cast to
                // ResponseIQAcknowledge, so any other element type there throws ClassCastException
                // instead of returning false. A match needs both type "recall" and an id equal to
                // messageId; a missing element yields null, and "== true" turns that into false.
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
                // Same matching rule as the recall check, but for type "seen": the packet counts
                // as a read receipt only when the acknowledge id equals packetId. An absent
                // extension gives null, which compares unequal to true.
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
            onMessageReceiptResponseListener?.onSuccess()
        }

        private fun matchesDeliveredReceipt(packetId: String, packet: Stanza) =
            packet.getExtensionElement(
                "acknowledge",
                "urn:xmpp:receipts"
            )?.let {
                // Delivered receipts differ from read and recall receipts only in the expected
                // type "delivered"; the three checks share the element name and namespace, so a
                // single acknowledge element can satisfy at most one of them.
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
            val presence = packet as Presence
            LogMessage.d(
                controller.TAG, "#chat presence received for :${XmppUtils.getJidWithoutResource(presence.from.toString())}"
                        + " isAvailable: ${presence.isAvailable}"
            )
            // The roster listener is told about every presence, including the own vCard update
            // handled below, before any profile refresh starts.
            controller.rosterListener?.onRosterPresenceChanged(presence)

            // Own presence carrying a vCard update: fetch the updated own profile
            if (presence.hasExtension(
                    "x",
                    "vcard-temp:x:update"
                ) && XmppUtils.getJidWithoutResource(presence.from.toString()) ==
                XmppUtils.getJidWithoutResource(presence.to.toString())
            ) {
                // The profile is requested for the connection's own user with the resource
                // removed, not for presence.from. Both resolve to the same bare JID here, because
                // the condition above required from and to to match.
                val jid = XmppUtils.getJidWithoutResource(connection.user.toString())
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
            // Message carbons (namespace "urn:xmpp:carbons:2") wrap a copy of a message sent or
            // received on another resource of the same account. Both extensions are looked up here
            // so the plain path runs only when neither is present.
            val sent = packet.getExtensionElement("sent", "urn:xmpp:carbons:2")
            val received = packet.getExtensionElement("received", "urn:xmpp:carbons:2")
            if (sent == null && received == null) {
                controller.handleMessages(message, connection, packet)
            } else {
                // Both extension values are passed on, and at least one of them is non-null on
                // this branch; the carbon handler has to work out which direction applies.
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
            val response = packet as IQ
            if (IQ.Type.error == response.type) {
                // This handler logs with the shared TAG rather than controller.TAG, unlike its
                // sibling handlers.
                LogMessage.d(TAG, "Block Contact IQ : Jid => $jid Result => Error")
                listener?.onFailure(response.error.descriptiveText)
            } else {
                LogMessage.d(TAG, "Block Contact IQ : Jid => $jid Result => Success")
                listener?.onSuccess()
            }

            // As with unblock, the roster listener hears about every block response, success or
            // error, after the optional caller listener.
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
            // This public entry point delegates to the private handler so that outside callers can
            // reuse the companion's response handling.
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
            // Delegates to the private handler, which reports either onSuccess with the group
            // result or onFailure.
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
            listener: StanzaResponseListener,
            controller: XMPPController,
            stanza: Stanza
        ) {
            onBlockedListResponse(listener, controller, stanza)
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
            // This public wrapper exposes the private receipt matcher; it has the same
            // ClassCastException behaviour for an unexpected element type.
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
            return matchesDeliveredReceipt(packetId, stanza)
        }
    }

    /**
     * Sends a "create_broadcast" IQ for broadcastId and its users. The result arrives
     * asynchronously through broadcastListener rather than being returned.
     */
    override fun addBroadcastUsers(broadcastId: String?, broadcastUsers: MutableList<String>?) {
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
                            // A reply that is not a ResponseIQ is logged and dropped, so
                            // broadcastListener is never called for it.
                            val responseIQ = stanza as ResponseIQ
                            // The first argument is true when the server replied with an error.
                            // The sender JID and the result string are passed through unchanged.
                            // No callback happens if broadcastListener is null.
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
            // Failures while sending (for example, building or dispatching the IQ) are only
            // logged; the caller gets no signal and no listener callback follows.
            LogMessage.e(TAG, exception)
        }
    }
}

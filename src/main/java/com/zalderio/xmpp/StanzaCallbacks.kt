package com.zalderio.xmpp

import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza

/*
 * The answer handlers that XMPPController hands to FlyXMPP with each request: each passes the
 * answer and the request's listener on to the controller's handler for that request.
 */

class ArchivedChatsResponseListener(private val controller: XMPPController, private val listener: StanzaResponseListener?) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleArchivedListResponse(listener, controller, stanza)
}

class ArchivedSettingsStatusResponseListener(private val controller: XMPPController, private val listener: StanzaResponseListener?) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleArchivedSettingsStatusResponse(listener, controller, stanza)
}

class BlockedListResponseListener(private val controller: XMPPController, private val listener: StanzaResponseListener?) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleBlockedListResponse(listener, controller, stanza)
}

class BlockedMeListResponseListener(private val controller: XMPPController, private val listener: StanzaResponseListener?) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleBlockedMeListResponse(listener, controller, stanza)
}

class BlockedListStanzaListener(private val controller: XMPPController, private val listener: StanzaResponseListener) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.getBlockedListResponse(listener, controller, stanza)
}

class GroupsStanzaListener(private val controller: XMPPController, private val listener: StanzaResponseListener?) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleGroupsResponse(listener, controller, stanza)
}

class RosterStanzaListener(private val controller: XMPPController, private val listener: StanzaResponseListener?) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleRosterResponse(listener, controller, stanza)
}

class MakeAdminStanzaListener(private val controller: XMPPController, private val listener: StanzaResponseListener) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleMakeAdminResponse(listener, controller, stanza)
}

class DeleteMessageResponseCallback(private val controller: XMPPController, private val listener: StanzaResponseListener) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleDeleteMessageResponse(listener, controller, stanza)
}

class GroupRecallStatusCallback(private val controller: XMPPController, private val listener: StanzaResponseListener) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleGroupRecallStatusResponse(listener, controller, stanza)
}

class ArchiveUnArchiveChatListener(private val controller: XMPPController, private val listener: StanzaResponseListener) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleArchiveUnArchiveResponse(listener, controller, stanza)
}

class ArchivedSettingsListener(private val controller: XMPPController, private val listener: StanzaResponseListener) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.onArchivedSettingsResponse(listener, controller, stanza)
}

class FavouriteMessageListener(private val controller: XMPPController, private val listener: StanzaResponseListener) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.onFavouriteMessageResponse(listener, controller, stanza)
}

class UnFavouriteMessageListener(private val controller: XMPPController, private val listener: StanzaResponseListener) : StanzaListener {
    override fun processStanza(stanza: Stanza) = XMPPController.handleUnFavouriteMessageResponse(listener, controller, stanza)
}

/** Accepts the acknowledgement that the message was delivered. */
class DeliveredReceiptCallback(private val messageId: String) : StanzaFilter {
    override fun accept(stanza: Stanza) = XMPPController.isDeliveredReceipt(messageId, stanza)
}

/** Accepts the acknowledgement that the message was read. */
class ReadReceiptCallback(private val messageId: String) : StanzaFilter {
    override fun accept(stanza: Stanza) = XMPPController.isReadReceipt(messageId, stanza)
}

/** Accepts the acknowledgement that the message was recalled. */
class RecallStatusCallback(private val messageId: String) : StanzaFilter {
    override fun accept(stanza: Stanza) = XMPPController.isRecallStatus(messageId, stanza)
}

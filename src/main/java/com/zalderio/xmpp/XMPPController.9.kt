package com.zalderio.xmpp

import android.util.Log
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.call.CallListener
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUser
import com.zalderio.xmpp.chat.iqresponse.ResponseIQ
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGroup
import com.zalderio.xmpp.chat.iqresponse.ResponseUnblockUser
import com.zalderio.xmpp.chat.iqs.IQArchiveUnArchiveChats
import com.zalderio.xmpp.chat.iqs.IQArchivedSettings
import com.zalderio.xmpp.chat.iqs.IQCarbons
import com.zalderio.xmpp.chat.iqs.IQFavouriteMessage
import com.zalderio.xmpp.chat.iqs.IQSetGroupInfo
import com.zalderio.xmpp.chat.iqs.IQUnFavouriteMessage
import com.zalderio.xmpp.chat.iqs.IQUnblockContact
import com.zalderio.xmpp.chat.iqs.IQUpdateBroadcasts
import com.zalderio.xmpp.chat.iqs.IQUpdateVCard
import com.zalderio.xmpp.chat.listener.BroadcastListener
import com.zalderio.xmpp.chat.listener.GroupCallListener
import com.zalderio.xmpp.chat.listener.GroupListener
import com.zalderio.xmpp.chat.listener.MessageListener
import com.zalderio.xmpp.chat.listener.RosterCallbackListener
import com.zalderio.xmpp.chat.listener.TimeOffsetListener
import com.zalderio.xmpp.chat.listener.TypingStatusListener
import com.zalderio.xmpp.chat.models.Profile
import com.zalderio.xmpp.chat.utils.XmppUtils
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.delay.packet.DelayInformation
import org.w3c.dom.Element
import org.xml.sax.InputSource
import org.xml.sax.SAXException

class XMPPController : IXMPPController {

    /**
     * Listener to handle the broadcast operations
     */
    private var broadcastListener: BroadcastListener? = null

    /**
     * Listener to handle the single call events.
     */
    private var callListener: CallListener? = null

    /**
     * Listener to handle the group call events.
     */
    private var groupCallListener: GroupCallListener? = null

    /**
     * Listener to handle the group operations.
     */
    private var groupListener: GroupListener? = null

    /**
     * Listener to handle the login and multi session events.
     */
    private var loginListener: com.zalderio.xmpp.chat.listener.LoginListener? = null

    /**
     * Listener to handle the chat message events.
     */
    private var messageListener: MessageListener? = null

    /**
     * Listener to handle the contact and profile events.
     */
    private var rosterListener: RosterCallbackListener? = null

    /**
     * Listener to handle the time offset.
     */
    private var timeOffsetListener: TimeOffsetListener? = null

    /**
     * Listener to handle the chat typing status event
     */
    private var typingStatusListener: TypingStatusListener? = null


    override fun setArchiveUnArchiveChat(userJid: String?, status: Boolean, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#chat #ArchiveUnArchiveChat jid => $userJid")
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
            FlyXMPP.sendStanza(IQCarbons.Enable())
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    override fun setFavouriteMessage(messageId: String?, toUser: String?, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#chat#group setFavouriteMessage for messageId: $messageId")
        try {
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
                    val groupResult = stanza as ResponseIQGroup
                    LogMessage.d(TAG, "#group#profile setGroupInfo() success")
                    groupListener?.onGroupUpdated(IQ.Type.error == groupResult.type, groupResult.from.toString(), groupResult.result)
                    listener.onSuccess("success")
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
            connection.addAsyncStanzaListener(
                { stanza ->
                    try {
                        var presence :Presence=stanza as Presence
                        val presenceJid: String = presence.from.toString()
                        if (XmppUtils.getJidWithoutResource(presenceJid) != connection.user?.asBareJid()
                                .toString()
                        ) {
                            var groupId: String? = null
                            if (!XmppUtils.getGroupJid(presenceJid).isNullOrEmpty()) {
                                groupId = XmppUtils.getGroupJid(presenceJid)
                            }
                            if (presence.type == Presence.Type.subscribe
                            ) {
                                LogMessage.i(
                                    TAG, "#roster#presence handlePresence() " + presence.from
                                            + " packet with type: subscribe"
                                )
                                rosterListener?.rosterListener(false, presence.from.toString())
                            }
                            if (presence.type == Presence.Type.subscribed
                            ) {
                                LogMessage.i(
                                    TAG, "#roster#presence handlePresence() "
                                            + presence.from + " packet with type: subscribed"
                                )
                                rosterListener?.rosterListener(false, presence.from.toString())
                            }
                            if (presence.type == Presence.Type.unsubscribe
                            ) {
                                LogMessage.i(
                                    TAG, "#roster#presence handlePresence() "
                                            + presence.from + " packet with type: unsubscribe"
                                )
                                rosterListener?.rosterListener(false, presence.from.toString())
                            }
                            if (presence.isAvailable) {
                                LogMessage.i(
                                    TAG, "#presence#roster handlePresence() "
                                            + presence.from + " packet with type: Available"
                                )
                                val from: String = presence.from.toString()
                                val profileDetails = XmppUtils.parseProfileDetails(from)
                                rosterListener?.onIsOnline(
                                    false,
                                    profileDetails.jid, true
                                )
                                if (!groupId.isNullOrEmpty()) {
                                    rosterListener?.onLastSeen(
                                        false, profileDetails.jid,
                                        "online"
                                    )
                                }
                            }
                            if (presence.type === Presence.Type.unavailable) {
                                LogMessage.i(
                                    TAG, "#presence#roster handlePresence() "
                                            + presence.from + " packet with type: unAvailable"
                                )
                                val from: String = presence.from.toString()
                                val profileDetails = XmppUtils.parseProfileDetails(from)
                                // Last seen time comes from the delayed delivery stamp of the presence
                                val strMillis: Long = DelayInformation.from(presence)?.stamp?.time ?: 0L
                                rosterListener?.onIsOnline(
                                    false,
                                    profileDetails.jid, true
                                )
                                rosterListener?.onLastSeen(
                                    false, profileDetails.jid,
                                    strMillis.toString()
                                )
                            }
                            if (presence.type === Presence.Type.error && !presence.from
                                    .toString().contains("admin")
                            ) {
                                LogMessage.i(
                                    TAG, "#presence#roster " +
                                            "handlePresence() " + presence.from
                                            + " packet with type: Error"
                                )
                                if (!groupId.isNullOrEmpty()) {
                                    groupCallListener?.isOnGoingCall(
                                        presence.type === Presence.Type.error,
                                        groupId
                                    )
                                }
                            }
                        } else {
                            LogMessage.e(TAG, "Presence from JID:$presenceJid - Presence Own" +
                                    " JID:${XmppUtils.getJidWithoutResource(presenceJid)}")
                        }
                    } catch (e: Exception) {
                        LogMessage.e(TAG, e)
                    }
                }, acceptPacketFilter)
    }

    override fun setupXMPPMessageListener(connection: XMPPTCPConnection) {
        try {
            val acceptPacketFilter = StanzaTypeFilter(Message::class.java)
            connection.addSyncStanzaListener(
                { stanza -> try {

                    var message:Message =stanza as Message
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
                var unblockResponse:ResponseUnblockUser =stanza as ResponseUnblockUser
                if (unblockResponse != null && unblockResponse.type != IQ.Type.error) {
                    blockedList(listener)
                } else {
                    if (listener != null) {
                        listener.onFailure(unblockResponse.stanzaId)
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
            FlyXMPP.sendIqWithResponseCallback(IQUpdateVCard(profile), object : StanzaListener {
                override fun processStanza(stanza : Stanza) {
                    try {
                        val dbf = DocumentBuilderFactory.newInstance()
                        val db = dbf.newDocumentBuilder()
                        val parseThis = InputSource()
                        parseThis.characterStream = StringReader(stanza.toXML("vcard-temp").toString())
                        val doc = db.parse(parseThis)

                        val iq = doc.getElementsByTagName("iq").item(0) as Element
                        rosterListener?.onProfileListener("result".equals(iq.getAttribute("type"), ignoreCase = true))

                        if ("result".equals(iq.getAttribute("type"), ignoreCase = true)) {
                            listener?.onSuccess()
                        } else {
                            listener?.onFailure("Server failure")
                        }

                    } catch (e: IOException) {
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
            FlyXMPP.sendIqWithResponseCallback(IQUnFavouriteMessage(messageId, toUser),
                UnFavouriteMessageListener(this,listener))
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    override fun getServerTime() {
        // Intentionally does nothing
    }

    override fun setBroadcastListener(broadcastListener: BroadcastListener?) {
        this.broadcastListener= broadcastListener
    }

    override fun setCallListener(callListener:CallListener?) {
        this.callListener = callListener
    }

    override fun setGroupCallListener(groupCallListener: GroupCallListener?) {
        this.groupCallListener = groupCallListener
    }

    override fun setGroupListener(groupListener: GroupListener?) {
        this.groupListener = groupListener
    }

    override fun setLoginListener(loginListener: com.zalderio.xmpp.chat.listener.LoginListener?) {
        this.loginListener = loginListener
    }

    override fun setMessageListener(messageListener: MessageListener?) {
        this.messageListener = messageListener
    }

    override fun setRosterListener(rosterListener: RosterCallbackListener?) {
        this.rosterListener = rosterListener
    }

    override fun setTimeOffsetListener(timeOffsetListener: TimeOffsetListener?) {
        this.timeOffsetListener = timeOffsetListener
    }

    override fun setTypingStatusListener(typingStatusListener: TypingStatusListener?) {
        this.typingStatusListener = typingStatusListener
    }

    inner class BlockListListener : StanzaListener {
        override fun processStanza(stanza: Stanza) {
            try {
                if (stanza is ResponseBlockUser || stanza is ResponseUnblockUser) {
                    val jid1 = stanza.from.toString()
                    val jid2 = stanza.to.toString()
                    if (XmppUtils.getJidWithoutResource(jid1) == XmppUtils.getJidWithoutResource(jid2)) {
                        blockedList(null)
                    }
                }
                Log.e(TAG, "processStanza: " + FlyUtils.getGSONInstance().toJson(stanza))
            } catch (e: Exception) {
                LogMessage.e(TAG, e)
            }
        }
    }

    companion object

    inner class LoginListener : StanzaListener {
        override  fun processStanza(stanza: Stanza) {
            LogMessage.d(TAG, "LoginListener: " + FlyUtils.getGSONInstance().toJson(stanza))
            loginListener?.onUserSessionExists()
        }
    }

    inner class VCardIQListener :StanzaListener{
        override fun processStanza(stanza: Stanza) {
            var jid: String? = stanza.from.toString()
            val jsonString: String? = XmppUtils.parseResult(stanza.toXML("vcard-temp").toString())
            if (jsonString != null && jsonString.isNotEmpty()) {
                Log.d("TAG", "ResultLog: $jsonString")
                val contact: Contact = FlyUtils.getGSONInstance().fromJson(jsonString, Contact::class.java)
                Log.d("TAG", "VCardIQListener: " + FlyUtils.getGSONInstance().toJson(stanza))
                contact.jid = jid
            }
        }
    }
}

package com.zalderio.xmpp

import android.util.Log

import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.call.CallProvider
import com.zalderio.xmpp.chat.iqfilter.BlockContactListener
import com.zalderio.xmpp.chat.iqfilter.LoginFilter
import com.zalderio.xmpp.chat.iqfilter.UnblockContactListener
import com.zalderio.xmpp.chat.iqfilter.VcardIQFilter
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUser
import com.zalderio.xmpp.chat.iqresponse.ResponseUnblockUser
import com.zalderio.xmpp.chat.iqs.IQAddParticipants
import com.zalderio.xmpp.chat.iqs.IQArchivedChats
import com.zalderio.xmpp.chat.iqs.IQArchivedSettingsStatus
import com.zalderio.xmpp.chat.iqs.IQBlockContact
import com.zalderio.xmpp.chat.iqs.IQBlockList
import com.zalderio.xmpp.chat.iqs.IQBlockedUsers
import com.zalderio.xmpp.chat.iqs.IQWebPassword
import com.zalderio.xmpp.chat.models.ConnectionSettings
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
import com.zalderio.xmpp.chat.utils.XmppUtils

import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.SASLAuthentication
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jxmpp.stringprep.XmppStringprepException

/**
 * XMPP connection controller. Sending/receiving packet helper
 *
 * @constructor Default constructor of XMPPController class
 */
internal class XMPPController : IXMPPController {

    private var loginListener: com.zalderio.xmpp.chat.listener.LoginListener? = null

    /**
     * This provides the implementation to add group members while creating and updating a group.
     *
     * @param groupJid The JID of the group.
     * @param listener The response listener.
     */
    override fun addParticipants(groupJid: String, groupName: String, participants: List<String>, listener: StanzaResponseListener) {
        LogMessage.l(TAG, "#group addParticipants IQ called groupJid => $groupJid")
        try {
            FlyXMPP.sendIqWithResponseCallback(IQAddParticipants(groupJid, groupName, participants)) {

                if (it is IQ) {
                    val type = it.type
                    if (type == IQ.Type.result) {
                        LogMessage.d(TAG, "#group addParticipants IQ response success")
                        listener.onSuccess(groupJid)
                    } else {
                        LogMessage.d(TAG, "#group addParticipants IQ response failure groupJid => $groupJid")
                        listener.onFailure(FlyCommons.getString(R.string.empty_string))
                    }

                }
            }
        } catch (notConnectedException: SmackException.NotConnectedException) {
            LogMessage.d(TAG, "#group addParticipants IQ response failure groupJid => $groupJid")
            LogMessage.d(TAG, notConnectedException.message!!)
            listener.onFailure(notConnectedException.localizedMessage!!)
        } catch (interruptedException: InterruptedException) {
            LogMessage.d(TAG, "#group addParticipants IQ response failure groupJid => $groupJid")
            listener.onFailure(interruptedException.localizedMessage!!)
            LogMessage.d(TAG, interruptedException.message!!)
            listener.onFailure(interruptedException.localizedMessage!!)
        }
    }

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
        ProviderManager.addExtensionProvider("event", "http://jabber.org/protocol/pubsub#event", ParticipantsProvider())
        ProviderManager.addIQProvider("query", "jabber:iq:mixgroupchat", GroupChatProvider())
        ProviderManager.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates", GroupComposingProvider())
        ProviderManager.addExtensionProvider("gone", "http://jabber.org/protocol/chatstates", GroupComposingProvider())
        ProviderManager.addIQProvider("query", "jabber:iq:mod_broadcast", ProviderBroadcasts())
        ProviderManager.addIQProvider("query", "jabber:iq:user_activities", LoginProvider())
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
        ProviderManager.addExtensionProvider("call", "urn:xmpp:call", CallProvider())
        ProviderManager.addExtensionProvider("mediacall", "urn:xmpp:call", GroupCallProvider())
    }

    /**
     * To get Archived Chats List .
     *
     * @param listener The response listener.
     */
    override fun archivedList(listener: StanzaResponseListener?) {
        LogMessage.d(TAG, "Archived Chats List IQ ")
        try {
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
            FlyXMPP.sendIqWithResponseCallback(IQBlockContact(jid)) {
                if (it is IQ) {
                    if (IQ.Type.result == it.type) {
                        listener?.onSuccess(it)
                        val userId = XmppUtils.getJidWithoutResource(it.to.toString())

                        if (AppConnectionMediator.instance().userJid == userId) {
                            blockedList(null)
                        }
                    } else {
                        listener?.onFailure(FlyCommons.getString(R.string.xmpp_error))
                    }
                }
            }
        } catch (e: SmackException.NotConnectedException) {
            listener?.onFailure(e.message!!)
            LogMessage.d(TAG, e.message!!)
        } catch (e: InterruptedException) {
            listener?.onFailure(e.message!!)
            LogMessage.d(TAG, e.message!!)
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
            FlyXMPP.sendIqWithResponseCallback(IQBlockedUsers(), BlockedMeListResponseListener(this, listener))
        } catch (exception: Exception) {
            LogMessage.e(TAG, exception)
            listener?.onFailure(exception.message!!)
        }
    }

    /** Update account's web password with an IQ request **/

    override fun changeWebPassword(newWebPassword: String?) {
        try {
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
        LogMessage.d(TAG, "configureSettings() ->$settings")
        val config = XMPPTCPConnectionConfiguration.builder()
        try {
            config.setResource(settings.xmppResource)
            config.setXmppDomain(settings.xmppDomain)
            config.setHost(settings.xmppHost)
            config.setHostAddress(settings.xmppHostAddress)
            config.setPort(settings.xmppPort)
            config.setSecurityMode(ConnectionConfiguration.SecurityMode.required)
            if (FlyCommons.isDebugEnabled) {
                config.enableDefaultDebugger()
            }
            config.setSendPresence(false)
            config.setUsernameAndPassword(settings.userName ?: "", settings.password ?: "")
            SASLAuthentication.unBlacklistSASLMechanism("DIGEST-MD5")
            SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1")
            addProviders()
            val connection = XMPPTCPConnection(config.build())
            connection.setUseStreamManagement(true)
            connection.setUseStreamManagementResumption(true)
            connection.addAsyncStanzaListener(VCardIQListener(), VcardIQFilter())
            connection.addAsyncStanzaListener(LoginListener(), LoginFilter())
            connection.addAsyncStanzaListener(BlockListListener(), BlockContactListener())
            connection.addAsyncStanzaListener(BlockListListener(), UnblockContactListener())
            return connection
        } catch (exception: XmppStringprepException) {
            LogMessage.e(TAG, exception)
            return null
        }

    }

    /**
     * Parses the VCard details of the Contact from the response
     */
    internal inner class VCardIQListener : StanzaListener {
        override fun processStanza(stanza: Stanza) {
            val jid = stanza.from.toString()
            val result = XmppUtils.parseResult(stanza.toXML("vcard-temp").toString())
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
        override fun processStanza(stanza: Stanza) {
            try {
                if (stanza is ResponseBlockUser || stanza is ResponseUnblockUser) {
                    val userId = XmppUtils.getJidWithoutResource(stanza.from.toString())
                    if (userId == XmppUtils.getJidWithoutResource(stanza.to.toString())) {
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
        override fun processStanza(stanza: Stanza) {
            LogMessage.l(TAG, "LoginListener: " + FlyUtils.getGSONInstance().toJson(stanza))
            if (null != loginListener) {
                loginListener!!.onUserSessionExists()
            }
        }
    }
}

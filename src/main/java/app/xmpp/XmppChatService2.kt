/*
 * Implements XmppChatService on top of Smack. It builds the TCP connection, fills Smack's global
 * provider table, and turns each service call into an outgoing IQ or message stanza. Most methods
 * hand their stanza to the XmppConnections helpers together with a per-request listener or
 * callback that receives the reply. Failures raised while sending are logged and, in some methods
 * only, reported to the caller's callback. A set of ChatEventsManager fields is filled through the
 * single-argument overrides and read later by listeners in this class. For example,
 * broadcastListener receives every broadcast reply and composingListener gates handleComposing.
 * createConnection calls registerProviders each time it builds a connection, so the parsers are
 * registered before that connection reads any stanza.
 */
package app.xmpp

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.putErrorMessage
import app.chat.ArchiveChatRequest
import com.talvotra.api.ChatEventsManager
import my.beeline.hub.feature.messenger.data.ChatEvent
import app.chat.GroupsCallback
import app.chat.GroupMembersCallback
import app.chat.GroupProfileCoroutine.GroupProfileCallback
import app.chat.GroupInfoCallback
import app.chat.RosterCallback
import app.contacts2.ArchiveCallback
import app.auth.session.RequestHandler
import app.registry.BlockCallback
import app.chat3.ClearMessagesCallback
import app.chat3.DeleteMessagesCallback
import app.chat3.FavouriteMessageCallback
import app.chat3.RecallMessagesCallback
import app.chat3.RecallMessageCallback
import app.chat3.UnFavouriteMessageCallback
import app.chat3.ProfileSaveCallback
import app.ui.actions.ActionRunner
import com.zalderio.xmpp.chat.models.ConnectionSettings
import com.zalderio.xmpp.chat.providers.*
import com.zalderio.xmpp.chat.ChatContentExtension
import com.zalderio.xmpp.chat.StatusExtension
import com.zalderio.xmpp.chat.iqfilter.LoginFilter
import com.zalderio.xmpp.chat.iqfilter.VcardIQFilter
import com.zalderio.xmpp.chat.iqs.IQAddParticipantSeenMessage
import com.zalderio.xmpp.chat.iqs.IQBlockList
import com.zalderio.xmpp.chat.iqs.IQBroadcast
import com.zalderio.xmpp.chat.iqs.IQGetRoster
import com.zalderio.xmpp.chat.iqs.IQGroupComposing
import com.zalderio.xmpp.chat.iqs.IQUnFavouriteMessage
import com.zalderio.xmpp.chat.iqs.IQUpdateBroadcasts
import com.zalderio.xmpp.chat.iqs.IQUpdateVCard
import com.zalderio.flycommons.FlyUtils
import org.jivesoftware.smackx.carbons.packet.Carbon
import chat.iq.*
import org.jxmpp.jid.impl.JidCreate
import xmpp.call.CallProvider
import xmpp.util.XmppUtils
import com.zalderio.xmpp.chat.iqresponse.*
import com.zalderio.flycommons.ChatState
import com.talvotra.utils.CommonUtils
import com.zalderio.flycommons.LogTags
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.chat.models.Broadcast
import com.zalderio.xmpp.chat.models.Participant
import com.zalderio.xmpp.chat.models.Profile
import android.content.Intent
import android.util.Log
import java.util.Random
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
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.json.JSONException
import org.jxmpp.stringprep.XmppStringprepException

/**
 * Methods to communicate with the server related to Messaging & Connection.
 *
 */


class XmppChatService2 : XmppChatService {

    /**
     * These fields are filled by the single-argument overrides further down, each of which stores
     * its argument into one of them. Of those read in this class, composingListener, loginListener
     * and broadcastListener act as switches: a null value suppresses the matching broadcast or
     * reply report.
     */
    var messageListener: ChatEventsManager? = null
    var groupListener: ChatEventsManager? = null
    var composingListener: ChatEventsManager? = null
    var receiptListener: ChatEventsManager? = null
    var broadcastListener: ChatEventsManager? = null
    var loginListener: ChatEventsManager? = null
    var presenceListener: ChatEventsManager? = null

    /**
     * One Random instance feeds every nextStanzaId call, including calls made from listener
     * threads and from the synchronized senders.
     */
    val random = Random()

    companion object {

        /**
         * IQProviders are registered for specific IQ elements.
         *
         */
        @JvmStatic
        fun registerProviders() {

            // ProviderManager is process-wide in Smack, so these registrations apply to every
            // connection, not only the one createConnection is building. Each entry maps an
            // element name plus namespace to the parser Smack uses when that child element
            // arrives.
            ProviderManager.addIQProvider("query", "jabber:iq:roster", RosterProvider())
            ProviderManager.addIQProvider("vCard", "vcard-temp", GetVCardProvider())
            ProviderManager.addIQProvider(
                "query",
                "jabber:iq:contactsync",
                ResultProvider()
            )

            // Extension providers parse child elements inside messages and presences, while IQ
            // providers parse the child of an IQ. The many receipt kinds here share
            // urn:xmpp:receipts and are told apart only by element name.
            ProviderManager.addExtensionProvider(
                "acknowledge",
                "urn:xmpp:receipts",
                AcknowledgeProvider()
            )
            ProviderManager.addExtensionProvider(
                "delivered",
                "urn:xmpp:receipts",
                DeliveredProvider()
            )
            ProviderManager.addExtensionProvider(
                "seen",
                "urn:xmpp:receipts",
                SeenProvider()
            )
            ProviderManager.addExtensionProvider(
                "timestamp",
                "urn:xmpp:messagetime",
                TimeStampProvider()
            )
            ProviderManager.addExtensionProvider(
                "logout",
                "urn:xmpp:receipts",
                LogOutProvider()
            )
            ProviderManager.addExtensionProvider(
                "groupdelete",
                "urn:xmpp:receipts",
                DeleteGroupProvider()
            )
            ProviderManager.addExtensionProvider(
                "user_deleted",
                "jabber:iq:user_activities",
                UserDeletedProvider()
            )

            ProviderManager.addIQProvider(
                "client-join", "urn:xmpp:mix:pam:0", AddGroupOwnerProvider()
            )
            ProviderManager.addExtensionProvider(
                "event", "http://jabber.org/protocol/pubsub#event",
                ParticipantsProvider()
            )
            // The element name query is registered under several namespaces (roster, contactsync,
            // mixgroupchat, mod_broadcast, user_activities and blocking). These do not collide,
            // because Smack keys each provider by name and namespace together.
            ProviderManager.addIQProvider(
                "query",
                "jabber:iq:mixgroupchat", GroupChatProvider()
            )
            // Both composing and gone chat states are parsed by the same GroupComposingProvider, so
            // handleComposing receives either kind through one extension type.
            ProviderManager.addExtensionProvider(
                "composing",
                "http://jabber.org/protocol/chatstates", GroupComposingProvider()
            )
            ProviderManager.addExtensionProvider(
                "gone",
                "http://jabber.org/protocol/chatstates", GroupComposingProvider()
            )
            ProviderManager.addIQProvider(
                "query",
                "jabber:iq:mod_broadcast", ProviderBroadcasts()
            )
            ProviderManager.addIQProvider(
                "query",
                "jabber:iq:user_activities", LoginProvider()
            )

            // These parse the sent and received wrappers of urn:xmpp:carbons:2, the namespace of
            // the message copies that disconnect() asks the server to enable.
            ProviderManager.addExtensionProvider("sent", "urn:xmpp:carbons:2", CarbonSentProvider())
            ProviderManager.addExtensionProvider("received", "urn:xmpp:carbons:2", CarbonReceivedProvider())


            ProviderManager.addExtensionProvider("messageclear",
                "urn:xmpp:receipts",
                ClearOrDeleteMessageProvider())
            ProviderManager.addExtensionProvider("chatcontent", "urn:xmpp:content", ChatContentProvider())

            ProviderManager.addExtensionProvider("mix", "urn:xmpp:mix:core:0", GroupMixProvider())

            ProviderManager.addIQProvider(
                "block", "urn:xmpp:blocking",
                BlockProvider()
            )
            ProviderManager.addIQProvider(
                "unblock", "urn:xmpp:blocking",
                UnblockProvider()
            )
            ProviderManager.addIQProvider(
                "blocklist", "urn:xmpp:blocking",
                BlockListProvider()
            )
            ProviderManager.addIQProvider(
                "query",
                "urn:xmpp:blocking",
                BlockedUserListProvider()
            )
            ProviderManager.addExtensionProvider(
                "userblocked",
                "urn:xmpp:receipts",
                BlockUnblockMessageProvider()
            )
            ProviderManager.addIQProvider(
                "unblock", "urn:xmpp:blocking",
                UnblockProvider()
            )

            // Recall, favourite, user_settings, update_unread_count and archive all share
            // urn:xmpp:receipts with the receipts above, so adding another element in that
            // namespace needs a new name to avoid replacing one of these parsers.
            ProviderManager.addExtensionProvider("recall", "urn:xmpp:receipts", RecallProvider())
            ProviderManager.addExtensionProvider("favourite", "urn:xmpp:receipts", FavouriteProvider())
            ProviderManager.addExtensionProvider("user_settings", "urn:xmpp:receipts", ArchivedSettingsProvider())
            ProviderManager.addExtensionProvider("update_unread_count", "urn:xmpp:receipts", UpdateUnreadCountProvider())
            ProviderManager.addExtensionProvider("archive", "urn:xmpp:receipts", ArchiveUnArchiveProvider())
            // Registered after LoginProvider for the same element and namespace, and is
            // itself replaced by ArchivedChatsProvider on the next call, which becomes the
            // parser for these IQs.
            ProviderManager.addIQProvider(
                "query",
                "jabber:iq:user_activities",
                ArchivedSettingsStatusProvider()
            )
            ProviderManager.addIQProvider(
                "query",
                "jabber:iq:user_activities",
                ArchivedChatsProvider()
            )
            ProviderManager.addExtensionProvider("admin_block", "urn:xmpp:receipts", AdminBlockedStatusProvider())
            // Call and mediacall share urn:xmpp:call and are routed to different providers only by
            // their element name.
            ProviderManager.addExtensionProvider("call", "urn:xmpp:call", CallProvider())
            ProviderManager.addExtensionProvider("mediacall", "urn:xmpp:call", GroupCallProvider())



        }
    }


    override fun setTcpConnection(connection: XMPPTCPConnection) {
        val packetFilter = StanzaTypeFilter(Presence::class.java)
        // Presence stanzas go to an asynchronous listener, so Smack may run PresenceListener on
        // its own executor thread. It can run in parallel with other async listeners, with no
        // ordering guarantee relative to them.
        connection.addAsyncStanzaListener(PresenceListener(this, connection), packetFilter)
    }

    override fun setConnection(connection: XMPPTCPConnection) {
        try {
            // Register MessageListener-------------------------//
            val appPacketFilter = StanzaTypeFilter(Message::class.java)
            // Messages use a synchronous listener, which Smack invokes one stanza at a time in
            // order of arrival, so MessageStanzaHandler sees messages in the order the server sent
            // them.
            connection.addSyncStanzaListener(MessageStanzaHandler(this, connection), appPacketFilter)
        }
        catch (e: Exception){
            // Registration failures are only logged, so the caller cannot tell whether message
            // handling was attached to the connection.
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }
    }

    /**
     * Builds a stanza id from a random six-digit number and the current time.
     */
    fun nextStanzaId(): String {
        // random.nextInt(900000) returns 0..899999, and adding 100000 gives 100000..999999, always
        // six digits. For example, 42 becomes 100042, and with a clock of 1234567890123 ms the id
        // is "1001421234567890123". The leading "" turns + into string concatenation rather than
        // numeric addition.
        return "" + (random.nextInt(900000) + 100000) + System.currentTimeMillis()
    }

    /**
     * Broadcasts the chat state carried by the message's chatstates extension.
     */
    fun handleComposing(message: Message?) {
        // message!! throws NullPointerException for a null message even though the parameter type
        // allows null. Nothing in this method catches it.
        val extension: ExtensionElement? = message!!.getExtension("http://jabber.org/protocol/chatstates")
        // The cast throws when the chatstates extension is missing or of another class, and that
        // exception also goes straight to the caller.
        val composing = extension as ResponseComposing
        // composingListener is only a switch here: it is never called, and the update goes out as
        // a broadcast intent instead.
        if (composingListener != null) {
            val groupId = composing.groupId
            val groupUserJid = message.from.toString()
            val type = composing.type
            // ChatState.map translates the raw type string. An unknown value throws
            // IllegalArgumentException before the intent is built, so nothing is broadcast for it.
            val chatState = ChatState.map[type] ?: throw IllegalArgumentException("invalid value : $type")
            val intent = Intent("com.zalderio.compose.result")
            // The "username" extra carries the group id and the "group_id" extra carries the
            // sender jid; receivers of "com.zalderio.compose.result" read these keys as they are
            // filled here.
            intent.putExtra("username", groupId)
            intent.putExtra("group_id", groupUserJid)
            // The state is sent in its toString form rather than as the raw type text read from
            // the extension.
            intent.putExtra("Composing", chatState.toString())
            ChatEventsManager.broadcastIntent(intent)
        }
    }


    /**
     * Create a new XMPPTCPConnection to an XMPP server.
     *
     * @param settings The interface for connection details to the XMPP server.
     * @return XMPPTCPConnection
     */
    override fun createConnection(settings: ConnectionSettings): XMPPTCPConnection? {
        LogMessage.d(FlyExtensions.getTAG(this), "configureSettings() ->$settings")
        val builder = XMPPTCPConnectionConfiguration.builder()
        // Only XmppStringprepException, raised when the domain or resource is not a valid XMPP
        // address part, is caught and turned into a null result. Any other failure from the
        // builder or the SASL calls propagates to the caller.
        return try {
            builder.setResource(settings.xmppResource)
            builder.setXmppDomain(settings.xmppDomain)
            builder.setHost(settings.xmppHost)
            builder.setHostAddress(null)
            builder.setPort(settings.xmppPort)
            // With SecurityMode.required the connection fails rather than continuing unencrypted
            // when the server does not offer TLS.
            builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required)
            // Disabling sendPresence means login does not announce the user as available
            // automatically, so any initial presence has to be sent explicitly.
            builder.setSendPresence(false)
            // A null password is replaced by an empty string, so the builder always receives a
            // non-null credential.
            builder.setUsernameAndPassword(settings.userName, settings.password?: "")
            // Smack keeps the SASL blacklist in static state. Allowing DIGEST-MD5 and excluding
            // SCRAM-SHA-1 therefore changes mechanism selection for every connection in the
            // process, not just this one.
            SASLAuthentication.unBlacklistSASLMechanism("DIGEST-MD5")
            SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1")
            // Calling it on each new connection re-registers fresh parser instances of the same
            // classes, replacing the previous entries for each element and namespace.
            registerProviders()
            XMPPTCPConnection(builder.build()).apply {
                     // Stream management lets the server track acknowledged stanzas. Resumption
                     // lets a dropped session continue with that state instead of starting a new
                     // one.
                     setUseStreamManagement(true)
                    setUseStreamManagementResumption(true)
                // These listeners are attached to the new instance before it is returned, so they
                // are in place before any connect or login on it.
                addAsyncStanzaListener(
                    VCardResultListener(),
                    VcardIQFilter()
                )
                addAsyncStanzaListener(LoginStanzaListener(), LoginFilter())
                // Two separate BlockListRefresher instances are added, one per filter, so block
                // results and unblock results both reach processStanza. The class keeps no fields,
                // so the instances behave identically.
                addAsyncStanzaListener(BlockListRefresher(), com.zalderio.xmpp.chat.iqfilter.BlockContactListener())
                addAsyncStanzaListener(BlockListRefresher(), com.zalderio.xmpp.chat.iqfilter.UnblockContactListener())
            }
        } catch (e: XmppStringprepException) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
            null
        }
    }

    /**
     * Requests the roster; the result is handled by RosterListener.
     * @see RosterListener
     */
    override fun setListener(loginListener: RosterCallback?) {
        LogMessage.w(FlyExtensions.getTAG(this), "#chat#group getRoster listener: $loginListener")
        try {
            val connection = XmppConnections.instance
            val packetFilter = IQGetRoster()
            packetFilter.type = IQ.Type.get
            // The roster request is asynchronous: this method returns once the IQ is handed off.
            // loginListener hears the outcome through RosterListener, or through onFailure below
            // if sending itself throws.
            XmppConnections.sendIqAsync(packetFilter,
                RosterListener(
                    this,
                    loginListener
                )
            )

        } catch (e: Exception) {
            // A missing localizedMessage is passed to the callback as an empty string.
            loginListener?.onFailure(e.localizedMessage ?: "")
            LogMessage.e(
                FlyExtensions.getTAG(this),
                e
            )

        }

    }

    /**
     * Requests the blocked list; the result is handled by BlockedListListener.
     * @see BlockedListListener
     */
    override fun reconnect() {
        LogMessage.d(FlyExtensions.getTAG(this), "Blocked List IQ ")
        try {
            // A get IQ for the block list; BlockListListener receives the reply.
            // BlockListRefresher also calls this method after block and unblock results, so the
            // list is requested again after each such change.
            val packetFilter = IQBlockList()
            packetFilter.type = IQ.Type.get
            XmppConnections.sendIqAsync(packetFilter,
                BlockedListListener(this))
        } catch (e: Exception) {
            // Sending failures are only logged, since this method has no callback to report them
            // to.
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    override fun disconnect() {
        try {
            // Carbon.Enable is Smack's request to turn on message carbons, so copies of this
            // account's messages on other resources are delivered in the sent and received
            // wrappers registered above. The request is sent with XmppConnections.sendIq and no
            // listener.
            val packetFilter: IQ = Carbon.Enable()
            packetFilter.type = IQ.Type.set
            XmppConnections.sendIq(packetFilter)
        } catch (e: Exception) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    override fun unarchiveChat(_unarchiveListener: ChatEventsManager?) {
        presenceListener = _unarchiveListener
    }

    override fun deleteGroup(userJid: String) {
        try {
            // A set IQ with a query child in jabber:iq:user_activities, carrying only the user
            // name that CommonUtils.getUserName extracts from userJid. No listener is attached, so
            // any reply is not seen by this method.
            val packetFilter = SimpleQueryIQ(
                "query",
                "jabber:iq:user_activities"
            )
            packetFilter.type = IQ.Type.set
            packetFilter.userName = CommonUtils.getUserName(userJid)
            XmppConnections.sendIq(packetFilter)
        } catch (e: SmackException.NotConnectedException) {
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        } catch (e: InterruptedException) {
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        }

    }

    override fun deleteRecent(deleteListener: ChatEventsManager?) {
        // Stored as loginListener, which LoginStanzaListener checks before broadcasting its
        // intent. Passing null stops that broadcast.
        loginListener = deleteListener
    }

    override fun archiveChat(listener: ChatEventsManager?) {
        receiptListener = listener
    }


    override fun pinRecent(_pinListener: ChatEventsManager?) {
        // Stored as composingListener, which handleComposing checks before broadcasting a chat
        // state.
        composingListener = _pinListener
    }

    override fun unpinRecent(_pinListener: ChatEventsManager?) {
        groupListener = _pinListener
    }

    override fun archiveRecent(_unarchiveListener: ChatEventsManager?) {
        messageListener = _unarchiveListener
    }

    override fun unarchiveRecent(_unarchiveListener: ChatEventsManager?) {
        // Unused Functionality
    }

    override fun clearRecent(_unarchiveListener: ChatEventsManager?) {
        // Stored as broadcastListener, which receives the broadcast list, rename, delete and
        // create replies handled below. Passing null makes those replies be dropped.
        broadcastListener = _unarchiveListener
    }

    /**
     * Block contact
     * @param jid   Blocked Contact's UserJID
     * @param blockCallback Callback to get result of Block Contact
     */
    override fun sendProfileUpdate(jid: String, blockCallback: BlockCallback) {
        LogMessage.d(FlyExtensions.getTAG(this), "Block Contact IQ : Jid => $jid ")
        try {
            val blockUserIQ = BlockUserIQ(jid)
            // The block IQ for jid is sent asynchronously, and BlockContactListener gets the jid
            // and blockCallback to report the server's answer.
            XmppConnections.sendIqAsync(blockUserIQ,
                BlockContactListener(this, jid, blockCallback))
        } catch (e: SmackException.NotConnectedException) {
            // Connection loss and interruption reach blockCallback.onError, with an empty string
            // when there is no message. Any other exception is only logged, so the callback never
            // hears about it.
            blockCallback.onError(e.message ?: "")
            LogMessage.d(FlyExtensions.getTAG(this), e.message ?: "")
        } catch (e: InterruptedException) {
            blockCallback.onError(e.message ?: "")
            LogMessage.d(FlyExtensions.getTAG(this), e.message ?: "")
        } catch (e: Exception) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    override fun sendPrivacy(
        username: String, status: Boolean,
        archiveCallback: ArchiveCallback?
    ) {
        LogMessage.w(FlyExtensions.getTAG(this), "#profile getProfile for: $username")
        try {
            Roster.getInstanceFor(XmppConnections.connection).subscriptionMode
            // A vCard get IQ addressed to username. If the jid cannot be parsed, the stack trace
            // is printed, to stays unset, and the IQ is still sent.
            val packetFilter: ProfileVCardIQ = ProfileVCardIQ(
                "vCard",
                "vcard-temp"
            )
            packetFilter.type = IQ.Type.get
            try {
                packetFilter.to = JidCreate.from(username)
            } catch (e: XmppStringprepException) {
                e.printStackTrace()
            }

            // ProfileListener receives the reply together with username, status and
            // archiveCallback.
            XmppConnections.sendIqAsync(packetFilter,
                ProfileListener(this, username, status, archiveCallback))
        } catch (e: Exception) {
            archiveCallback?.onFailure(e.localizedMessage!!)
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    override fun updateProfile(profile: Profile, saveResponseListener: ProfileSaveCallback) {
        try {

            // IQUpdateVCard is built from the whole Profile and sent as a set.
            // VcardResponseListener reports the reply to saveResponseListener.
            val packetFilter = IQUpdateVCard(profile)
            packetFilter.type = IQ.Type.set
            XmppConnections.sendIqAsync(packetFilter,
                VcardResponseListener(this, saveResponseListener))
        } catch (e: Exception) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
            // Send failures reach the callback through onErrorOccured, with an empty string when
            // the exception carries no localized message.
            saveResponseListener.onErrorOccured(e.localizedMessage ?: "")
        }

    }


    /**
     * Sends a chat message carrying a chat content extension.
     *
     * @param address     address.
     * @param userName    userName.
     * @param profileUrl  profileUrl.
     * @param statusText  statusText.
     * @param createdTime createdTime.
     */
    @Synchronized
    override fun sendGroupCreation(
        address: String?,
        userName: String,
        profileUrl: String,
        statusText: String,
        createdTime: String
    ) {
        // @Synchronized serializes calls on this instance. The stanza is addressed to createdTime,
        // used as the full jid, and the other arguments fill the ChatContentExtension by position.
        // For example, profileUrl becomes content and userName becomes removedMembers, so callers
        // must pass values in this slot order.
        try {
            val fullJid = createdTime
            val stanzaBuilder = StanzaBuilder.buildMessage(nextStanzaId())
            stanzaBuilder.setLanguage("en")
            stanzaBuilder.ofType(Message.Type.chat)
            stanzaBuilder.to(JidCreate.from(fullJid))
            val composingElement = ChatContentExtension()
            composingElement.content = profileUrl
            // A null address becomes an empty name on the extension.
            composingElement.name = address ?: ""
            composingElement.subject = statusText
            composingElement.removedMembers = userName
            stanzaBuilder.addExtension(composingElement)
            val stanza = stanzaBuilder.build()
            XmppConnections.sendMessage(stanza)
        } catch (e: Exception) {
            // Any failure, including an invalid jid in createdTime, is only logged; the caller
            // gets no signal.
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    /**
     * Requests the broadcast lists and passes them to the broadcast listener.
     */
    override fun clearCache() {
        try {
            XmppConnections.sendIqAsync(PlainQueryIQ(
                "query",
                "jabber:iq:mod_broadcast"
            ),
                object : StanzaListener {
                    // The reply listener runs later on a Smack thread. Inside the anonymous object
                    // this refers to the listener, so its log tag comes from the listener, not
                    // from the service.
                    override fun processStanza(stanza: Stanza) {
                        try {
                            val response = stanza as ResponseIQ
                            // The first argument is true only when the reply has IQ error type.
                            // broadcastListener is read when the reply arrives, so whichever
                            // listener is set at that moment receives it, and a null field drops
                            // it.
                            broadcastListener?.onGetBroadcastResponse(IQ.Type.error == response.type, response.broadcasts)
                        } catch (e: Exception) {
                            // A reply that is not a ResponseIQ fails the cast and is only logged.
                            LogMessage.e(FlyExtensions.getTAG(this), e)
                        }
                    }
                })
        } catch (e: Exception) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    /**
     * Sends a delivered receipt for a message.
     *
     * @param messageId messageId.
     * @param toJid    toJid.
     * @param groupId  groupId.
     */
    @Synchronized
    override fun sendTypingStatus(messageId: String ,toJid:String, groupId: String) {
        try {
            LogMessage.d(
                FlyExtensions.getTAG(this),
                "#receipt sendMessageDeliveredReceipt() messageId: $messageId"
            )
            // When the connection is down nothing is sent and nothing is raised, so the delivered
            // receipt is dropped silently. @Synchronized serializes this with the other
            // synchronized senders on this instance.
            if (XmppConnections.isConnected()) {
                val fullJid = toJid
                val stanzaBuilder = StanzaBuilder
                    .buildMessage(nextStanzaId())
                stanzaBuilder.to(JidCreate.from(fullJid))
                stanzaBuilder.ofType(Message.Type.chat)
                val ackReceiptExtension = StatusExtension("delivered", messageId, groupId)
                stanzaBuilder.addExtension(ackReceiptExtension)
                // The stanza goes to XmppConnections.sendMessageAsync with DeliveredReceiptFilter
                // keyed on messageId, and DeliveredReceiptListener gets messageId and toJid to
                // handle what the filter matches.
                val receiptFilter = DeliveredReceiptFilter(messageId)
                val messageStanza = stanzaBuilder.build()
                XmppConnections.sendMessageAsync(messageStanza, receiptFilter,
                    DeliveredReceiptListener(this, messageId, toJid))
            }
        } catch (e: Exception) {
            e.message
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    /**
     * Sends a set IQ to the given jid.
     *
     * @param chatMessageId chatMessageId
     */
    override fun sendSeenMessage(chatMessageId: String) {
        try {
            val packetFilter = RegisterNotifyIQ()
            packetFilter.type = IQ.Type.set
            // The parameter is parsed as a jid and used as the IQ's address. An invalid value
            // lands in the XmppStringprepException branch and nothing is sent.
            packetFilter.to = JidCreate.from(chatMessageId)
            XmppConnections.sendIq(packetFilter)
        } catch (e: SmackException.NotConnectedException) {
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        } catch (e: InterruptedException) {
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        } catch (e: XmppStringprepException) {
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        }

    }

    /**
     * Sends a group recall status for a message.
     *
     * @param userJid     the jid
     * @param messageId   the messageId
     * @param itemsCallback callback to release response
     */
    @Throws(JSONException::class)
    override fun sendGroupRecallStatus(userJid : String , messageId: String, itemsCallback: RecallMessagesCallback) {
        // The @Throws declaration exists because the catch block reads the message id from
        // itemsCallback.action through getJSONObjectData, which can throw JSONException. Such an
        // exception leaves the catch block, skips the error log, and reaches the caller.
        try {
            // IQGroupComposing carries userJid, the action "recall" and the message id. If userJid
            // is not a valid jid, the stack trace is printed and the IQ is still sent without a to
            // address.
            val packetFilter =
                IQGroupComposing(userJid, "recall", messageId)
            try {
                packetFilter.setTo(JidCreate.from(userJid))
            } catch (e: XmppStringprepException) {
                e.printStackTrace()
            }
            packetFilter.type = IQ.Type.set
            // GroupRecallStatusListener receives the server's answer and reports it to
            // itemsCallback.
            XmppConnections.sendIqAsync(packetFilter, GroupRecallStatusListener(this, itemsCallback))
        } catch (e: Exception) {
            e.message
            LogMessage.i(
                FlyExtensions.getTAG(itemsCallback),
                "#group sendOfflineRecallMessages() sendGroupRecallStatus success for messageId: "
                        + itemsCallback.action.getJSONObjectData("messageId", String::class.java)
            )
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    /**
     * Sends a recall receipt for a message to a single chat user.
     *
     * @param messageId  the messageId
     * @param s          the User Jid
     * @param recallCallback callback to release response
     */
    @Throws(JSONException::class)
    override fun sendRecallStatus(messageId: String, s: String, recallCallback : RecallMessageCallback) {
        // As in sendGroupRecallStatus, the catch block reads JSON from recallCallback.action, so a
        // JSONException there escapes to the caller.
        try {
            LogMessage.d(
                FlyExtensions.getTAG(this),
                "sendRecallStatusForSingleChat() for messageId: $messageId toUser: $s"
            )
            val toJid = s
            val stanzaBuilder = StanzaBuilder
                .buildMessage(nextStanzaId())
            stanzaBuilder.to(JidCreate.from(toJid))
            stanzaBuilder.ofType(Message.Type.chat)
            // The group id slot of StatusExtension is empty because this recall receipt goes to a
            // single user rather than a group.
            val ackReceiptExtension =
                StatusExtension("recall", messageId, "")
            stanzaBuilder.addExtension(ackReceiptExtension)
            // RecallReceiptFilter is keyed on messageId, and RecallStatusListener gets messageId,
            // toJid and recallCallback to handle matching replies.
            val receiptFilter = RecallReceiptFilter(messageId)
            val connection = XmppConnections.instance
            val messageStanza = stanzaBuilder.build()
            XmppConnections.sendMessageAsync(messageStanza, receiptFilter,
                RecallStatusListener(this, messageId, toJid, recallCallback))
        } catch (e: Exception) {
            e.message
            LogMessage.i(
                FlyExtensions.getTAG(recallCallback),
                "#chat sendOfflineRecallMessages sendRecallStatusForSingleChat failure for messageId: "
                        + recallCallback.action.getJSONObjectData("messageId", String::class.java)
            )
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }


    /**
     * Updates the name of a broadcast list.
     *
     * @param jid          The jid of the broadcast.
     * @param message_id   The new broadcast name.
     */
    override fun sendReadReceiptAck(jid: String, message_id: String) {
        try {
            // message_id fills the third IQUpdateBroadcasts argument under the action
            // broadcast_name_update, the same slot that sendPresence leaves null for a delete.
            XmppConnections.sendIqAsync(
                IQUpdateBroadcasts(
                    jid,
                    "broadcast_name_update",
                    message_id
                ),
                object : StanzaListener {
                    override fun processStanza(stanza: Stanza) {
                        try {
                            val response = stanza as ResponseIQ
                            // The sender reported is the reply's from address, not the jid passed
                            // in, together with the error flag and the reply's result.
                            broadcastListener?.onBroadcastUpdateResponse(
                                (IQ.Type.error == response.type),
                                response.from.toString(),
                                response.result
                            )
                        } catch (e: Exception) {
                            LogMessage.e(FlyExtensions.getTAG(this), e)
                        }
                    }
                })
        } catch (e: Exception) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    /**
     * Sends a seen receipt for a message.
     *
     * @param toUserJid          The jid of the destination user.
     */
    @Synchronized
    override fun sendBlockedUser(msgId: String, toUserJid: String, groupJid: String) {
        try {
            LogMessage.d(FlyExtensions.getTAG(this), "#receipt sendMessageReadReceipt() messageId: $msgId")
            // As with delivered receipts, nothing is sent and no error is raised while
            // disconnected.
            if (XmppConnections.isConnected()) {
                // AcknowledgeFilter keyed on msgId pairs with ReadReceiptListener, which gets
                // msgId and toUserJid. The outgoing extension is a seen status carrying groupJid.
                val receiptFilter = AcknowledgeFilter(msgId)
                val stanzaBuilder = StanzaBuilder.buildMessage(nextStanzaId())
                stanzaBuilder.to(JidCreate.from(toUserJid))
                stanzaBuilder.ofType(Message.Type.chat)
                val ackReceiptExtension = StatusExtension("seen", msgId, groupJid)
                stanzaBuilder.addExtension(ackReceiptExtension)
                val messageStanza = stanzaBuilder.build()
                XmppConnections.sendMessageAsync(messageStanza, receiptFilter,
                    ReadReceiptListener(this, msgId, toUserJid))
            }
        } catch (e: Exception) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
            e.message
        }

    }


    /**
     * Requests the profile of a group.
     *
     * @param _loginListener   the GroupProfileCallback
     */
    override fun sendStatusUpdate(groupJid: String, _loginListener: GroupProfileCallback) {
        LogMessage.d(
            FlyExtensions.getTAG(this),
            "#group #profile getGroupProfile IQ called groupJid => $groupJid"
        )
        try {
            XmppConnections.instance
            val packetFilter =
                GroupVcardIQ(groupJid, groupJid)
            XmppConnections.sendIqAsync(packetFilter,
                GroupProfileListener(this, groupJid, _loginListener))
        } catch (e: Exception) {
            // Send failures go to _loginListener.onFailure and are logged.
            _loginListener.onFailure(e.localizedMessage!!)
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    /**
     * Removes a message from favourites.
     */
    override fun sendFavouriteStatus(chatId: String, flag: String, callback: UnFavouriteMessageCallback) {
        LogMessage.d(
            FlyExtensions.getTAG(this),
            "#chat#group updateUnFavouriteMessage for messageId: $chatId"
        )
        try {
            XmppConnections.instance
            // IQUnFavouriteMessage is built from chatId and flag, and UnfavouriteResponseListener
            // reports the reply to callback. Send failures are only logged, so callback is not
            // told about them.
            XmppConnections.sendIqAsync(IQUnFavouriteMessage(
                chatId,
                flag
            ), UnfavouriteResponseListener(
                callback,
                this
            ))
        } catch (e: Exception) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    /**
     * Marks a message as favourite.
     *
     * @param messageId           The id of the message to send.
     * @param favouriteCallback  callback to release response
     */
    override fun sendFavourite(messageId: String, userJid: String, favouriteCallback: FavouriteMessageCallback) {
        LogMessage.d(
            FlyExtensions.getTAG(this),
            "#chat#group setFavouriteMessage for messageId: $messageId"
        )
        try {
            XmppConnections.instance
            // SetFavouriteMessageIQ is built from messageId and userJid. On a send failure the
            // message is logged under the callback's tag and the service's tag, but
            // favouriteCallback itself is not invoked.
            XmppConnections.sendIqAsync(SetFavouriteMessageIQ(
                messageId,
                userJid
            ), FavouriteResponseListener(
                favouriteCallback,
                this
            ))
        } catch (e: Exception) {
            LogMessage.i(FlyExtensions.getTAG(favouriteCallback), e.message ?: "")
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    override fun sendArchiveStatus(id: String, callback: ArchiveChatRequest) {
        LogMessage.d(FlyExtensions.getTAG(this), "#chat #ArchiveUnArchiveChat jid => $id")
        try {
            // ArchiveChatIQ receives the id and the fixed string "0" as its second argument.
            // ArchiveResponseListener reports the reply to callback.
            XmppConnections.sendIqAsync(ArchiveChatIQ(id, "0"),
                ArchiveResponseListener(callback, this))
        } catch (e: Exception) {
            // On failure the error text is written into callback.params. A ChatEvent built from
            // callback.eventValue, 0 and those params is then posted through LogTags.postEvent, so
            // the failure travels on that event path rather than through a callback method.
            putErrorMessage(e.message ?: "", callback.params)
            LogTags.postEvent(ChatEvent(callback.eventValue, 0, callback.params))
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    /**
     * Requests the participants of a group.
     *
     * @param participantsCallback   ParticipantsCallback
     */
    override fun sendMuteStatus(userJid: String, participantsCallback: GroupMembersCallback?) {
        LogMessage.d(
            FlyExtensions.getTAG(this),
            "#group getParticipants IQ called groupJid => $userJid"
        )
        try {
            XmppConnections.instance
            val packetFilter =
                GetParticipantsIQ("query", "jabber:iq:mixgroupchat")
            packetFilter.type = IQ.Type.get
            try {
                // The participants query is a get addressed to userJid. An invalid jid prints a
                // stack trace and the IQ is sent without a to address.
                packetFilter.to = JidCreate.from(userJid)
            } catch (e: XmppStringprepException) {
                e.printStackTrace()
            }
            XmppConnections.sendIqAsync(packetFilter,
                GroupParticipantsListener(
                    this, userJid,
                    participantsCallback
                ))
        } catch (e: Exception) {
            LogMessage.d(
                FlyExtensions.getTAG(this),
                "#group getParticipants IQ response failure groupJid => $userJid"
            )
            LogMessage.e(FlyExtensions.getTAG(this), e)
            // Because participantsCallback is optional, a null value means send failures are only
            // logged.
            participantsCallback?.onFailure(e.localizedMessage!!)
        }

    }

    /**
     * Unblocks the contact with the given jid.
     *
     * @param loginListener loginListener.
     */
    override fun sendGroupRequest(groupId: String, loginListener: RequestHandler) {
        LogMessage.d(FlyExtensions.getTAG(this), "Block Contact IQ : Jid => $groupId ")
        try {
            // UnblockContactListener gets groupId as the contact jid and loginListener as the
            // handler for the server's answer. Only not-connected and interrupted failures reach
            // handleError; others are logged.
            val unblockListener = UnblockContactListener(this, groupId, loginListener)
            val unblockUser = UnblockUserIQ(groupId)
            XmppConnections.sendIqAsync(unblockUser, unblockListener)
        } catch (e: SmackException.NotConnectedException) {
            loginListener.handleError(e.message!!)
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        } catch (e: InterruptedException) {
            loginListener.handleError(e.message!!)
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        } catch (e: Exception) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    override fun sendDeleteMessage(
        singleChat: String,
        multiChat: String,
        mcontent: String,
        clearChatOfCallback: DeleteMessagesCallback
    ) {
        LogMessage.d(FlyExtensions.getTAG(this), "sendDeleteMessage IQ for jid: $singleChat")
        try {
            // DeleteMessageIQ takes multiChat, mcontent and singleChat in that order, which
            // differs from this method's parameter order.
            val clearMessageIQ =
                DeleteMessageIQ(multiChat, mcontent, singleChat)
            XmppConnections.sendIqAsync(clearMessageIQ,
                DeleteMessageListener(this, clearChatOfCallback))
        } catch (e: SmackException.NotConnectedException) {
            // On send failure clearChatOfCallback serves only as a log tag and is not called here.
            // Exceptions other than these two propagate to the caller.
            e.message!!
            LogMessage.i(FlyExtensions.getTAG(clearChatOfCallback), "#chat#group sendOfflineDeleteMessages failure")
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        } catch (interruptedException: InterruptedException) {
            interruptedException.message!!
            LogMessage.i(FlyExtensions.getTAG(clearChatOfCallback), "#chat#group sendOfflineDeleteMessages failure")
            LogMessage.d(FlyExtensions.getTAG(this), interruptedException.message!!)
        }

    }

    /**
     * Requests the groups for the given jid.
     *
     * @param profileRefreshCallback callback for the result.
     */
    override fun requestGroups(_loginListener: String, profileRefreshCallback: GroupsCallback) {
        LogMessage.d(FlyExtensions.getTAG(this), "#group getGroups IQ called groupJid => $_loginListener")
        try {
            val connection = XmppConnections.instance
            // A get query in jabber:iq:mixgroupchat, addressed to _loginListener parsed as a jid.
            // GroupsListener reports the reply to profileRefreshCallback, and send failures reach
            // its onFailure.
            val packetFilter = GetGroupIdIQ("query",
                "jabber:iq:mixgroupchat")
            try {
                packetFilter.to = JidCreate.from(_loginListener)
            } catch (e: XmppStringprepException) {
                e.printStackTrace()
            }

            packetFilter.type = IQ.Type.get
            XmppConnections.sendIqAsync(packetFilter,
                GroupsListener(this, profileRefreshCallback))
        } catch (e: Exception) {
            LogMessage.d(FlyExtensions.getTAG(this), "#group getGroups send IQ failure")
            LogMessage.e(FlyExtensions.getTAG(this), e)
            profileRefreshCallback.onFailure(e.localizedMessage!!)
        }

    }

    /**
     * Sends the add-participant seen IQ for the given jid.
     *
     * @param contactSet the jid.
     */
    override fun requestRoster(contactSet: String) {
        LogMessage.d(FlyExtensions.getTAG(this), "sendAddParticipantSeenMessage IQ for jid: $contactSet")
        try {
            // A set IQ built from contactSet, with AddParticipantSeenListener receiving the same
            // jid. Only not-connected and interrupted errors are caught, and they are just logged.
            val addParticipantIQ = IQAddParticipantSeenMessage(contactSet)
            addParticipantIQ.type = IQ.Type.set
            XmppConnections.sendIqAsync(addParticipantIQ,
                AddParticipantSeenListener(this, contactSet))
        } catch (e: SmackException.NotConnectedException) {
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        } catch (e: InterruptedException) {
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        }

    }

    @Throws(JSONException::class)
    override fun sendClearMessage(
        singleChat: String, toUser: String, muser: String, adminName: String,
        clearChatOfCallback: ClearMessagesCallback
    ) {
        LogMessage.d(FlyExtensions.getTAG(this), "sendClearMessage IQ for jid: $singleChat")
        try {

            // ClearMessageIQ is built from the four strings in parameter order.
            // ClearMessageListener gets singleChat and the callback to report the server's answer.
            val clearMessageIQ = ClearMessageIQ(
                singleChat,
                toUser,
                muser,
                adminName
            )
            XmppConnections.sendIqAsync(clearMessageIQ,
                ClearMessageListener(
                    this, singleChat,
                    clearChatOfCallback
                ))
        } catch (e: SmackException.NotConnectedException) {
            // Connection loss and interruption are reported through onFailure, with an empty
            // string when the exception has no message.
            clearChatOfCallback.onFailure(e.message ?: "")
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        } catch (e: InterruptedException) {
            clearChatOfCallback.onFailure(e.message ?: "")
            LogMessage.d(FlyExtensions.getTAG(this), e.message!!)
        }

    }

    override fun sendPresence(errorCallback: String?) {
        try {
            val connection = XmppConnections.instance
            // errorCallback is used as the broadcast jid for the delete_broadcast action, with the
            // third IQUpdateBroadcasts argument left null. The reply goes to
            // broadcastListener.onBroadcastDeleteResponse.
            XmppConnections.sendIqAsync(IQUpdateBroadcasts(
                errorCallback,
                "delete_broadcast",
                null
            ), object : StanzaListener {
                override fun processStanza(stanza: Stanza) {
                    try {
                        val response = stanza as ResponseIQ
                        broadcastListener?.onBroadcastDeleteResponse(
                            IQ.Type.error == response.type,
                            response.from.toString(), response.result
                        )
                    } catch (e: Exception) {
                        LogMessage.e(FlyExtensions.getTAG(this), e)
                    }
                }
            })
        } catch (e: Exception) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }


    override fun sendMembersList(
        jid: String,
        broadcastName: String,
        members: List<String>
    ) {
        try {
            val connection = XmppConnections.instance
            // IQBroadcast carries jid, the action create_broadcast, the members and the name. An
            // empty members list is passed on as it is, and the reply goes to
            // onCreateBroadcastResponse.
            val packetFilter = IQBroadcast(jid, "create_broadcast", members, broadcastName)
            XmppConnections.sendIqAsync(packetFilter, object : StanzaListener {
                override fun processStanza(stanza: Stanza) {
                    try {
                        val response = stanza as ResponseIQ
                        broadcastListener?.onCreateBroadcastResponse(
                            (IQ.Type.error == response.type),
                            response.from.toString(), response.result
                        )
                    } catch (e: Exception) {
                        LogMessage.e(FlyExtensions.getTAG(this), e)
                    }
                }
            })
        } catch (e: Exception) {
            LogMessage.e(FlyExtensions.getTAG(this), e)
        }

    }

    /**
     * Updates the info of a group.
     *
     * @param profileCallback callback for the result.
     */
    override fun sendProfileStatus(jid: Profile, profileCallback: GroupInfoCallback) {
        LogMessage.d(FlyExtensions.getTAG(this), "#group#profile setGroupInfo()")
        try {
            val connection = XmppConnections.instance
            // SetGroupInfoIQ is a set carrying the whole Profile as profileInfo and addressed to
            // profile.jid. GroupUpdateListener reports the reply to profileCallback.
            val groupInfoIQ = SetGroupInfoIQ(
                "query", "jabber:iq:mixgroupchat"
            )
            groupInfoIQ.profileInfo = jid
            groupInfoIQ.type = IQ.Type.set
            try {
                groupInfoIQ.to = JidCreate.from(jid.jid)
            } catch (e: XmppStringprepException) {
                e.printStackTrace()
            }

            XmppConnections.sendIqAsync(groupInfoIQ,
                GroupUpdateListener(this, profileCallback))
        } catch (e: Exception) {
            LogMessage.i(FlyExtensions.getTAG(this), "#group#profile setGroupInfo() failure")
            LogMessage.e(FlyExtensions.getTAG(this), e)
            // On failure an ActionRunner built from 3 and profileCallback.reference is posted
            // through LogTags.postEvent. No method on profileCallback is called.
            LogTags.postEvent(ActionRunner(
                3,
                profileCallback.reference
            ))

        }

    }


    /**
     * Logs login stanzas and broadcasts a user activities intent.
     *
     */
    inner class LoginStanzaListener internal constructor() : StanzaListener {
        override fun processStanza(loginPacket: Stanza) {
            // Each login stanza is serialized with Gson into the error log. The intent with action
            // jabber:iq:user_activities, which carries no extras, is broadcast only while
            // loginListener is non-null.
            Log.e(FlyExtensions.getTAG(this), "LoginListener: " + FlyUtils.getGSONInstance().toJson(loginPacket))
            if (loginListener != null) ChatEventsManager.broadcastIntent(Intent("jabber:iq:user_activities"))
        }
    }

    inner class BlockListRefresher internal constructor() :
        StanzaListener {
        override fun processStanza(packet: Stanza) {
            try {
                // Only block and unblock responses trigger a refresh, and only when
                // XmppUtils.stripResource gives the same value for sender and recipient. Every
                // stanza is logged either way.
                if (packet is ResponseBlockUser || packet is ResponseUnblockUser) {
                    if (XmppUtils.stripResource(packet.from.toString()) == XmppUtils.stripResource(
                            packet.to.toString()
                        )
                    ) {
                        // reconnect sends the block list query again. Any exception in this
                        // listener is caught and logged, so nothing is thrown back into Smack's
                        // listener thread.
                        reconnect()
                    }
                }
                Log.e(FlyExtensions.getTAG(this), "processStanza: " + FlyUtils.getGSONInstance().toJson(packet))
            } catch (e: Exception) {
                LogMessage.e(FlyExtensions.getTAG(this), e)
            }

        }
    }

    inner class VCardResultListener : StanzaListener {
        override fun processStanza(packet: Stanza) {
            val fromJid = packet.from.toString()
            // The vcard-temp extension is converted to text and handed to
            // XmppUtils.parseResultText. A null or empty result skips the Gson step.
            val vcardExtension = packet.getExtension("vcard-temp")
            val jsonString = XmppUtils.parseResultText(vcardExtension.toString())
            if (jsonString != null && jsonString.isNotEmpty()) {
                Log.d("TAG", "ResultLog: $jsonString")
                // The JSON is parsed into a Contact, which then gets the sender's jid from the
                // stanza.
                val contact = FlyUtils.getGSONInstance().fromJson(jsonString, Contact::class.java) as Contact
                Log.d("TAG", "VCardIQListener: " + FlyUtils.getGSONInstance().toJson(packet))
                contact.setJid(fromJid)
            }
        }

    }
}

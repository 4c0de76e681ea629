// Stand-in for the messenger's chat server (the operator's XMPP server can't be had): Apache Vysper
// runs the XMPP service in this process on this machine, with STARTTLS (a certificate made for the
// domain by the JDK's keytool, which this JVM is set to trust) and SASL PLAIN. An account signs in
// as the chat SDK does: the password field carries {"password", "currentTimestamp"} AES-encrypted
// with the key of the licence the server was given. A routed message gets the server's time stamp
// (<timestamp xmlns="urn:xmpp:messagetime" time=…/>, microseconds), which the SDK reads from each one,
// and a message with a body is confirmed to its sender (a chat message, as the SDK reads receipts, with
// <acknowledge xmlns="urn:xmpp:receipts" id=… sent_to=… type="acknowledge"/>), as the SDK waits for before it counts it sent.
// It keeps profiles in memory (vcard-temp, XEP-0054): an account gets one at its creation, its number
// as the nickname (encrypted as the SDK keeps profile fields); the vCard a user sets replaces it, and is
// the answer to a get addressed to that user's bare JID.
// A message to a user who is offline is kept (XEP-0160, Vysper's MemoryOfflineStorageProvider) and
// delivered at its next available presence.
// A user's last activity (online, or seconds since its last session) is answered by LastActivityModule.
// A client's closing </stream:stream> is answered with the server's, and the connection closed.
// Its TLS is 1.2 (Tls12), which the TLS layer of Vysper 0.7's MINA 2.0.2 handles; TLS 1.3 it does not.
// A stream error is written whole, its end tag included (WholeStreamError).
// Stanzas are handled and delivered one at a time, in the order they came, the close after them; the
// connections' input is read one connection at a time (Vysper decodes all of it with one CharsetDecoder).
package com.zalderio.chatserver

import com.zalderio.flycommons.CryptLib
import com.zalderio.flycommons.FlyUtils
import org.apache.mina.core.buffer.IoBuffer
import org.apache.mina.core.filterchain.IoFilter
import org.apache.mina.core.filterchain.IoFilterAdapter
import org.apache.mina.core.session.IoSession
import org.apache.mina.core.write.DefaultWriteRequest
import org.apache.mina.core.write.WriteRequest
import org.apache.mina.transport.socket.SocketAcceptor
import org.apache.vysper.charset.CharsetUtil
import org.apache.vysper.mina.codec.StanzaWriteInfo
import org.apache.vysper.mina.TCPEndpoint
import org.apache.vysper.storage.OpenStorageProviderRegistry
import org.apache.vysper.xmpp.addressing.Entity
import org.apache.vysper.xmpp.addressing.EntityImpl
import org.apache.vysper.xml.fragment.Attribute
import org.apache.vysper.xml.fragment.XMLElement
import org.apache.vysper.xml.fragment.XMLText
import org.apache.vysper.xmpp.authorization.SimpleUserAuthorization
import org.apache.vysper.xmpp.delivery.StanzaRelay
import org.apache.vysper.xmpp.delivery.StanzaRelayBroker
import org.apache.vysper.xmpp.delivery.inbound.DeliveringInternalInboundStanzaRelay
import org.apache.vysper.xmpp.protocol.NamespaceURIs
import org.apache.vysper.xmpp.modules.extension.xep0054_vcardtemp.VcardTempIQHandler
import org.apache.vysper.xmpp.modules.extension.xep0054_vcardtemp.VcardTempModule
import org.apache.vysper.xmpp.modules.extension.xep0160_offline_storage.MemoryOfflineStorageProvider
import org.apache.vysper.xmpp.modules.roster.persistence.MemoryRosterManager
import org.apache.vysper.xmpp.protocol.HandlerDictionary
import org.apache.vysper.xmpp.protocol.NamespaceHandlerDictionary
import org.apache.vysper.xmpp.protocol.QueuedStanzaProcessor
import org.apache.vysper.xmpp.server.DefaultServerRuntimeContext
import org.apache.vysper.xmpp.server.ServerRuntimeContext
import org.apache.vysper.xmpp.server.SessionContext
import org.apache.vysper.xmpp.server.XMPPServer
import org.apache.vysper.xmpp.stanza.IQStanza
import org.apache.vysper.xmpp.stanza.IQStanzaType
import org.apache.vysper.xmpp.stanza.MessageStanza
import org.apache.vysper.xmpp.stanza.Stanza
import org.apache.vysper.xmpp.stanza.StanzaBuilder
import org.json.JSONObject
import java.io.File
import java.nio.file.Files
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLContextSpi
import javax.net.ssl.TrustManager

class ChatServer(private val domain: String, private val port: Int, private val licenseKey: String) {
    private val accounts = object : SimpleUserAuthorization() {
        override fun verifyCredentials(username: String, passwordCleartext: String, credentials: Any?) =
            super.verifyCredentials(username, signInPassword(passwordCleartext), credentials)
    }
    private val server = XMPPServer(domain)
    private val profiles = Profiles()
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "chatserver").apply { isDaemon = true } } // Vysper's pools of ten would take one session's stanzas in any order

    /** The account and its profile, as the app's users are known to the server from their registration. */
    fun addAccount(username: String, password: String) {
        val user = EntityImpl.parseUnchecked("$username@$domain")
        accounts.addUser(user, password)
        val nickName = XMLElement(VCARD_NS, "nickName", null, emptyList(), listOf(XMLText(FlyUtils.encryptString(username, username, licenseKey))))
        profiles.cards[user] = XMLElement(VCARD_NS, "vCard", null, emptyList(), listOf(nickName))
    }

    fun start() {
        val keystore = File(Files.createTempDirectory("chatserver").toFile(), "chatserver.jks")
        ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keyalg", "RSA", "-alias", domain,
            "-dname", "CN=$domain", "-ext", "SAN=dns:$domain", "-validity", "3650", "-storetype", "JKS",
            "-keystore", keystore.path, "-storepass", PASSWORD, "-keypass", PASSWORD,
        ).inheritIO().start().waitFor()
        System.setProperty("javax.net.ssl.trustStore", keystore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        val storage = OpenStorageProviderRegistry().apply { add(accounts); add(MemoryRosterManager()); add(MemoryOfflineStorageProvider()) }
        server.setStorageProviderRegistry(storage)
        server.setTLSCertificateInfo(keystore, PASSWORD)
        val endpoint = TCPEndpoint().apply { setPort(port) }
        server.addEndpoint(endpoint)
        server.start()
        (TCPEndpoint::class.java.getDeclaredField("acceptor").apply { isAccessible = true }.get(endpoint) as SocketAcceptor).filterChain.apply { addFirst("streamEnd", StreamEnd(worker)); addLast("streamError", WholeStreamError) }
        server.addModule(profiles)
        server.addModule(LastActivityModule())
        val context = server.serverRuntimeContext
        val tls = context.sslContext
        (context as DefaultServerRuntimeContext).setTlsContextFactory { Tls12(tls) }
        QueuedStanzaProcessor::class.java.getDeclaredField("executor").apply { isAccessible = true }.set(context.stanzaProcessor, worker)
        val delivery = object : DeliveringInternalInboundStanzaRelay(context.serverEnitity, context.resourceRegistry, storage) { init { executor = worker } }.apply { setServerRuntimeContext(context) }
        (context.stanzaRelay as StanzaRelayBroker).setInternalRelay(StanzaRelay { to, stanza, failure ->
            val stamp = XMLElement(TIME_NS, "timestamp", null, listOf(Attribute("time", "${System.currentTimeMillis() * 1000}")), null)
            delivery.relay(to, if (stanza.name == "message") MessageStanza(StanzaBuilder.createClone(stanza, true, null).addPreparedElement(stamp).build()) else stanza, failure)
            if (stanza.name == "message" && stanza.getSingleInnerElementsNamed("body") != null) stanza.from?.let { from -> // the sender's confirmation, which takes it off the SDK's resend queue
                val ack = XMLElement(RECEIPTS_NS, "acknowledge", null, listOf(Attribute("id", stanza.getAttributeValue("id")), Attribute("sent_to", to.bareJID.fullQualifiedName), Attribute("type", "acknowledge")), null)
                context.resourceRegistry.getSessionContext(from.resource)?.responseWriter?.write(StanzaBuilder("message", NamespaceURIs.JABBER_CLIENT).addAttribute("from", domain).addAttribute("to", from.fullQualifiedName).addAttribute("type", "chat").addPreparedElement(ack).build())
            }
        })
    }

    fun stop() = server.stop()

    /** The account password inside the SDK's sign-in password; an unreadable one matches none. */
    private fun signInPassword(sent: String): String = runCatching {
        val json = CryptLib().crypt(sent, CryptLib.hashSha256(FlyUtils.keyText(licenseKey, 3)), CryptLib.CryptMode.DECRYPT, "")
        JSONObject(json).getString("password")
    }.getOrDefault("")

    /**
     * vcard-temp whose handler keeps the vCard element each user sets, by bare JID (Vysper 0.7 stores
     * them only in a JCR repository); Vysper's own get answers an empty vCard for a user who has none.
     */
    private class Profiles : VcardTempModule() {
        val cards = ConcurrentHashMap<Entity, XMLElement>()

        override fun addHandlerDictionaries(dictionaries: MutableList<HandlerDictionary>) {
            dictionaries += NamespaceHandlerDictionary("vcard-temp", object : VcardTempIQHandler() {
                override fun handleSet(stanza: IQStanza, server: ServerRuntimeContext, session: SessionContext): Stanza {
                    cards[(stanza.from ?: session.initiatingEntity).bareJID] = stanza.getSingleInnerElementsNamed("vCard")
                    return StanzaBuilder.createIQStanza(null, stanza.from, IQStanzaType.RESULT, stanza.id).build()
                }

                override fun handleGet(stanza: IQStanza, server: ServerRuntimeContext, session: SessionContext): Stanza =
                    cards[(stanza.to ?: stanza.from ?: session.initiatingEntity).bareJID]?.let {
                        StanzaBuilder.createIQStanza(stanza.to, stanza.from, IQStanzaType.RESULT, stanza.id).addPreparedElement(it).build()
                    } ?: super.handleGet(stanza, server, session)
            })
        }
    }

    /**
     * Vysper 0.7 ignores a client's closing </stream:stream>: the server closes its stream and the
     * connection in answer, as RFC 6120 asks, so that a client's sign-out does not wait out its reply timeout.
     * Each connection's input is decoded under the lock of Vysper's one UTF-8 decoder (CharsetUtil's, shared by every
     * connection in this JVM and not thread-safe: two connections decoded at once broke its state, and Vysper dropped one).
     */
    private class StreamEnd(private val worker: ExecutorService) : IoFilterAdapter() {
        override fun messageReceived(next: IoFilter.NextFilter, session: IoSession, message: Any) {
            val end = message is IoBuffer && "</stream:stream>" in String(ByteArray(message.remaining()).also { message.duplicate().get(it) })
            synchronized(CharsetUtil.UTF8_DECODER) { next.messageReceived(session, message) }
            if (end) worker.execute { session.write(IoBuffer.wrap("</stream:stream>".toByteArray())); session.close(false) } // after the stanzas before it
        }
    }

    /**
     * Vysper writes a stream's first element (on a new connection, or once TLS is set up) as the stream's opener, without
     * its end tag: a stream error that came first, the answer to a stanza sent right after STARTTLS before the client's new
     * stream header, went out unclosed, and the client's parser kept reading inside it past the connection's end. Last in
     * the chain, before the encoder, this writes a stream error with its end tag.
     */
    private object WholeStreamError : IoFilterAdapter() {
        override fun filterWrite(next: IoFilter.NextFilter, session: IoSession, request: WriteRequest) {
            val info = request.message as? StanzaWriteInfo
            next.filterWrite(session, if (info != null && info.stanza.name == "error" && !info.isWriteClosingElement) DefaultWriteRequest(StanzaWriteInfo(info.stanza), request.future, request.destination) else request)
        }
    }

    /**
     * The server's TLS context with its connections' TLS limited to 1.2. In TLS 1.3 a client sends its first data right
     * behind its Finished, and where both came in one read MINA 2.0.2's SslHandler (Vysper 0.7's) ended the handshake and
     * left that data undecrypted in its buffer until more came: the client's stream after STARTTLS went unanswered
     * ("waiting for establishing TLS"). In TLS 1.2 the server's Finished comes last, and the client sends nothing before it.
     */
    private class Tls12(tls: SSLContext) : SSLContext(object : SSLContextSpi() {
        override fun engineInit(keys: Array<KeyManager>?, trust: Array<TrustManager>?, random: SecureRandom?) = Unit
        override fun engineGetSocketFactory() = tls.socketFactory
        override fun engineGetServerSocketFactory() = tls.serverSocketFactory
        override fun engineCreateSSLEngine() = tls.createSSLEngine().apply { enabledProtocols = arrayOf("TLSv1.2") }
        override fun engineCreateSSLEngine(host: String?, port: Int) = tls.createSSLEngine(host, port).apply { enabledProtocols = arrayOf("TLSv1.2") }
        override fun engineGetServerSessionContext() = tls.serverSessionContext
        override fun engineGetClientSessionContext() = tls.clientSessionContext
    }, tls.provider, "TLSv1.2")

    private companion object {
        const val PASSWORD = "chatserver"
        const val RECEIPTS_NS = "urn:xmpp:receipts"
        const val TIME_NS = "urn:xmpp:messagetime"
        const val VCARD_NS = "vcard-temp"
    }
}

// The chat server's last-activity answer (XEP-0012, jabber:iq:last) to a query for a user's bare JID,
// kept in memory: a user with an available resource is online (seconds 0), otherwise it is the seconds
// since that user's last resource went unavailable (the server then drops the resource's latest
// presence, which is watched here); a user not seen since the server started gets service-unavailable.
// Any signed-in user may ask: the chat SDK asks about chat partners it holds no presence subscription to.
package com.zalderio.chatserver

import org.apache.vysper.xml.fragment.Attribute
import org.apache.vysper.xmpp.addressing.Entity
import org.apache.vysper.xmpp.modules.DefaultModule
import org.apache.vysper.xmpp.modules.core.base.handler.DefaultIQHandler
import org.apache.vysper.xmpp.protocol.HandlerDictionary
import org.apache.vysper.xmpp.protocol.NamespaceHandlerDictionary
import org.apache.vysper.xmpp.server.DefaultServerRuntimeContext
import org.apache.vysper.xmpp.server.ServerRuntimeContext
import org.apache.vysper.xmpp.server.SessionContext
import org.apache.vysper.xmpp.server.response.ServerErrorResponses
import org.apache.vysper.xmpp.stanza.IQStanza
import org.apache.vysper.xmpp.stanza.IQStanzaType
import org.apache.vysper.xmpp.stanza.Stanza
import org.apache.vysper.xmpp.stanza.StanzaBuilder
import org.apache.vysper.xmpp.stanza.StanzaErrorCondition
import org.apache.vysper.xmpp.stanza.StanzaErrorType
import org.apache.vysper.xmpp.state.presence.LatestPresenceCache
import java.util.concurrent.ConcurrentHashMap

class LastActivityModule : DefaultModule() {
    private val loggedOut = ConcurrentHashMap<Entity, Long>() // bare JID → when its last resource went unavailable

    override fun getName() = "last activity"
    override fun getVersion() = "2.0"

    override fun addHandlerDictionaries(dictionaries: MutableList<HandlerDictionary>) {
        dictionaries += NamespaceHandlerDictionary(NS, Handler())
    }

    override fun initialize(context: ServerRuntimeContext) {
        val cache = context.presenceCache
        (context as DefaultServerRuntimeContext).setPresenceCache(object : LatestPresenceCache by cache {
            override fun remove(entity: Entity) = cache.remove(entity).also { loggedOut[entity.bareJID] = System.currentTimeMillis() }
        })
    }

    /** Answers for a user's bare JID only; a full JID's query still goes to that client. */
    private inner class Handler : DefaultIQHandler() {
        override fun verifyNamespace(stanza: Stanza) = verifyInnerNamespace(stanza, NS)
        override fun verify(stanza: Stanza) = super.verify(stanza) && stanza.to?.run { isNodeSet && !isResourceSet } == true

        override fun handleGet(stanza: IQStanza, context: ServerRuntimeContext, session: SessionContext): Stanza {
            val user = stanza.to
            val available = runCatching { context.resourceRegistry.getAvailableResources(user) }.getOrNull() // none kept for a user never bound
            val seconds = if (!available.isNullOrEmpty()) 0
            else loggedOut[user]?.let { (System.currentTimeMillis() - it) / 1000 }
                ?: return StanzaBuilder.createClone(ServerErrorResponses.getStanzaError(StanzaErrorCondition.SERVICE_UNAVAILABLE, stanza,
                    StanzaErrorType.CANCEL, null, null, null), true, mutableListOf(Attribute("from", user.fullQualifiedName))).build() // from the user, as asked
            return StanzaBuilder.createDirectReply(stanza, false, IQStanzaType.RESULT)
                .startInnerElement("query", NS).addAttribute("seconds", "$seconds").endInnerElement().build()
        }
    }

    private companion object {
        const val NS = "jabber:iq:last"
    }
}

package app.xmpp;

import com.zalderio.flycommons.FlyExtensions;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * <h1>AddParticipantSeenListener.java</h1>
 * <p> Callback class to know the seen message sent has been successfully received by the server.
 * </p>
 */
public final class AddParticipantSeenListener implements StanzaListener {
    /**
     * Only used to say in the log which jid the seen IQ was for.
     */
    public final String jid;
    public final XmppChatService2 connection;

    public AddParticipantSeenListener(final XmppChatService2 connection, final String jid) {
        this.connection = connection;
        this.jid = jid;
    }

    /**
     * Log-only handler; the response packet itself is not inspected.
     */
    @Override
    public final void processStanza(Stanza packet) {
        LogMessage.d(FlyExtensions.getTAG(connection), "sendAddParticipantSeenMessage IQ for jid: " + jid + " response received");
    }
}

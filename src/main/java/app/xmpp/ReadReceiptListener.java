/*
 * Logs the server's acknowledgement of a read-receipt message. The reply stanza is not examined,
 * and the message id and recipient given at construction only label the log line.
 */
package app.xmpp;

import com.zalderio.flycommons.FlyExtensions;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * <h1>ReadReceiptListener.java</h1>
 * <p> Callback class to know the message sent has been successfully received by the server.
 * </p>
 */
public final class ReadReceiptListener implements StanzaListener {
    public final String messageId;
    public final String toUser;
    public final XmppChatService2 connection;

    /**
     * The connection is kept only to derive the log tag; nothing is sent through it here.
     */
    public ReadReceiptListener(final XmppChatService2 connection, final String messageId, final String toUser) {
        this.connection = connection;
        this.messageId = messageId;
        this.toUser = toUser;
    }

    @Override
    public final void processStanza(Stanza packet) {
        LogMessage.d(FlyExtensions.getTAG(connection), "Acknowledgement Message Response received for sendMessageReadReceipt() "
                + "messageId: " + messageId + " toUser: " + toUser);
    }
}

/*
 * Logs the server's acknowledgement of a delivered-receipt message. The reply stanza is not read,
 * and the message id and recipient captured at construction only label the log line.
 */
package app.xmpp;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

import com.zalderio.flycommons.FlyExtensions;

import com.zalderio.flycommons.LogMessage;

/**
 * <h1>DeliveredReceiptListener.java</h1>
 * <p> Callback class to know the message sent has been successfully received by the server.
 * </p>
 */
public final class DeliveredReceiptListener implements StanzaListener {
    public final String messageId;
    public final String toUser;
    public final XmppChatService2 connection;

    /**
     * The connection is kept only to derive the log tag; nothing is sent through it here.
     */
    public DeliveredReceiptListener(final XmppChatService2 connection, final String messageId, final String toUser) {
        this.connection = connection;
        this.messageId = messageId;
        this.toUser = toUser;
    }

    @Override
    public final void processStanza(Stanza packet) {
        LogMessage.d(FlyExtensions.getTAG(connection), "Acknowledgement Message Response received for sendMessageDeliveredReceipt() "
                + "messageId: " + messageId + " toUser: " + toUser);
    }
}

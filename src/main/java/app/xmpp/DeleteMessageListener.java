/*
 * Handles the server's reply to a delete-messages request; the reply stanza's content is not
 * examined. It logs receipt, takes the pending offline action from the callback, deletes it from
 * OfflineActionStore, and then logs success under the callback's tag.
 */
package app.xmpp;

import app.chat3.DeleteMessagesCallback;
import app.roster.OfflineActionStore;
import com.zalderio.flycommons.LogMessage;

import com.zalderio.flycommons.FlyExtensions;
import com.talvotra.model.OfflineAction;


import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * <h1>DeleteMessageListener.java</h1>
 * <p> Callback class to know the message delete request received successfully.
 * </p>
 */
public final class DeleteMessageListener implements StanzaListener {
    public final XmppChatService2 connection;
    public final DeleteMessagesCallback callback;

    public DeleteMessageListener(final XmppChatService2 connection, final DeleteMessagesCallback callback) {
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public final void processStanza(Stanza packet) {
        LogMessage.d(FlyExtensions.getTAG(connection), "sendDeleteMessage IQ response received");
        // A null callback fails here with NullPointerException before any action is deleted.
        callback.getClass();
        OfflineAction offlineAction = callback.getAction();
        OfflineActionStore.INSTANCE.getClass();
        OfflineActionStore.INSTANCE.deleteOfflineAction(offlineAction);
        // The success line is written after deletion, so a failing delete produces no success log.
        LogMessage.i(FlyExtensions.getTAG(callback), "#chat#group sendOfflineDeleteMessages success");
    }
}

/*
 * Handles the server's reply to a clear-messages request for one jid. Any reply stanza counts as
 * success: the listener logs receipt, reads the pending offline action from the callback, logs the
 * roster_jid stored in that action's JSON data, and then removes the action from
 * OfflineActionStore.
 */
package app.xmpp;

import app.chat3.ClearMessagesCallback;
import app.roster.OfflineActionStore;
import com.zalderio.flycommons.LogMessage;

import com.zalderio.flycommons.FlyExtensions;
import com.talvotra.model.OfflineAction;


import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * This listener is listen to the response for clear messages request
 */
public final class ClearMessageListener implements StanzaListener {
    public final XmppChatService2 connection;
    public final String jid;
    public final ClearMessagesCallback callback;

    public ClearMessageListener(final XmppChatService2 connection, final String jid,
                                final ClearMessagesCallback callback) {
        this.connection = connection;
        this.jid = jid;
        this.callback = callback;
    }

    @Override
    public final void processStanza(Stanza packet) {
        try {
            LogMessage.d(FlyExtensions.getTAG(connection), "sendClearMessage IQ for jid: " + jid + " response received");
            // Throws NullPointerException here if the listener was built without a callback,
            // before the store is touched.
            callback.getClass();
            String tag = FlyExtensions.getTAG(callback);
            OfflineAction offlineAction = callback.getAction();
            LogMessage.d(tag, "#chat#group sendOfflineClearMessages() success for jid: "
                    + offlineAction.getJSONObjectData("roster_jid", String.class));
            OfflineActionStore.INSTANCE.getClass();
            // Deletion comes after the roster_jid lookup, so if that lookup throws, the action
            // stays in the store.
            OfflineActionStore.INSTANCE.deleteOfflineAction(offlineAction);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions from getJSONObjectData without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the original Throwable leaves
        // processStanza unchanged; nothing is ever returned.
        throw (T) thrown;
    }
}

/*
 * Handles the server's reply to a group recall request. On any reply stanza it logs receipt,
 * removes the callback's pending offline action from OfflineActionStore, and then logs success
 * with the messageId read from that action's JSON data. Checked exceptions from that read are
 * rethrown unchecked.
 */
package app.xmpp;

import app.chat3.RecallMessagesCallback;
import app.roster.OfflineActionStore;
import com.zalderio.flycommons.LogMessage;

import com.zalderio.flycommons.FlyExtensions;
import com.talvotra.model.OfflineAction;


import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * <h1>GroupRecallStatusListener.java</h1>
 * <p> Callback class to know whether recall message request has been successfully received by the server.
 * </p>
 */
public final class GroupRecallStatusListener implements StanzaListener {
    public final RecallMessagesCallback callback;
    public final XmppChatService2 connection;

    public GroupRecallStatusListener(final XmppChatService2 connection, final RecallMessagesCallback callback) {
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public final void processStanza(Stanza packet) {
        try {
            LogMessage.d(FlyExtensions.getTAG(connection), "sendGroupRecallStatus IQ response received");
            // A null callback fails here with NullPointerException before the store is touched.
            callback.getClass();
            OfflineAction offlineAction = callback.getAction();
            OfflineActionStore.INSTANCE.getClass();
            OfflineActionStore.INSTANCE.deleteOfflineAction(offlineAction);
            // The action is already deleted before messageId is read, so a failing read still
            // leaves it removed from the store.
            LogMessage.d(FlyExtensions.getTAG(callback),
                    "#group sendOfflineRecallMessages() sendGroupRecallStatus success for messageId: "
                    + offlineAction.getJSONObjectData("messageId", String.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions from getJSONObjectData without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the caught Throwable propagates
        // as is without a throws clause.
        throw (T) thrown;
    }
}

/*
 * Handles the server's reply to a one-to-one recall request. On any reply stanza it logs the
 * messageId and toUser given at construction, deletes the callback's pending offline action from
 * OfflineActionStore, and logs success with the messageId stored in that action's JSON data. The
 * constructor's messageId feeds only the first log line; the second log line reads its messageId
 * from the action.
 */
package app.xmpp;

import app.chat3.RecallMessageCallback;
import app.roster.OfflineActionStore;
import com.zalderio.flycommons.LogMessage;

import com.zalderio.flycommons.FlyExtensions;
import com.talvotra.model.OfflineAction;


import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * <h1>RecallStatusListener.java</h1>
 * <p> Callback class to know whether recall message request has been successfully received by the server.
 * </p>
 */
public final class RecallStatusListener implements StanzaListener {
    public final String messageId;
    public final String toUser;

    public final RecallMessageCallback callback;
    public final XmppChatService2 connection;

    public RecallStatusListener(final XmppChatService2 connection, final String messageId, final String toUser,
                                final RecallMessageCallback recallMessageCallback) {
        this.connection = connection;
        this.messageId = messageId;
        this.toUser = toUser;
        this.callback = recallMessageCallback;
    }

    @Override
    public final void processStanza(Stanza packet) {
        try {
            LogMessage.d(FlyExtensions.getTAG(connection), "Message Response received for sendRecallStatusForSingleChat() messageId: "
                    + messageId + " toUser: " + toUser);
            // A null callback fails here with NullPointerException before any deletion.
            callback.getClass();

            OfflineAction action = callback.getAction();
            OfflineActionStore.INSTANCE.getClass();
            OfflineActionStore.INSTANCE.deleteOfflineAction(action);
            // The action is removed before its JSON is read, so a failing read leaves the store
            // already updated.
            LogMessage.d(FlyExtensions.getTAG(callback),
                    "#chat sendOfflineRecallMessages sendRecallStatusForSingleChat success for messageId: "
                    + action.getJSONObjectData("messageId", String.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions from getJSONObjectData without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type inference makes T unchecked at the call site, so the caught Throwable is rethrown
        // unchanged.
        throw (T) thrown;
    }
}

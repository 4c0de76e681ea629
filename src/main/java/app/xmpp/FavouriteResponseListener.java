/*
 * Handles the server's reply to a set-favourite request by taking the pending offline action from
 * the callback, deleting it from OfflineActionStore, and then logging receipt; the reply stanza's
 * content is never examined.
 */
package app.xmpp;

import app.chat3.FavouriteMessageCallback;
import app.roster.OfflineActionStore;
import com.zalderio.flycommons.LogMessage;

import com.zalderio.flycommons.FlyExtensions;
import com.talvotra.model.OfflineAction;


import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Callback class to know the update favourite Message Request has been successfully received by the server.
 */
public final class FavouriteResponseListener implements StanzaListener {
    public final FavouriteMessageCallback callback;
    public final XmppChatService2 connection;

    public FavouriteResponseListener(final FavouriteMessageCallback callback, final XmppChatService2 connection) {
        this.callback = callback;
        this.connection = connection;
    }

    @Override
    public final void processStanza(Stanza packet) {
        // A null callback fails here with NullPointerException, so neither the deletion nor the
        // log happens.
        callback.getClass();
        OfflineAction offlineAction = callback.getAction();
        OfflineActionStore.INSTANCE.getClass();
        OfflineActionStore.INSTANCE.deleteOfflineAction(offlineAction);
        // The log follows deletion, so a failing delete leaves no receipt line.
        LogMessage.d(FlyExtensions.getTAG(connection), "setFavouriteMessage IQ response received");
    }
}

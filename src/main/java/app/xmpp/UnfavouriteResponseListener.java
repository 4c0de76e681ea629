/*
 * Handles the server's reply to an unfavourite request by taking the pending offline action from
 * the callback, deleting it from OfflineActionStore, and then logging receipt; every reply stanza
 * is treated alike.
 */
package app.xmpp;

import app.chat3.UnFavouriteMessageCallback;
import app.roster.OfflineActionStore;
import com.zalderio.flycommons.LogMessage;

import com.zalderio.flycommons.FlyExtensions;
import com.talvotra.model.OfflineAction;


import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Callback class to know the UnFavourite Message Request has been successfully received by the server.
 */
public final class UnfavouriteResponseListener implements StanzaListener {
    /**
     * Despite its name, this field holds the callback; the OfflineAction itself comes from its
     * getAction().
     */
    public final UnFavouriteMessageCallback action;
    public final XmppChatService2 connection;

    public UnfavouriteResponseListener(UnFavouriteMessageCallback action, final XmppChatService2 connection) {
        this.action = action;
        this.connection = connection;
    }

    @Override
    public final void processStanza(Stanza packet) {
        // A null callback fails here with NullPointerException before the store is touched.
        action.getClass();
        OfflineAction offlineAction = action.getAction();
        OfflineActionStore.INSTANCE.getClass();
        OfflineActionStore.INSTANCE.deleteOfflineAction(offlineAction);
        LogMessage.d(FlyExtensions.getTAG(connection), "updateUnFavouriteMessage IQ response received");
    }
}

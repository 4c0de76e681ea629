package app.xmpp;

import com.zalderio.flycommons.FlyExtensions;
import app.chat.ArchiveChatRequest;
import app.widget.render.RadioActionCallback;
import com.zalderio.flycommons.LogMessage;

import com.zalderio.flycommons.LogTags;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

/**
 * <p>Listener class for Archive/UnArchive IQ Response.</p>
 */

public final class ArchiveResponseListener implements StanzaListener {

    /**
     * Instance of ArchiveChatRequest
     */
    public final ArchiveChatRequest recent;
    /**
     * instance of XmppChatService2
     */
    public final XmppChatService2 connection;

    /**
     * Constructor method for ArchiveResponseListener.
     *
     * @param recent instance of Archive request
     */
    public ArchiveResponseListener(ArchiveChatRequest recent, XmppChatService2 connection) {
        // Holds the request so the response handler can update the same recent-chat row and report
        // its jid.
        this.recent = recent;
        this.connection = connection;
    }

    /**
     * Runs when the server answers the archive IQ. The local row is saved and the UI is told only
     * after that answer arrives.
     */
    @Override
    public final void processStanza(final Stanza packet) {
        /*
         * @Procedure : update the Archive status in DB.
         */
        recent.recentChat.setArchive(recent.archive);
        recent.recentChat.update();
        // Callback to inform UI.
        LogTags.post(new RadioActionCallback(recent.jid, 2, recent.archive));
        // Logged after the UI event is posted, so a failing post skips this line.
        LogMessage.d(FlyExtensions.getTAG(connection), "Archive/UnArchive IQ response received");
    }
}

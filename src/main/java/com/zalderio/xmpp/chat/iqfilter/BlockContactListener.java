package com.zalderio.xmpp.chat.iqfilter;

import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUser;
import com.zalderio.xmpp.chat.iqresponse.ResponseUnblockUser;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

/**
 * <p>
 * Class - BlockContactListener.
 * </p>
 * The class used for retrieving the information of contact block stanza response.
 */
public class BlockContactListener implements StanzaFilter {

    /**
     * Accepts both block and unblock responses, so this filter matches exactly what
     * UnblockContactListener matches.
     */
    @Override public boolean accept(final Stanza packet) {
        return packet instanceof ResponseBlockUser || packet instanceof ResponseUnblockUser ;
    }
}

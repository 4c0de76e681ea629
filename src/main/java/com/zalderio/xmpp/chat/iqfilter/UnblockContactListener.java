package com.zalderio.xmpp.chat.iqfilter;

import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUser;
import com.zalderio.xmpp.chat.iqresponse.ResponseUnblockUser;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

/**
 * <p>
 * Class - UnblockContactListener.
 * </p>
 * The class used for retrieving the information of contact UnBlock stanza response.
 */
public class UnblockContactListener implements StanzaFilter {

    /**
     * Accepts block responses as well as unblock ones, the same test as BlockContactListener.
     */
    @Override public boolean accept(final Stanza packet) {
        return packet instanceof ResponseBlockUser || packet instanceof ResponseUnblockUser;
    }
}

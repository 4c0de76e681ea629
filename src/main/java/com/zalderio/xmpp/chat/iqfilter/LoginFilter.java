package com.zalderio.xmpp.chat.iqfilter;

import com.zalderio.xmpp.chat.iqresponse.ResponseIQLogin;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

/**
 * <p>
 * Class - LoginFilter.
 * </p>
 * The class used for filtering the login stanza response.
 */
public class LoginFilter implements StanzaFilter {

    /**
     * Matches only ResponseIQLogin stanzas; every other stanza is rejected.
     */
    @Override public boolean accept(final Stanza packet) {
        return packet instanceof ResponseIQLogin ;
    }
}

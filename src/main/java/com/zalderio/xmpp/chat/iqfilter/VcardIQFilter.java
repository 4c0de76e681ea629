/*
 * Stanza filter that passes only profile responses (ResponseIQGetProfile) and logs the sender of
 * each one it accepts.
 */
package com.zalderio.xmpp.chat.iqfilter;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGetProfile;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

/**
 * Class VcardIQFilter for filtering vcard information.
 */
public class VcardIQFilter implements StanzaFilter {

    @Override
    public boolean accept(final Stanza packet) {
        boolean success = packet instanceof ResponseIQGetProfile;
        // Logging runs only on a match, so the other stanzas this filter checks add nothing to the
        // log.
        if (success) {
            LogMessage.v("VcardIQFilter", "called::ResponseIQGetProfile::" + packet.getFrom());
        }
        return success;
    }

}

package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/** Class to give/hide lastseen. */
public class LastSeenIQ extends IQ {

    /** Variable container for string status. */
    private final String status;

    /** lastseen mode */
    private final String mode;

    /**
     * Constructor to build the last seen request.
     *
     * @param mode
     **/
    public LastSeenIQ(final String mode) {

        super("query", "jabber:iq:user_activities");
        // The status is always hide_lastseen. Only the mode decides what the server applies.
        status = "hide_lastseen";
        this.mode = mode;
        setType(Type.set);
    }

    /*
     * (non-Javadoc)
     *
     * @see IQ#getIQChildElementBuilder (IQChildElementXmlStringBuilder xml)
     */
    @Override
    public IQChildElementXmlStringBuilder
            getIQChildElementBuilder(final IQChildElementXmlStringBuilder xml) {

        xml.attribute("status", status);
        // Both attributes must precede the call below, which closes the query start tag.
        xml.attribute("mode", mode);
        xml.rightAngleBracket();
        return xml;
    }
}

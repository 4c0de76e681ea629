package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/** IQ to sent register update to roster changes. */
public class RegisterNotifyIQ extends IQ {

    /** status */
    private String status;

    /**
     * Constructor to build the register notification request.
     *
     * @param status info
     **/
    public RegisterNotifyIQ(final String status) {

        // The caller supplies the whole status value, so this class sends whatever action string
        // it is given.
        super("query", "jabber:iq:user_activities");
        this.status = status;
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

        // The status is the only content, and the query element has no children.
        xml.attribute("status", status);

        xml.rightAngleBracket();
        return xml;
    }

}

package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * <p>
 * IQ class to build web password creation request.
 * </p>
 */
public class IQWebPassword extends IQ {

    /**
     * web password
     */
    private String webPassword;

    /**
     * Constructor to build web password request.
     *
     * @param webPassword
     */
    public IQWebPassword(final String webPassword) {
        // This shares the user_activities namespace with other requests. The status
        // set_web_password distinguishes it.
        super("query", "jabber:iq:user_activities");
        setType(Type.set);
        this.webPassword = webPassword;
    }

    /*
     * Building web password
     *
     * @see IQ#getIQChildElementBuilder (IQChildElementXmlStringBuilder xml)
     */
    @Override
    public IQChildElementXmlStringBuilder
            getIQChildElementBuilder(final IQChildElementXmlStringBuilder xml) {

        // The password travels as an attribute of the query element, so its value must be set
        // before this IQ is serialised.
        xml.attribute("password", webPassword);
        xml.attribute("status", "set_web_password");
        xml.rightAngleBracket();
        return xml;
    }
}

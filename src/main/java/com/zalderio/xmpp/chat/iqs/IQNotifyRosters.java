package com.zalderio.xmpp.chat.iqs;

import com.zalderio.flycommons.FlyUtils;

import org.jivesoftware.smack.packet.IQ;

/**
 * <p>
 * IQ class to build roster notification.
 * </p>
 */
public class IQNotifyRosters extends IQ {

    /**
     * to user for who we sent roster notification
     * */
    private String toUser;

    /**
     * Constructor to build roster information.
     * 
     * @param to notify to whom
     */
    public IQNotifyRosters(final String to) {

        // All roster notifications share the user_activities namespace. The status attribute set
        // below tells them apart.
        super("query", "jabber:iq:user_activities");
        setType(Type.set);
        // Storing an empty string instead of null means the to_user attribute below always gets a
        // value.
        this.toUser = FlyUtils.returnEmptyStringIfNull(to);
    }

    /*
     * Building roster notification (non-Javadoc)
     * 
     * @see IQ#getIQChildElementBuilder (IQChildElementXmlStringBuilder xml)
     */
    @Override
    public IQChildElementXmlStringBuilder
            getIQChildElementBuilder(final IQChildElementXmlStringBuilder xml) {

        xml.attribute("status", "register_update");
        xml.attribute("to_user", toUser);
        // No child elements follow, so the query element carries only its attributes.
        xml.rightAngleBracket();
        return xml;
    }
}

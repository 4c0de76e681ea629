/*
 * Writes an empty user_deleted element in the jabber:iq:user_activities namespace whose single
 * user attribute names the account set through setUser.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Notice that a user deleted the account.
 */
public class ResponseDeletedUser implements ExtensionElement {

    /**
     * Any string is accepted here; nothing checks that it is a jid.
     */
    private String user;

    @Override
    public String getNamespace() {
        return "jabber:iq:user_activities";
    }

    @Override
    public String getElementName() {
        return "user_deleted";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // A null user leaves out the attribute, so the element then carries only its namespace.
        xml.optAttribute("user", user);
        xml.closeEmptyElement();
        return xml;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}

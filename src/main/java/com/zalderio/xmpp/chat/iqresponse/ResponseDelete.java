/*
 * Writes an empty groupdelete element in the receipts namespace that carries the group set through
 * setGroup_id as its group_id attribute.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Notice that a group was deleted.
 */
public class ResponseDelete implements ExtensionElement {

    private String group_id;

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public String getElementName() {
        return "groupdelete";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // When group_id was never set, the attribute is omitted and the element is written with
        // only its namespace.
        xml.optAttribute("group_id", group_id);
        xml.closeEmptyElement();
        return xml;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}

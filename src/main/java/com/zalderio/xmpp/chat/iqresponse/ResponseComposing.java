/*
 * Writes a chat-state element whose name is chosen per instance: getElementName returns the type
 * given to the constructor, so one class writes, for example, a composing or a gone element, each
 * empty and with an optional group_id attribute.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Chat state of a group member: the element name ("composing" or "gone") is the type.
 */
public class ResponseComposing implements ExtensionElement {

    /**
     * Both values are fixed at construction, and the class has no setters.
     */
    private final String type;
    private final String groupId;

    public ResponseComposing(String type, String groupId) {
        this.type = type;
        this.groupId = groupId;
    }

    @Override
    public String getNamespace() {
        return "http://jabber.org/protocol/chatstates";
    }

    @Override
    public String getElementName() {
        return type;
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // A null groupId drops the attribute, giving a bare chat-state element.
        xml.optAttribute("group_id", groupId);
        xml.closeEmptyElement();
        return xml;
    }

    public String getType() {
        return type;
    }

    public String getGroupId() {
        return groupId;
    }
}

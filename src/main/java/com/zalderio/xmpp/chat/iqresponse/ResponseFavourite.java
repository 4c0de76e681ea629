/*
 * Writes an empty favourite element in the receipts namespace with the message id and the
 * favourite type as its two optional attributes, both set through setters before toXML is called.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Notice that a message was marked or unmarked as favourite.
 */
public class ResponseFavourite implements ExtensionElement {

    private String messageId;
    /**
     * Written under the attribute name type, not favourite_type.
     */
    private String favouriteType;

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public String getElementName() {
        return "favourite";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // Each attribute is skipped when its field is null, so an instance with only messageId set
        // writes just message_id.
        xml.optAttribute("message_id", messageId);
        xml.optAttribute("type", favouriteType);
        xml.closeEmptyElement();
        return xml;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getFavouriteType() {
        return favouriteType;
    }

    public void setFavouriteType(String favouriteType) {
        this.favouriteType = favouriteType;
    }
}

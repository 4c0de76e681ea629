/*
 * Serializes a carbons sent element: toXML opens the element with its namespace, closes the start
 * tag and then appends the wrapped Forwarded element when one was set.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.forward.packet.Forwarded;

/**
 * Message carbon (sent): the copy of a message sent on another resource of this account.
 */
public class ResponseCarbonSent implements ExtensionElement {

    /**
     * Stays null until setForwarded is called, and toXML then writes the element with no child.
     */
    private Forwarded forwarded;

    @Override
    public String getNamespace() {
        return "urn:xmpp:carbons:2";
    }

    @Override
    public String getElementName() {
        return "sent";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // The start tag is closed with a bracket rather than self-closed, because the forwarded
        // child may follow it.
        xml.rightAngleBracket();
        xml.optAppend(forwarded);
        xml.closeElement(this);
        return xml;
    }

    public Forwarded getForwarded() {
        return forwarded;
    }

    public void setForwarded(Forwarded forwarded) {
        this.forwarded = forwarded;
    }
}

/*
 * Writes an empty timestamp element in the urn:xmpp:messagetime namespace with the stamp set
 * through setTimeStamp as its time attribute.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Server time stamp of a message.
 */
public class ResponseTimeStamp implements ExtensionElement {

    /**
     * The stamp is kept as a string, and no parsing or unit conversion happens here.
     */
    private String timeStamp;

    @Override
    public String getNamespace() {
        return "urn:xmpp:messagetime";
    }

    @Override
    public String getElementName() {
        return "timestamp";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // Omitted when timeStamp is null, which leaves an element with only its namespace.
        xml.optAttribute("time", timeStamp);
        xml.closeEmptyElement();
        return xml;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

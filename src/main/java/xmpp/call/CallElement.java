/*
 * A call extension element in the urn:xmpp:call namespace, written as an empty "call" element
 * whose attributes are its six call fields. CallProvider fills the fields from incoming XML, and
 * toXML(String) writes them back in a fixed attribute order.
 */
package xmpp.call;

import javax.xml.namespace.QName;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

public final class CallElement implements ExtensionElement {
    public String socketId;
    public String callId;
    public String callStatus;
    public String callType;
    public String callerDevice;
    public String callAttendStatus;

    @Override
    public CharSequence toXML() {
        return null;
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        return null;
    }

    @Override
    public CharSequence toXML(String s) {
        // XmlStringBuilder opens the tag using this element's name and namespace.
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // The attribute order here differs from the order CallProvider reads them in; only the
        // attribute names matter when reading back.
        xml.attribute("socket_id", this.socketId);
        xml.attribute("call_status", this.callStatus);
        xml.attribute("call_type", this.callType);
        xml.attribute("call_id", this.callId);
        xml.attribute("caller_device", this.callerDevice);
        xml.attribute("call_attend_status", this.callAttendStatus);
        // The tag is closed with no children, so all of the element's data lives in its
        // attributes.
        xml.closeEmptyElement();
        return xml;
    }

    @Override
    public String getElementName() {
        return "call";
    }

    @Override
    public String getLanguage() {
        // Language and qualified name are the defaults that ExtensionElement gives.
        return ExtensionElement.super.getLanguage();
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:call";
    }

    @Override
    public QName getQName() {
        return ExtensionElement.super.getQName();
    }
}

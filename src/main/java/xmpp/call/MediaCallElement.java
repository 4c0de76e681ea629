/*
 * A "mediacall" extension element in the urn:xmpp:call namespace, written as an empty element
 * whose attributes come from its string fields. toXML(String) writes room, group, type, mode and
 * time first, then fixed empty start and end times, then call status and session status.
 */
package xmpp.call;

import java.util.ArrayList;

import javax.xml.namespace.QName;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

public final class MediaCallElement implements ExtensionElement {
    /**
     * Neither participants nor participantIds is written by toXML(String), so their contents never
     * reach the XML.
     */
    public ArrayList participants;
    public String sessionStatus;
    public String groupId;
    public String callType;
    public String roomId;
    public String callStatus;

    public ArrayList<String> participantIds;
    public String callMode, callTime;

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
        XmlStringBuilder xml = new XmlStringBuilder(this);

        // Example: with only roomId set, the output is a mediacall element carrying room_id plus
        // empty start_time and end_time.
        xml.optAttribute("room_id", this.roomId);
        xml.optAttribute("group_id", this.groupId);
        xml.optAttribute("call_type", this.callType);
        xml.optAttribute("call_mode", this.callMode);

        xml.optAttribute("call_time", this.callTime);
        // start_time and end_time are always written empty, as this element holds no times; other
        // unset fields are left out of the element.
        xml.attribute("start_time", "");
        xml.attribute("end_time", "");
        xml.optAttribute("call_status", this.callStatus);
        xml.optAttribute("session_status", this.sessionStatus);

        xml.closeEmptyElement();
        return xml;
    }

    @Override
    public String getElementName() {
        // Shares the namespace of CallElement but has its own element name, so the two are told
        // apart by name.
        return "mediacall";
    }

    @Override
    public String getLanguage() {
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

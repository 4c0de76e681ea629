/*
 * Set IQ on the user-activities namespace for notification registration; it takes no arguments, so
 * the query always carries status register_notify.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final class RegisterNotifyIQ extends IQ {

    public final String status;

    public RegisterNotifyIQ() {
        super("query", "jabber:iq:user_activities");
        status = "register_notify";
        setType(Type.set);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

        xml.attribute("status", status);
        xml.rightAngleBracket();
        return xml;
    }
}

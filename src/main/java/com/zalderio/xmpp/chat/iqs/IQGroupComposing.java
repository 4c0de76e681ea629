package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Class to build a group request carrying a status for a message.
 */
public class IQGroupComposing extends IQSubscribe {

    /** Variable container for string status. */
    private final String status;
    /** Variable container for the message id. */
    private final String msgid;

    /**
     * Constructor to build the group request.
     *
     * @param jid the jid of group.
     * @param status the type of request.
     * @param msgid the id of message.
     **/
    public IQGroupComposing(final String jid, final String status, final String msgid) {

        // The element name and namespace passed here become the IQ child element. The status
        // attributes written later go onto this element.
        super("query", "jabber:iq:mixgroupchat");
        this.status = status;
        this.msgid = msgid;
        try {
            // If the jid fails stringprep, the exception is only printed, so the IQ is built
            // without a recipient.
            setTo(JidCreate.entityBareFrom(jid));
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
        setType(Type.set);
    }

    /*
     * (non-Javadoc)
     * 
     * @see IQ#getIQChildElementBuilder (IQChildElementXmlStringBuilder xml)
     */
    @Override
    public IQChildElementXmlStringBuilder
            getIQChildElementBuilder(final IQChildElementXmlStringBuilder xml) {

        xml.attribute("status", status);
        // Only a "recall" status carries the extra chat_type attribute. A null status throws here.
        if (status.equals("recall")) {
            xml.attribute("chat_type", "normal");
        }
        xml.attribute("msgid", msgid);
        // Attributes must all come before this call, because it closes the opening tag of the
        // query element.
        xml.rightAngleBracket();
        return xml;
    }

}

package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Class to build a group request for a participant.
 */
public class IQParticipants extends IQSubscribe {

    /** Variable container for string status. */
    private final String status;
    /** Variable container for the participant. */
    private final String participant;

    /**
     * Constructor to build the participant request.
     * 
     * @param jid the jid of group.
     * @param participant the participant.
     * @param status the type of request.
     **/
    public IQParticipants(final String jid, final String participant, final String status)
            throws XmppStringprepException {

        // Type and recipient are set before the fields. A bad jid throws from here to the caller
        // instead of being swallowed, so no half-built request is returned.
        super("query", "jabber:iq:mixgroupchat");
        setType(Type.set);

        setTo(JidCreate.entityBareFrom(jid));
        this.status = status;
        this.participant = participant;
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
        // The status must be written before this call, because it ends the query start tag. The
        // participant is then nested as text content, giving for example
        // <participant>p</participant>.
        xml.rightAngleBracket();

        xml.halfOpenElement("participant").rightAngleBracket().append(participant)
                .closeElement("participant");

        return xml;
    }
}

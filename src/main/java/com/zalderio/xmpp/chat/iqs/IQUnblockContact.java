package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * <p>
 * unblocking contact.
 * </p>
 */
public class IQUnblockContact extends IQ {

    /** jid of the contact which is to be unblocked */
    private String jId;

    /**
     * constructor for unblocking contact.
     * @param jid jid of the contact
     */
    public IQUnblockContact(final String jid) {

        // This uses the urn:xmpp:blocking namespace with an unblock element and a single item
        // child.
        super("unblock", "urn:xmpp:blocking");
        this.jId = jid;
        setType(Type.set);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(final IQChildElementXmlStringBuilder xml) {

        // The unblock element itself has no attributes, so its start tag is closed before the item
        // is added.
        xml.rightAngleBracket();
        xml.halfOpenElement("item");
        xml.attribute("jid", jId);
        xml.rightAngleBracket();
        xml.closeElement("item");
        return xml;
    }

}

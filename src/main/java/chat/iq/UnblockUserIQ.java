/*
 * Set IQ on the blocking namespace that unblocks one JID, sent as a single item child of unblock.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final class UnblockUserIQ extends IQ {


    public final String jid;


    public UnblockUserIQ(final String jid) {

        super("unblock", "urn:xmpp:blocking");
        this.jid = jid;
        setType(Type.set);


    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

        // Closes the unblock start tag so that item nests inside it.
        xml.rightAngleBracket();
        xml.halfOpenElement("item");
        xml.attribute("jid", jid);
        xml.rightAngleBracket();
        xml.closeElement("item");

        return xml;
    }
}

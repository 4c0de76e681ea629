package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * <p>
 * IQ base class to build contextual features like group chat,node create,node
 * delete,node subscribe,node join based on namespace
 * </p>
 *
 */
public abstract class IQSubscribe extends IQ {

    /**
     * Creates the IQ with the given element name and namespace.
     */
    public IQSubscribe(final String elementName, final String namespace) {

        // Subclasses choose the child element and namespace. This base adds only the shared
        // subscribe helper.
        super(elementName, namespace);
    }

    /**
     * Adding node information for different extended features.
     *
     * @param xml
     * @param node
     */
    public void addSubscription(final IQChildElementXmlStringBuilder xml, final String node) {

        // This writes a self-contained <subscribe node="..."></subscribe>, so callers must first
        // have closed the enclosing start tag.
        xml.halfOpenElement("subscribe");
        xml.attribute("node", node);
        xml.rightAngleBracket();
        xml.closeElement("subscribe");
    }
}

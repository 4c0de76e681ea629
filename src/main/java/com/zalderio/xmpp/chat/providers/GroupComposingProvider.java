package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseComposing;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Builds a composing response from the element name, for example composing or paused, plus the
 * group_id attribute; nothing is filtered.
 */
public class GroupComposingProvider extends ExtensionElementProvider<ResponseComposing> {

    /**
     * Process the given message and read composing/paused messages.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws IOException In case of the group composing provider throws IO exception
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @return return the response
     */
    @Override
    public ResponseComposing parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        String elementName = parser.getName();
        // The group_id is null when the attribute is missing; that does not count as an error.
        String groupId = parser.getAttributeValue(null, "group_id");
        return new ResponseComposing(elementName, groupId);
    }
}

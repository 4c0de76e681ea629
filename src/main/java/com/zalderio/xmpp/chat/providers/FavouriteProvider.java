package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseFavourite;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Reads the message_id and type attributes of a favourite element; any other element name gives
 * null.
 */
public class FavouriteProvider extends ExtensionElementProvider<ResponseFavourite> {

    /**
     * Process the given response and read the favourite message details.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws IOException thrown to indicate that an I/O error of some sort has occurred.
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @return return favourite response
     */
    @Override
    public ResponseFavourite parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        String elementName = parser.getName();
        if ("favourite".equals(elementName)) {
            ResponseFavourite responseFavourite = new ResponseFavourite();
            responseFavourite.setMessageId(parser.getAttributeValue(null, "message_id"));
            // The favourite type comes from the plain type attribute, not from a
            // favourite-specific attribute name.
            responseFavourite.setFavouriteType(parser.getAttributeValue(null, "type"));
            return responseFavourite;
        } else {
            return null;
        }
    }
}

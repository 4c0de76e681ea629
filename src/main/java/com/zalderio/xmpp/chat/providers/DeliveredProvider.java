package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseIqDelivered;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Reads the id attribute of a delivered element into a delivery response.
 */
public class DeliveredProvider extends ExtensionElementProvider<ResponseIqDelivered> {

    /**
     * Process the given message and read the delivered message id.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws IOException In case of the ResponseIqDelivered throws IO exception
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @return return delivered response
     */
    @Override
    public ResponseIqDelivered parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        try {
            String elementName = parser.getName();
            // Stays null unless the element name is delivered, so other elements give null without
            // throwing.
            ResponseIqDelivered responseIqDelivered = null;
            if ("delivered".equals(elementName)) {
                responseIqDelivered = new ResponseIqDelivered();
                responseIqDelivered.setId(parser.getAttributeValue(null, "id"));
            }
            return responseIqDelivered;
        } catch (Exception e) {
            LogMessage.e(e);
            return null;
        }
    }
}

package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseCarbonReceived;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.jivesoftware.smackx.forward.packet.Forwarded;

/**
 * Smack provider for a received message carbon; the returned object only carries the Forwarded
 * element found inside it.
 */
public class CarbonReceivedProvider extends ExtensionElementProvider<ResponseCarbonReceived> {

    /**
     * Process the given message and read forwarded.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws IOException In case of the carbon received throws IO exception
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @return return carbon received, or null if parsing failed
     */
    @Override
    public ResponseCarbonReceived parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {

        try {
            ResponseCarbonReceived carbonReceived = new ResponseCarbonReceived();
            // Parsing is delegated to the registered Forwarded provider; any failure, including a
            // cast to Forwarded, is logged and swallowed so the stanza still arrives with a null
            // extension.
            carbonReceived.setForwarded((Forwarded) PacketParserUtils.parseExtensionElement(Forwarded.ELEMENT,
                    Forwarded.NAMESPACE, parser, xmlEnvironment));
            return carbonReceived;
        } catch (Exception e) {
            LogMessage.e(e);
            return null;
        }
    }
}

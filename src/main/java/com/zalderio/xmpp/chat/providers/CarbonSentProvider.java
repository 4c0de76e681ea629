package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseCarbonSent;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.jivesoftware.smackx.forward.packet.Forwarded;

/**
 * Smack provider for a sent message carbon; apart from the result type it is the same as the
 * received carbon provider.
 */
public class CarbonSentProvider extends ExtensionElementProvider<ResponseCarbonSent> {

    /**
     * Process the given message and read forwarded.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws IOException In case of the carbon sent throws IO exception
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @return return carbon sent, or null if parsing failed
     */
    @Override
    public ResponseCarbonSent parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {

        try {
            ResponseCarbonSent carbonSent = new ResponseCarbonSent();
            // Any exception while parsing or casting the nested Forwarded element is logged and
            // turned into a null result instead of being thrown to the connection.
            carbonSent.setForwarded((Forwarded) PacketParserUtils.parseExtensionElement(Forwarded.ELEMENT,
                    Forwarded.NAMESPACE, parser, xmlEnvironment));

            return carbonSent;
        } catch (Exception e) {
            LogMessage.e(e);
            return null;
        }
    }
}

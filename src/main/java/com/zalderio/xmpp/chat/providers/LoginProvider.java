package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseIQLogin;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Only records the iq type attribute; the content of the iq is never read.
 */
public class LoginProvider extends IQProvider<ResponseIQLogin> {

    /**
     * Process the given response and check the user is authorized user or not.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @throws IOException thrown to indicate that an I/O error of some sort has occurred.
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @return returns the login response
     */
    @Override
    public ResponseIQLogin parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        String result = null;
        try {
            // On failure the result stays null and the response is still built, so callers must
            // handle a null type.
            result = parser.getAttributeValue(null, "type");
        } catch (Exception e) {
            LogMessage.e(e);
        }
        return new ResponseIQLogin(result);
    }
}

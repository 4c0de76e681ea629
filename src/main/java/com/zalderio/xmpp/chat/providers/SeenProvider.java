package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseIqSeen;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The Class SeenProvider use to notifications of the user message receiving and view status.
 * 
 */
public class SeenProvider extends ExtensionElementProvider<ResponseIqSeen> {

    /**
     * Parses the seen message.
     * 
     * @param parser the parser
     * @return the packet extension
     */
    @Override
    public ResponseIqSeen parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        try {
            // Only a seen element yields a response; anything else gives null without moving the
            // parser.
            if ("seen".equals(parser.getName())) {
                ResponseIqSeen responseIqSeen = new ResponseIqSeen();
                responseIqSeen.setId(parser.getAttributeValue(null, "id"));
                return responseIqSeen;
            }

        } catch (Exception e) {
            // An error is logged and null is returned, the same as for a non-seen element.
            LogMessage.e(e);
        }
        return null;
    }
}

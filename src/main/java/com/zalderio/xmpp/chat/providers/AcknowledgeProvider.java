/*
 * Turns an acknowledge extension element into a ResponseIQAcknowledge by copying its id, sent_to
 * and type attributes. Any other element, or any exception while reading, yields null instead of a
 * result, so callers must check for null.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseIQAcknowledge;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This will fetch the Acknowledge type tag from Xmpp Server & will return the Tag Value.
 */

public class AcknowledgeProvider extends ExtensionElementProvider<ResponseIQAcknowledge> {

    /*
     * (non-Javadoc)
     * @see org.jivesoftware.smack.provider.ExtensionElementProvider#parse(org.jivesoftware.smack.xml.XmlPullParser,
     * int, org.jivesoftware.smack.packet.XmlEnvironment)
     */
    @Override
    public ResponseIQAcknowledge parse(final XmlPullParser parser, final int initialDepth,
            final XmlEnvironment xmlEnvironment)
                    throws XmlPullParserException, IOException, SmackParsingException {
        // Every exception is caught and logged here, so a read failure reaches the caller as null
        // rather than as a thrown parse error.
        try {
            // The parser must already sit on the element's start tag, because the attributes are
            // read in place and the parser is never advanced.
            if ("acknowledge".equals(parser.getName())) {
                ResponseIQAcknowledge responseIQAcknowledge = new ResponseIQAcknowledge();
                responseIQAcknowledge.setId(parser.getAttributeValue(null, "id"));
                responseIQAcknowledge.setSendTo(parser.getAttributeValue(null, "sent_to"));
                responseIQAcknowledge.setType(parser.getAttributeValue(null, "type"));
                return responseIQAcknowledge;
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
        return null;
    }
}

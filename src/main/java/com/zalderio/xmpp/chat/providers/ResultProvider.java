/*
 * Reads a contact-sync IQ reply and wraps its last text content, used as the type, in a
 * ResponseIQ; parsing stops at the END_ELEMENT whose depth equals initialDepth.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseIQ;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The Class ResultProvider Provides the information about the IQProvider.
 * 
 */
public class ResultProvider extends IQProvider<ResponseIQ> {

    @Override
    public ResponseIQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // Stays empty when the element has no text; no try block guards this loop, so parser
        // exceptions reach the caller.
        String iqType = "";
        while (true) {
            switch (parser.next()) {
                case TEXT_CHARACTERS:
                    iqType = parser.getText();
                    continue;
                case END_ELEMENT:
                    if (parser.getDepth() == initialDepth) {
                        break;
                    }
                    continue;
                default:
                    continue;
            }
            // Reached only through the break above, since each continue loops again.
            break;

        }
        return new ResponseIQ(iqType, "jabber:iq:contactsync");
    }
}

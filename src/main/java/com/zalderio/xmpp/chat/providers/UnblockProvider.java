/*
 * Gathers the jid attribute of every item element in an unblock IQ reply into a list and returns
 * it inside ResponseUnblockUser. parse advances event by event until the END_ELEMENT at
 * initialDepth and matches items at any nesting depth.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseUnblockUser;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The Class UnblockProvider Provides the information about the IQProvider.
 * 
 */
public class UnblockProvider extends IQProvider<ResponseUnblockUser> {

    @Override
    public ResponseUnblockUser parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        ArrayList<String> jids = new ArrayList<>();
        try {
            while (true) {
                switch (parser.next()) {
                    case START_ELEMENT:
                        String tagname = parser.getName();
                        // The match ignores case, and duplicates are kept, so two items with the
                        // same jid add it twice.
                        if ("item".equalsIgnoreCase(tagname)) {
                            jids.add(parser.getAttributeValue(null, "jid"));
                        }
                        continue;
                    case END_ELEMENT:
                        if (parser.getDepth() == initialDepth) {
                            // This break exits only the switch; the break below the switch ends
                            // the loop.
                            break;
                        }
                        continue;
                    default:
                        continue;
                }
                break;
            }
        } catch (Exception e) {
            // The list built before a failure is still returned.
            LogMessage.e(e);
        }
        return new ResponseUnblockUser(jids);
    }

}

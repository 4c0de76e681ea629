/*
 * Collects the jid attribute of every item element inside a block-list IQ into a
 * ResponseBlockList. The parser is advanced event by event until the end tag at initialDepth
 * closes the IQ child, so items at any nesting level are gathered in document order.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockList;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This will fetch all the BlockList
 */

public class BlockListProvider extends IQProvider<ResponseBlockList> {

    /*
     * (non-Javadoc)
     * @see org.jivesoftware.smack.provider.IQProvider#parse(org.jivesoftware.smack.xml.XmlPullParser, int, org.jivesoftware.smack.packet.XmlEnvironment)
     */
    @Override
    public ResponseBlockList parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        ArrayList<String> userList = new ArrayList<>();
        // A parse error is logged and then passed on to the caller, so a failure is never
        // returned as a shorter list.
        try {
            boolean done = false;
            // done turns true only on the end tag at initialDepth; deeper end tags, such as an
            // item's own closing tag, keep the loop running.
            while (!done) {
                XmlPullParser.Event eventType = parser.next();
                switch (eventType) {
                    case START_ELEMENT:
                        String name = parser.getName();
                        if ("item".equalsIgnoreCase(name)) {
                            // An item without a jid attribute adds null to the list, and duplicate
                            // jids are kept as they appear.
                            userList.add(parser.getAttributeValue(null, "jid"));
                        }
                        break;
                    case END_ELEMENT:
                        if (parser.getDepth() == initialDepth) {

                            done = true;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            LogMessage.e(e);
            throw e;
        }
        // With no item elements the result holds an empty list, not null.
        return new ResponseBlockList(userList);
    }
}

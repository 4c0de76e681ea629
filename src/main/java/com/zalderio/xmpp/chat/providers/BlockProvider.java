/*
 * Reads a block-user IQ reply into ResponseBlockUser by gathering the jid attribute of each item
 * element until the IQ child's end tag at initialDepth is reached.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUser;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This will fetch all the Block list
 */

public class BlockProvider extends IQProvider<ResponseBlockUser> {

    @Override
    public ResponseBlockUser parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        ArrayList<String> userList = new ArrayList<>();
        // On error the exception is logged and rethrown to the caller.
        try {
            boolean done = false;
            while (!done) {
                XmlPullParser.Event eventType = parser.next();
                switch (eventType) {
                    case START_ELEMENT:
                        String name = parser.getName();
                        // Name matching ignores case, so "ITEM" counts as well; an item lacking
                        // jid contributes a null entry.
                        if ("item".equalsIgnoreCase(name)) {
                            userList.add(parser.getAttributeValue(null, "jid"));
                        }
                        break;
                    case END_ELEMENT:
                        // Only the closing tag at the starting depth stops the loop. For example,
                        // in query>item the item's end tag is one level deeper and is passed over.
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

        // An IQ with no items gives an empty list.
        return new ResponseBlockUser(userList);

    }
}

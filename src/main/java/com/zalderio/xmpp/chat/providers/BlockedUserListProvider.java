/*
 * Parses a blocked-users IQ reply into ResponseBlockedList. It reads the type attribute of a query
 * element, then walks events to the closing tag at initialDepth. Along the way it gathers jids
 * from item attributes and members text, and keeps the time attribute of timestamp. The type then
 * decides whether the list or the timestamp is returned.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockedList;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This will fetch all the Blocked Users list(Privacy & Admin Blocked)
 */

public class BlockedUserListProvider extends IQProvider<ResponseBlockedList> {

    @Override
    public ResponseBlockedList parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        ArrayList<String> userList = new ArrayList<>();
        String time;
        String timeStamp = "";
        LogMessage.v("BlockedUserListProvider", "BlockedUserListProvider called");
        String attributeType = "";
        // If the IQ child is not named query, attributeType stays empty and the timestamp form is
        // returned later.
        boolean isQueryType = "query".equals(parser.getName());
        if (isQueryType) {
            attributeType = parser.getAttributeValue(null, "type");
        }
        try {
            boolean done = false;
            while (!done) {
                XmlPullParser.Event eventType = parser.next();
                switch (eventType) {
                    case START_ELEMENT:
                        String name = parser.getName();
                        if ("item".equalsIgnoreCase(name)) {
                            userList.add(parser.getAttributeValue(null, "jid"));
                        } else if ("members".equals(name)) {
                            // nextText consumes the members text and its end tag, so the depth
                            // check below never receives that end tag.
                            userList.add(parser.nextText());
                        } else if (parser.getName().equalsIgnoreCase("timestamp")) {
                            time = parser.getAttributeValue(null, "time");
                            // When several timestamp elements appear, the last one's time is kept.
                            timeStamp = time;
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
            // Errors are logged and passed on to the caller, so no partial data is returned.
            LogMessage.e(e);
            throw e;
        }
        // A query element with no type attribute makes attributeType null, and then null is
        // returned.
        if (attributeType!=null) {
            if (attributeType.equals("block_user")) {
                return new ResponseBlockedList(userList, attributeType);
            }
            // Any type other than block_user, including an empty one, drops the gathered jids. For
            // example, type "x" with two items and a timestamp returns only that timestamp and
            // "x".
            return new ResponseBlockedList(timeStamp, attributeType);
        }
        return null;
    }
}

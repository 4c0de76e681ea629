/*
 * Parses an IQ reply to an add-owner request by walking its child elements until its own element
 * closes, keeping the group part of the jid attribute of a join element.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseAddOwnerToGroup;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This release the response when we sent Add new Owner request.
 */
public class AddGroupOwnerProvider extends IQProvider<ResponseAddOwnerToGroup> {

    @Override
    public ResponseAddOwnerToGroup parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        ResponseAddOwnerToGroup responseAddOwnerToGroup = new ResponseAddOwnerToGroup();
        // The loop ends only through the return below, when an end tag brings the depth back to
        // initialDepth.
        while (true) {
            XmlPullParser.Event eventType = parser.next();

            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                if (parser.getName().equals("join")) {
                    String jidWithResource = parser.getAttributeValue(null, "jid");
                    // Everything after the first '#' is kept, e.g. "abc#group1" gives "group1".
                    // With no '#', indexOf returns -1 and the whole value is kept. When several
                    // join elements appear, the last one wins.
                    int index = jidWithResource.indexOf('#');
                    String groupJid = jidWithResource.substring(index + 1);
                    responseAddOwnerToGroup.setGroupJid(groupJid);
                }
            } else if (eventType == XmlPullParser.Event.END_ELEMENT) {
                if (parser.getDepth() == initialDepth) {
                    return responseAddOwnerToGroup;
                }
            }
        }
    }
}

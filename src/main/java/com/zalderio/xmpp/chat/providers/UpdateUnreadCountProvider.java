package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseUpdateUnreadCount;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The Class UpdateUnreadCountProvider Provides the information about the user settings extension element.
 * 
 */
public class UpdateUnreadCountProvider extends ExtensionElementProvider<ResponseUpdateUnreadCount> {

    /*
     * Reads the user settings element into the unread count response,
     * or returns null for any other element.
     */
    @Override
    public ResponseUpdateUnreadCount parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // Only a user_settings element yields a response; any other name gives null and the parser
        // stays put.
        if ("user_settings".equals(parser.getName())) {
            ResponseUpdateUnreadCount ResponseUpdateUnreadCount = new ResponseUpdateUnreadCount();
            // The jid comes from the to_user attribute, and both values are stored as raw strings.
            ResponseUpdateUnreadCount.setJid(parser.getAttributeValue(null, "to_user"));
            ResponseUpdateUnreadCount.setType(parser.getAttributeValue(null, "type"));
            return ResponseUpdateUnreadCount;
        }
        return null;
    }

}

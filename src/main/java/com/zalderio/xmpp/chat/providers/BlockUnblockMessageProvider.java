package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseBlockUnblock;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public class BlockUnblockMessageProvider extends ExtensionElementProvider<ResponseBlockUnblock> {

    @Override
    public ResponseBlockUnblock parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // Only the userblocked element is handled; any other element gives null.
        if ("userblocked".equals(parser.getName())) {
            ResponseBlockUnblock responseBlockUnblock = new ResponseBlockUnblock();
            // Both attributes are copied as raw text, with null where they are absent.
            responseBlockUnblock.setBlockedUser(parser.getAttributeValue(null, "blocked_user"));
            responseBlockUnblock.setBlockType(parser.getAttributeValue(null, "type"));
            return responseBlockUnblock;
        }
        return null;
    }
}

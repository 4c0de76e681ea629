/*
 * Maps an admin_block extension element onto ResponseAdminBlockedStatus, copying its block_status,
 * jid and chat_type attributes; for any other element name it returns null.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseAdminBlockedStatus;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This release the response when we got Admin Blocked status.
 */
public class AdminBlockedStatusProvider extends ExtensionElementProvider<ResponseAdminBlockedStatus> {

    @Override
    public ResponseAdminBlockedStatus parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {

        // Only the start tag's attributes are read and the parser is left where it is. An absent
        // attribute is stored as null, since getAttributeValue returns null for it.
        if ("admin_block".equals(parser.getName())) {
            ResponseAdminBlockedStatus responseAdminBlockedStatus = new ResponseAdminBlockedStatus();
            responseAdminBlockedStatus.setAdminBlockedStatus(parser.getAttributeValue(null, "block_status"));
            responseAdminBlockedStatus.setAdminBlockedJid(parser.getAttributeValue(null, "jid"));
            responseAdminBlockedStatus.setType(parser.getAttributeValue(null, "chat_type"));
            return responseAdminBlockedStatus;
        }
        return null;
    }
}

/*
 * Reads an archive extension element into ResponseArchiveUnArchive, taking the user jid from
 * to_user, the status from archive_status and the type from type; other elements give null.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseArchiveUnArchive;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This release the response when we send Archive UnArchive Status to Server
 */

public class ArchiveUnArchiveProvider extends ExtensionElementProvider<ResponseArchiveUnArchive> {

    @Override
    public ResponseArchiveUnArchive parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // The name test is case-sensitive, so "Archive" does not match and null is returned; a
        // missing attribute leaves its field null.
        if ("archive".equals(parser.getName())) {
            ResponseArchiveUnArchive responseArchiveUnArchive = new ResponseArchiveUnArchive();
            responseArchiveUnArchive.setUserJid(parser.getAttributeValue(null, "to_user"));
            responseArchiveUnArchive.setStatus(parser.getAttributeValue(null, "archive_status"));
            responseArchiveUnArchive.setType(parser.getAttributeValue(null, "type"));
            return responseArchiveUnArchive;
        }
        return null;
    }
}

/*
 * Builds a ResponseArchivedSettings from a user_settings extension element, taking its archive and
 * type attributes, and returns null for any other element.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedSettings;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This release the response when we send Set Archived Settings request to Server
 */

public class ArchivedSettingsProvider extends ExtensionElementProvider<ResponseArchivedSettings> {

    @Override
    public ResponseArchivedSettings parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // Matching is exact and case-sensitive. Only attributes are read, so any child content of
        // user_settings is ignored and the parser is not moved.
        if ("user_settings".equals(parser.getName())) {
            ResponseArchivedSettings responseArchivedSettings = new ResponseArchivedSettings();
            responseArchivedSettings.setStatus(parser.getAttributeValue(null, "archive"));
            responseArchivedSettings.setType(parser.getAttributeValue(null, "type"));

            return responseArchivedSettings;
        }
        return null;
    }
}

package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedSettingsStatus;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This fetch the Archived Settings Status( true/false) status from Xmpp server..
 */
public class ArchivedSettingsStatusProvider extends IQProvider<ResponseArchivedSettingsStatus> {

    /**
     * Parse Archived Settings Response from xmpp server.
     *
     * @param parser       xmlPullParser to get data from server.
     * @param initialDepth current depth of the {@link XmlPullParser}.
     * @param xmlEnvironment The XmlEnvironment enabled during parsing, may be null.
     * @return the IQ packet which hold the Data from server
     * @throws XmlPullParserException When parsing fails
     * @throws IOException            if no more input is available.
     * @throws SmackParsingException  When requested parsing feature is not enabled
     */
    @Override
    public ResponseArchivedSettingsStatus parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // Stays empty unless the root is query, and then no response is built.
        String type = "";
        String archiveStatus = "";
        // Checked before next(), while the parser still sits on the root element.
        boolean isQueryType = "query".equals(parser.getName());
        if (isQueryType) {
            type = parser.getAttributeValue(null, "type");
        }

        boolean archivedStatus = true;
        while (archivedStatus) {
            XmlPullParser.Event event = parser.next();
            switch (event) {
                case START_ELEMENT:
                    // Case-insensitive match. If there are several archive elements, the last text
                    // wins.
                    if ("archive".equalsIgnoreCase(parser.getName())) {
                        archiveStatus = parser.nextText();
                    }
                    break;
                case END_ELEMENT:
                    // The loop ends at the root end tag whatever the type is, so the IQ is always
                    // fully consumed before return.
                    if (parser.getDepth() == initialDepth) {
                        archivedStatus = false;
                        // A null type fails this check without throwing, and the method returns
                        // null.
                        if ("user_settings".equals(type)) {
                            return new ResponseArchivedSettingsStatus(archiveStatus);
                        }
                    }
            }
        }
        return null;
    }
}

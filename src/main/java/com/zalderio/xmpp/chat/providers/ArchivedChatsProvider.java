package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedChats;
import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedSettingsStatus;
import com.zalderio.xmpp.chat.models.ArchivedChatsListModel;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This release the response when we get Archived Chats List and Archived Settings status from Server
 */
public class ArchivedChatsProvider extends IQProvider<IQ> {

    /**
     * Parse Archived Chats List  & Settings list from xmpp server.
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
    public IQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // Stays empty unless the root element is query, so a root of any other name never matches
        // a case below.
        String type = "";
        String archiveStatus = "";
        // Read before the first next() call, because after that the parser no longer sits on the
        // root element.
        boolean isQueryType = "query".equals(parser.getName());
        if (isQueryType) {
            type = parser.getAttributeValue(null, "type");
        }

        ArrayList<ArchivedChatsListModel> archivedListModel = new ArrayList<>();
        boolean archivedStatus = true;
        while (archivedStatus) {
            XmlPullParser.Event event = parser.next();
            switch (event) {
                case START_ELEMENT:
                    if ("user".equalsIgnoreCase(parser.getName())) {
                        ArchivedChatsListModel model = new ArchivedChatsListModel();
                        model.setArchivedChatType(parser.getAttributeValue(null, "chat_type"));
                        // nextText moves the parser to the user end tag, so that end tag never
                        // reaches the depth check.
                        model.setArchivedJid(parser.nextText());
                        archivedListModel.add(model);

                    } else if ("archive".equalsIgnoreCase(parser.getName())) {
                        // A later archive element replaces an earlier value; only the last one is
                        // kept.
                        archiveStatus = parser.nextText();
                    }
                    break;
                case END_ELEMENT:
                    if (parser.getDepth() == initialDepth) {
                        archivedStatus = false;
                        // A missing type attribute is read as "", which matches no case below.
                        switch (type != null ? type : "") {
                            case "all_archived_chats":
                                // Only the user elements are used here, and any archive value is
                                // dropped.
                                return new ResponseArchivedChats(archivedListModel);
                            case "user_settings":
                                return new ResponseArchivedSettingsStatus(archiveStatus);
                        }
                    }
            }
        }
        // Also reached when the type is neither known value, after the whole IQ has been consumed.
        return null;
    }
}

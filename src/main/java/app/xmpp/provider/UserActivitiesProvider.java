package app.xmpp.provider;

import java.io.IOException;
import java.util.ArrayList;

import com.zalderio.xmpp.chat.iqresponse.UserActivitiesPacket;
import com.zalderio.xmpp.chat.iqresponse.UserSettingsIq;

import model.UserActivityEntry;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The <code>UserActivitiesProvider</code> class is used to parse user account activities to the custom class.
 */
public final class UserActivitiesProvider extends IQProvider<IQ> {

    /**
     * This method is used to parse packet and return the UserActivitiesPacket or UserSettingsIq IQ.
     *
     * @param parser         This holds the xml packet.
     * @param initialDepth   This holds the init depth.
     * @param xmlEnvironment The xml environment.
     * @return This helps to return the IQ packet, or null for an unknown type.
     * @throws XmlPullParserException it handles the XmlPullParserException.
     * @throws IOException            it handles the IOException.
     * @throws SmackParsingException
     */
    @Override
    public final IQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        UserSettingsIq userSettingsIq;
        String archiveStatus = "";
        String typeval = "";
        // The type is read only when the provider is entered on a 'query' tag; otherwise it stays
        // "", which matches no case below and yields null.
        if ("query".equals(parser.getName())) {
            typeval = parser.getAttributeValue(null, "type");
            if (typeval == null) {
                typeval = "";
            }
        }
        final ArrayList<UserActivityEntry> userActivityEntries = new ArrayList<UserActivityEntry>();
        IQ iq;
        XmlPullParser.Event event;
        while (true) {
            event = parser.next();
            switch (event) {
                case START_ELEMENT:
                    String tag = parser.getName();
                    if ("user".equalsIgnoreCase(tag)) {
                        // Each 'user' child adds one entry; its chat_type and text are read but
                        // not stored in the entry.
                        UserActivityEntry packet = new UserActivityEntry(5);
                        String chatType = parser.getAttributeValue(null, "chat_type");
                        // nextText consumes the element up to its end tag, so the END_ELEMENT
                        // check never sees this child's end.
                        String jid = parser.nextText();
                        userActivityEntries.add(packet);
                    } else if ("archive".equalsIgnoreCase(tag)) {
                        // When several 'archive' children appear, the last value is kept.
                        archiveStatus = parser.nextText();
                    }
                    continue;
                case END_ELEMENT:
                    // Only the end tag at the starting depth ends parsing; nested end tags are
                    // skipped.
                    if (parser.getDepth() == initialDepth) {
                        // A missing type attribute is read as "", which matches no case
                        // below.
                        switch (typeval) {
                            case "all_archived_chats":
                                UserActivitiesPacket userActivitiesPacket = new UserActivitiesPacket(
                                        "query", "jabber:iq:user_activities");
                                userActivitiesPacket.activities = userActivityEntries;
                                iq = userActivitiesPacket;
                                break;
                            case "user_settings":
                                userSettingsIq = new UserSettingsIq(archiveStatus);
                                iq = userSettingsIq;
                                break;
                            // Unknown types return null, discarding any entries that were
                            // collected.
                            default:
                                iq = null;
                                break;
                        }
                    } else {
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            // This is reached only after the end tag at the starting depth has selected the
            // result.
            break;
        }
        return iq;
    }
}

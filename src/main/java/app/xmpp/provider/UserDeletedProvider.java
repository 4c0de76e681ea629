package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.UserDeletedPacket;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Used to parse the XMPP xml data for user is deleted packet extension.
 */
public final class UserDeletedProvider extends ExtensionElementProvider {

    /**
     * Called to parse the notification Packet for user delete.
     *
     * @param parser The parser used for parsing the packet.
     * @param depth The depth of the current xml tag.
     * @param xmlEnvironment The xml environment.
     * @return This returns the {@link UserDeletedPacket} extension.
     * @throws XmlPullParserException To parse the packet.
     * @throws IOException To handle the packet.
     * @throws SmackParsingException
     */
    @Override
    public final Element parse(XmlPullParser parser, int depth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // Any exception raised while reading the element is logged and swallowed, so the caller
        // receives null rather than an exception.
        try {
            // The parser must already sit on the start tag; a different element name yields null
            // instead of a packet.
            if ("user_deleted".equals(parser.getName())) {
                UserDeletedPacket userDeletePacket = new UserDeletedPacket();
                // The attribute is read with no namespace; when it is absent the field is left
                // null.
                userDeletePacket.user = parser.getAttributeValue(null,
                        "user");
                return userDeletePacket;
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
        return null;

    }
}

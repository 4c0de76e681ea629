/*
 * Reads a messageclear element's attributes into a MessageClearPacket; only the start tag is read,
 * so the parser is not advanced past it, and any other element name gives null.
 */
package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.MessageClearPacket;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The MessageClearProvider is used to process the xml packet and parse the Packet with help of pullparser.
 *
 * Parses the xml message with the <code>MessageClearPacket</code> as java object.
 */

public final class MessageClearProvider extends ExtensionElementProvider {


    @Override
    public final Element parse(XmlPullParser parser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        MessageClearPacket packet;
        try {
            // Each attribute is copied as a raw string; getAttributeValue yields null for an
            // absent attribute, so every field may be null.
            if ("messageclear".equals(parser.getName())) {
                packet = new MessageClearPacket();
                packet.removeMessageUser = parser.getAttributeValue(null, "remove_message_user");
                // message_ids stays one undivided string; no splitting happens here.
                packet.messageIds = parser.getAttributeValue(null, "message_ids");
                packet.lastMessageId = parser.getAttributeValue(null, "last_message_id");
                packet.type = parser.getAttributeValue(null, "type");
                packet.deleteType = parser.getAttributeValue(null, "delete_type");
                packet.favourite = parser.getAttributeValue(null, "favourite");
                return packet;
            }
        } catch (Exception e) {
            // Exceptions while reading attributes are logged rather than thrown, so a failure and
            // a foreign element both end in the null below.
            LogMessage.e(e);
        }
        return null;
    }
}

package app.xmpp.provider;

import java.io.IOException;

import extension.ChatContentPacket;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Provider class used for parsing ChatContentPacket
 */
public final class ChatContentProvider extends ExtensionElementProvider {

    /**
     * parse method return ChatContentPacket values
     *
     * @param parser The parser used for parsing the packet.
     * @param i The depth of the current xml tag.
     * @param xmlEnvironment The xml environment.
     * @return ChatContentPacket
     * @throws XmlPullParserException
     * @throws IOException
     * @throws SmackParsingException
     */
    @Override
    public final Element parse(XmlPullParser parser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        ChatContentPacket packet;
        try {
            // The element name must match exactly; otherwise null is returned.
            if ("chatcontent".equals(parser.getName())) {
                packet = new ChatContentPacket();
                packet.messageType = parser.getAttributeValue(null, "message_type");
                packet.broadcastId = parser.getAttributeValue(null, "broadcast_id");
                packet.broadcastMsgid = parser.getAttributeValue(null, "broadcast_msgid");
                return packet;
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the caller receives null.
            LogMessage.e(e);
        }
        return null;
    }
}

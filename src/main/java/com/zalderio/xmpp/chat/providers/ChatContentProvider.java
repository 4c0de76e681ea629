package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.ChatContentExtension;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Reads the chatcontent extension from its start tag attributes only; child elements are never
 * read here.
 */
public class ChatContentProvider extends ExtensionElementProvider<ChatContentExtension> {

    /**
     * Process the given message to read chat message content.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws IOException In case of the chat content provider throws IO exception
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @return return chat content
     */
    @Override
    public ChatContentExtension parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        try {
            String elementName = parser.getName();
            // Any other element name gives null. Attributes that are absent are stored as null,
            // not as empty strings.
            if ("chatcontent".equals(elementName)) {
                ChatContentExtension chatContentExtension = new ChatContentExtension();
                chatContentExtension.setMessageType(parser.getAttributeValue(null, "message_type"));
                chatContentExtension.setBroadcastId(parser.getAttributeValue(null, "broadcast_id"));
                chatContentExtension.setBroadcastMsgId(parser.getAttributeValue(null, "broadcast_msgid"));
                return chatContentExtension;
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
        return null;
    }
}

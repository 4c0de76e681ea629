package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseClearOrDeleteMessage;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Reads a messageclear element into a clear or delete response, taking every value from attributes
 * of the start tag.
 */
public class ClearOrDeleteMessageProvider extends ExtensionElementProvider<ResponseClearOrDeleteMessage> {

    /**
     * Process the given response and read the clear or delete message details.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws IOException In case of the Clear or Delete message provider throws IO exception
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @return return clear or delete message response
     */
    @Override
    public ResponseClearOrDeleteMessage parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        try {
            String elementName = parser.getName();
            // Any other element name, or an exception while reading attributes, results in null.
            if ("messageclear".equals(elementName)) {
                ResponseClearOrDeleteMessage msgModel = new ResponseClearOrDeleteMessage();
                msgModel.setRemoveMessageUser(parser.getAttributeValue(null, "remove_message_user"));
                // The message_ids value is kept exactly as sent; nothing here splits or checks it.
                msgModel.setMessageIds(parser.getAttributeValue(null, "message_ids"));
                msgModel.setLastMessageId(parser.getAttributeValue(null, "last_message_id"));
                msgModel.setType(parser.getAttributeValue(null, "type"));
                msgModel.setDeletetype(parser.getAttributeValue(null, "delete_type"));
                msgModel.setIsFavourite(parser.getAttributeValue(null, "favourite"));
                return msgModel;
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
        return null;
    }
}

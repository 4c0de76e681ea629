package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponceLogOut;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Reads the socket_id attribute of a logout element; any other element name gives null.
 */
public class LogOutProvider extends ExtensionElementProvider<ResponceLogOut> {

    /**
     * Process the given response and reads the socket id.
     * @param parser represents the parser object
     * @param initialDepth the depth the parser had when entering the block
     * @param xmlEnvironment represents the XML environment
     * @throws XmlPullParserException represents parser exception
     * @throws IOException if the streams throws exception
     * @throws SmackParsingException if error occurs while parsing
     * @return will return the response from the XMPP server
     */
    @Override
    public ResponceLogOut parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {

        if ("logout".equals(parser.getName())) {
            ResponceLogOut responceLogOut = new ResponceLogOut();
            // Left null when the socket_id attribute is missing.
            responceLogOut.setSocketId(parser.getAttributeValue(null, "socket_id"));
            return responceLogOut;
        } else {
            return null;
        }
    }
}

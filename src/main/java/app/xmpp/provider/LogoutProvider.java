package app.xmpp.provider;

import com.zalderio.xmpp.chat.iqresponse.LogoutIq;

import java.io.IOException;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This is a implementation of the LogOut Provider.
 *
 * LogoutProvider.
 *
 */
public final class LogoutProvider extends ExtensionElementProvider {

    /**
     * Parses the XML into the logout element.
     *
     * @param parser The XML parser, positioned at the starting element of the extension
     * @param initialDepth The depth which the XML parser was at before entering this methods
     * @param xmlEnvironment The environment which should be used for parsing. Any content, especially namespaces found
     * within the IQ will be added to the XmlEnvironment
     *
     * @return Element which will return as packet.
     * @throws XmlPullParserException Throws at Run time.
     * @throws IOException Throws at Run time.
     * @throws SmackParsingException Throws at Run time.
     */
    @Override
    public Element parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        Element element = null;
        // Returns null unless the parser sits on a logout element; nothing beyond the socket_id
        // attribute is read.
        if ("logout".equals(parser.getName())) {
            LogoutIq logoutIq = new LogoutIq();
            logoutIq.socketId = parser.getAttributeValue(null, "socket_id");
            element = logoutIq;

        }
        return element;
    }
}

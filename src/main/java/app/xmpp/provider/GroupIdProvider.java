package app.xmpp.provider;

import com.zalderio.xmpp.chat.iqresponse.GroupIdElement;

import java.io.IOException;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * This is a implementation of the GroupIdProvider
 *
 * GroupIdProvider.
 *
 */
public final class GroupIdProvider extends ExtensionElementProvider {

    /**
     * Parses the XML into the group id element.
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
        // Only the attributes of the starting element are read; the parser is not advanced, so it
        // is still on that element when the method returns.
        String elementName = parser.getName();
        String groupId = parser.getAttributeValue(null, "group_id");
        GroupIdElement groupIdElement = new GroupIdElement();
        groupIdElement.elementName = elementName;
        groupIdElement.groupId = groupId;
        return groupIdElement;
    }
}

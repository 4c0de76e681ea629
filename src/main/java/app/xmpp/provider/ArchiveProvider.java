package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.ArchivePacket;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The <code>ArchiveProvider</code> class is used to parse the 'archive' packet extension.
 */
public final class ArchiveProvider extends ExtensionElementProvider {

    /**
     * This method is used to parse packet and return the ArchivePacket extension.
     *
     * @param parser         This holds the xml packet.
     * @param initialDepth   This holds the init depth.
     * @param xmlEnvironment The xml environment.
     * @return This helps to return the ArchivePacket extension.
     * @throws XmlPullParserException it handles the XmlPullParserException.
     * @throws IOException            it handles the IOException.
     * @throws SmackParsingException
     */
    @Override
    public final Element parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // This reads only the attributes of the current start tag and does not advance the parser.
        if ("archive".equals(parser.getName())) {
            ArchivePacket archivePacket = new ArchivePacket();
            archivePacket.toUser = parser.getAttributeValue(null, "to_user");
            // Values are stored as raw strings, with null for any attribute that is absent.
            archivePacket.archiveStatus = parser.getAttributeValue(null, "archive_status");
            archivePacket.type = parser.getAttributeValue(null, "type");
            return archivePacket;
        }
        return null;
    }
}

/*
 * Maps a seen element to a SeenReceiptExtension holding its id attribute; any other element name
 * gives null, as does an exception, which is logged first.
 */
package app.xmpp.provider;

import com.zalderio.flycommons.LogMessage;

import com.zalderio.xmpp.chat.iqresponse.SeenReceiptExtension;

import java.io.IOException;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public final class SeenReceiptProvider extends ExtensionElementProvider {
    @Override
    public final Element parse(XmlPullParser xmlPullParser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        try {
            // The current event's name is matched case-sensitively, and the parser is not
            // advanced.
            if ("seen".equals(xmlPullParser.getName())) {
                SeenReceiptExtension seenReceiptExtension = new SeenReceiptExtension();
                seenReceiptExtension.id = xmlPullParser.getAttributeValue(null, "id");
                return seenReceiptExtension;
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown, so the caller only sees null.
            LogMessage.e(e);
        }
        return null;
    }
}

/*
 * Maps a user_settings element to a UserSettingsExtension with its to_user and type attributes,
 * and returns null for any other element name; nothing here catches errors.
 */
package app.xmpp.provider;

import com.zalderio.xmpp.chat.iqresponse.UserSettingsExtension;

import java.io.IOException;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public final class UnreadCountProvider extends ExtensionElementProvider {
    @Override
    public final Element parse(XmlPullParser xmlPullParser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        // The name test is case-sensitive and reads the current event without moving the parser.
        if ("user_settings".equals(xmlPullParser.getName())) {
            UserSettingsExtension unreadCountExtension = new UserSettingsExtension();
            // Both attribute values are stored as given, without checks.
            unreadCountExtension.toUser = xmlPullParser.getAttributeValue(null, "to_user");
            unreadCountExtension.type = xmlPullParser.getAttributeValue(null, "type");
            return unreadCountExtension;
        }
        return null;
    }
}

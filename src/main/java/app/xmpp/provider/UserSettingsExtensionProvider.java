package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.UserSettingsPacket;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The UserSettingsExtensionProvider class is used to parse the xml message
 * The UserSettingsExtension. and return as java object.
 * 
 */
public final class UserSettingsExtensionProvider extends ExtensionElementProvider {

	/**
	 * This method is used to parse packet and return the UserSettingsPacket extension.
	 * 
	 * @param parser
	 *            This holds the xml packet.
	 * @param initialDepth
	 *            This holds the init depth.
	 * @param xmlEnvironment The xml environment.
	 * @return This helps to return the UserSettingsPacket extension.
	 * @throws XmlPullParserException
	 *             it handles the XmlPullParserException.
	 * @throws IOException
	 *             it handles the IOException.
	 * @throws SmackParsingException
	 */
	@Override
	public final Element parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
			throws XmlPullParserException, IOException, SmackParsingException {
		// The match is exact and case-sensitive; the parser is not advanced.
		if ("user_settings".equals(parser
				.getName())) {
			UserSettingsPacket userSettingsPacket = new UserSettingsPacket();
			// The archive and type attributes are copied as raw strings, or null if absent.
			userSettingsPacket.archive = parser.getAttributeValue(null,
					"archive");
			userSettingsPacket.type = parser.getAttributeValue(null,
					"type");
			return userSettingsPacket;
		}
		return null;
	}
}

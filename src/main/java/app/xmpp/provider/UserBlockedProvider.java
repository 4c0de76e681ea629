package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.UserBlockedPacket;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The <code>UserBlockedProvider</code> class parses the 'userblocked' packet
 * extension for blocking or unblocking a user.
 * 
 */
public final class UserBlockedProvider extends ExtensionElementProvider {
	/**
	 * This method reads the blocked user and the type from the 'userblocked' element.
	 * 
	 * @param parser
	 *            the XML parser, positioned at the 'userblocked' element.
	 * @param initialDepth
	 *            This holds the init depth.
	 * @param xmlEnvironment The xml environment.
	 * @return The UserBlockedPacket extension, or null for any other element.
	 * @throws XmlPullParserException
	 *             The exception to be thrown.
	 * @throws IOException
	 *             The exception to be thrown.
	 * @throws SmackParsingException
	 */
	@Override
	public final Element parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
			throws XmlPullParserException, IOException, SmackParsingException {
		// Only attributes are read; an element with any other name gives null.
		if ("userblocked"
				.equals(parser.getName())) {
			UserBlockedPacket packet = new UserBlockedPacket();
			packet.blockedUser = parser.getAttributeValue(null,
					"blocked_user");
			// Absent attributes leave their fields null.
			packet.type = parser.getAttributeValue(null,
					"type");
			return packet;
		}
		return null;
	}
}

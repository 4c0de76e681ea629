package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.AdminBlockPacket;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The AdminBlockProvider class is used to parse the  AdminBlockPacket.
 * This provider class handles the 'admin_block' tag and returns the admin block packet extension.
 * 
 */
public final class AdminBlockProvider extends ExtensionElementProvider {

	/**
	 * This method is used to parse packet and return the AdminBlockPacket extension.
	 * 
	 * @param parser
	 *            This holds the xml packet.
	 * @param initialDepth
	 *            This holds the init depth.
	 * @param xmlEnvironment The xml environment.
	 * @return This helps to return the AdminBlockPacket extension.
	 * @throws XmlPullParserException
	 *             it handles the XmlPullParserException.
	 * @throws IOException
	 *             it handles the IOException.
	 * @throws SmackParsingException
	 */
	@Override
	public final Element parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
			throws XmlPullParserException, IOException, SmackParsingException {
		// The parser is not advanced, so child content is not consumed; any other element name
		// returns null.
		if ("admin_block".equals(parser.getName())) {
			AdminBlockPacket adminBlockPacket = new AdminBlockPacket();
			adminBlockPacket.blockStatus = parser.getAttributeValue(null,
					"block_status");
			adminBlockPacket.jid = parser.getAttributeValue(null,
					"jid");
			// Attributes that are absent stay null in the packet.
			adminBlockPacket.chatType = parser
					.getAttributeValue(null,
							"chat_type");
			return adminBlockPacket;
		}
		return null;
	}
}

package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.DeliveredPacket;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Used to parse the XMPP xml data for delivered packet extension.
 */
public final class DeliveredProvider extends ExtensionElementProvider {

	/**
	 * Called to parse the notification Delivered Packet.
	 *
	 * @param parser The parser used for parsing the packet.
	 * @param depth The depth of the current xml tag.
	 * @param xmlEnvironment The xml environment.
	 * @return This returns the {@link DeliveredPacket} extension.
	 * @throws XmlPullParserException To parse the packet.
	 * @throws IOException To handle the packet.
	 * @throws SmackParsingException
	 */
	@Override
	public final Element parse(XmlPullParser parser, int depth, XmlEnvironment xmlEnvironment)
			throws XmlPullParserException, IOException, SmackParsingException {
		try {
			// The match is exact; any other element name returns null.
			if ("delivered".equals(parser.getName())) {
				DeliveredPacket deliveredPacket = new DeliveredPacket();
				deliveredPacket.id = parser.getAttributeValue(null,
						"id");
				return deliveredPacket;
			}
		} catch (Exception e) {
			// Exceptions are logged and swallowed, so failures return null.
			LogMessage.e(e);
		}
		return null;
	}

}

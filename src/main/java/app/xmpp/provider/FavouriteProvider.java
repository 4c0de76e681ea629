package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.FavouritePacket;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Used to parse the XMPP xml data for favourite packet extension. 
 */
public final class FavouriteProvider extends ExtensionElementProvider {

	/**
	 * Called to parse the notification Favourite Packet.
	 * @param parser The parser used for parsing the packet.
	 * @param depth The depth of the current xml tag.
	 * @param xmlEnvironment The xml environment.
	 * @return This returns the {@link FavouritePacket} extension.
	 * @throws XmlPullParserException To parse the packet.
	 * @throws IOException To handle the packet.
	 * @throws SmackParsingException
	 */
	@Override
	public final Element parse(XmlPullParser parser, int depth, XmlEnvironment xmlEnvironment)
			throws XmlPullParserException, IOException, SmackParsingException {
		// The match is exact; absent attributes leave their fields null.
		if ("favourite".equals(parser.getName())) {
			FavouritePacket favouritePacket = new FavouritePacket();
			favouritePacket.messageId = parser.getAttributeValue(null,
					"message_id");
			favouritePacket.type = parser.getAttributeValue(null,
					"type");
			return favouritePacket;
		}
		return null;
	}

}

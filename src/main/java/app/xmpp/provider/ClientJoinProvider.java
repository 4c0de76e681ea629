package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.ClientJoinPacket;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The ClientJoinProvider class is used to parse the client join packet.
 * This provider class handles the 'client-join' tag.
 * 
 */
public final class ClientJoinProvider extends IQProvider {

	/**
	 * This method is used to parse packet and return the IQ.
	 * 
	 * @param parser
	 *            This holds the xml packet.
	 * @param initialDepth
	 *            This holds the init depth.
	 * @param xmlEnvironment The xml environment.
	 * @return This helps to return the IQ packet.
	 * @throws XmlPullParserException
	 *             it handles the XmlPullParserException.
	 * @throws IOException
	 *             it handles the IOException.
	 * @throws SmackParsingException
	 */
	@Override
	public final IQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
			throws XmlPullParserException, IOException, SmackParsingException {
		String channelId;
		// The packet is created before the loop, so it is returned even when no 'join' child is
		// present, with channelId left unset.
		ClientJoinPacket clientJoinPacket = new ClientJoinPacket("client-join", "urn:xmpp:mix:pam:0");
		while (true) {
			// The loop consumes events until the end tag at the starting depth, leaving the parser
			// on that end tag.
			XmlPullParser.Event event = parser.next();
			if (event == XmlPullParser.Event.START_ELEMENT) {
				String name = parser.getName();
				if (name.equals("join")) {
					String channel = parser.getAttributeValue(null,
							"jid");
					// The channel id follows the '#' in the jid
					channelId = channel.substring(channel.indexOf('#') + 1);
					// When several 'join' children appear, the last one wins.
					clientJoinPacket.channelId = channelId;
				}
			} else if (event == XmlPullParser.Event.END_ELEMENT
					&& parser.getDepth() == initialDepth) {
				break;
			}
		}
		return clientJoinPacket;
	}
}

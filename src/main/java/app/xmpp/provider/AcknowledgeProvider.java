package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.AcknowledgePacket;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Used to parse the XMPP xml data for acknowledge packet extension.
 */
public final class AcknowledgeProvider extends ExtensionElementProvider {

	/**
	 * Called to parse the notification Acknowledge Packet.
	 *
	 * @param parser The parser used for parsing the packet.
	 * @param depth The depth of the current xml tag.
	 * @param xmlEnvironment The xml environment.
	 * @return This returns the {@link AcknowledgePacket} extension.
	 * @throws XmlPullParserException To parse the packet.
	 * @throws IOException To handle the packet.
	 * @throws SmackParsingException
	 */
	@Override
	public final Element parse(XmlPullParser parser, int depth, XmlEnvironment xmlEnvironment)
			throws XmlPullParserException, IOException, SmackParsingException {
		// Exceptions are logged and swallowed here, so a failed read returns null to the caller.
		try {
			// The match on the element name is exact and case-sensitive; any other name falls
			// through to null.
			if ("acknowledge".equals(parser.getName())) {
				AcknowledgePacket acknowledgePacket = new AcknowledgePacket();
				acknowledgePacket.id = parser.getAttributeValue(null,
						"id");
				// Each attribute that is absent leaves its field null; none of them is checked.
				acknowledgePacket.sentTo = parser.getAttributeValue(null,
						"sent_to");
				acknowledgePacket.type = parser.getAttributeValue(null,
						"type");
				return acknowledgePacket;
			}
		} catch (Exception e) {
			LogMessage.e(e);
		}
		return null;
	}
}

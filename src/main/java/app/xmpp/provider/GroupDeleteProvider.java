package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.GroupDeletePacket;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The GroupDeleteProvider class is used to parse the GroupDeletePacket.
 * This provider class handles the 'groupdelete' tag and returns the groupdelete packet extension.
 * 
 */

public final class GroupDeleteProvider extends ExtensionElementProvider {

	@Override
	public final Element parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
			throws XmlPullParserException, IOException, SmackParsingException {
		// The match is exact; the parser is not advanced and absent attributes stay null.
		if ("groupdelete".equals(parser.getName())) {
			GroupDeletePacket groupDeletePacket = new GroupDeletePacket();
			groupDeletePacket.groupId = parser.getAttributeValue(null,
					"group_id");
			return groupDeletePacket;
		}
		return null;
	}

}

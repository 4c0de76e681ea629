package app.xmpp.provider;

import java.io.IOException;
import java.util.ArrayList;

import com.zalderio.xmpp.chat.iqresponse.BlockedUserListIq;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The BlockedUserListProvider class is used to parse the xml message The
 * <code>BlockedUserListIq</code> as java object.
 * 
 */
public final class BlockedUserListProvider extends IQProvider {

	/**
	 * This method is used to parse packet and return the BlockedUserListIq.
	 * 
	 * @param parser
	 *            This holds the xml packet.
	 * @param initialDepth
	 *            This holds the init depth.
	 * @param xmlEnvironment The xml environment.
	 * @return This helps to return the BlockedUserListIq IQ packet, or null when the type is missing.
	 * @throws XmlPullParserException
	 *             it handles the XmlPullParserException.
	 * @throws IOException
	 *             it handles the IOException.
	 * @throws SmackParsingException
	 */
	@Override
	public final IQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
			throws XmlPullParserException, IOException, SmackParsingException {
		final ArrayList<String> jids = new ArrayList<String>();
		LogMessage.d("BlockedUserListProvider", "BlockedUserListProvider called");
		IQ iq = null;
		String type = "";
		String timeStamp = "";
		// When not entered on 'query', type stays "" and the timestamp form of the packet is built
		// below.
		if ("query".equals(parser.getName())) {
			type = parser.getAttributeValue(null, "type");
		}
		try {
			while (true) {
				XmlPullParser.Event event = parser.next();
				switch (event) {
					case START_ELEMENT:
						String tag = parser.getName();
						 if ("item".equalsIgnoreCase(tag)) {
							jids.add(parser.getAttributeValue(null,
									"jid"));
						}else if("members".equals(tag)){
							// nextText consumes the members element, so its text is added as a
							// jid.
							jids.add(parser.nextText());
						}else if(parser.getName().equalsIgnoreCase("timestamp")){
							timeStamp = parser.getAttributeValue(null,
									"time");
						}
						continue;
					case END_ELEMENT:
						if (parser.getDepth() == initialDepth) {

							break;
						}
						continue;
					default:
						continue;
				}
				break;
			}
		} catch (final Exception e) {
			LogMessage.e(e);
			throw e;
		}
		// A missing type attribute leaves type null, which returns null.
		if (type != null) {
			if (type.equals("block_user")) {
				BlockedUserListIq blockedUserListIq = new BlockedUserListIq(
						"query",
						"jabber:iq:user_activities", 0);
				blockedUserListIq.jids = jids;
				blockedUserListIq.type = type;
				iq = blockedUserListIq;
			} else {
				// Any other type, "" included, keeps only the timestamp and type; the collected
				// jids are dropped.
				iq = new BlockedUserListIq(timeStamp,type);
			}
		}
		return iq;
	}
}

package app.xmpp.provider;

import java.io.IOException;
import java.util.ArrayList;

import com.zalderio.xmpp.chat.iqresponse.BlocklistIq;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The BlocklistProvider class is used to parse the xml message The
 * <code>BlocklistIq</code> as java object.
 * 
 */
public final class BlocklistProvider extends IQProvider {

	/**
	 * This method is used to parse packet and return the BlocklistIq.
	 * 
	 * @param parser
	 *            This holds the xml packet.
	 * @param initialDepth
	 *            This holds the init depth.
	 * @param xmlEnvironment The xml environment.
	 * @return This helps to return the BlocklistIq IQ packet.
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
		try {
			// The loop ends on the end tag at the starting depth.
			while (true) {
				XmlPullParser.Event event = parser.next();
				switch (event) {
					case START_ELEMENT:
						String tag = parser.getName();
						// The tag match ignores case; a missing jid attribute adds null to the
						// list.
						if ("item".equalsIgnoreCase(tag)) {
							String jid = parser.getAttributeValue(null,
									"jid");
							jids.add(jid);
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
		// A packet is always returned, with an empty list when there are no items.
		final BlocklistIq iq = new BlocklistIq(
				"blocklist",
				"urn:xmpp:blocking");
		iq.jids = jids;
		return iq;
	}
}

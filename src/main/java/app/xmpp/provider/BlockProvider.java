package app.xmpp.provider;

import java.io.IOException;
import java.util.ArrayList;

import com.zalderio.xmpp.chat.iqresponse.BlockIq;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The BlockProvider class is used to parse the xml message The
 * <code>BlockIq</code> as java object.
 * 
 */
public final class BlockProvider extends IQProvider {

	/**
	 * This method is used to parse packet and return the BlockIq.
	 * 
	 * @param parser
	 *            This holds the xml packet.
	 * @param initialDepth
	 *            This holds the init depth.
	 * @param xmlEnvironment The xml environment.
	 * @return This helps to return the BlockIq IQ packet.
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
			while (true) {
				XmlPullParser.Event event = parser.next();
				switch (event) {
					case START_ELEMENT:
						String tag = parser.getName();
						 // The item match ignores case, and a missing jid attribute adds a null
						 // entry.
						 if ("item".equalsIgnoreCase(tag)) {
							jids.add(parser.getAttributeValue(null,
									"jid"));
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
			// Errors are logged and passed on, so a partial list is never returned.
			LogMessage.e(e);
			throw e;
		}
		// The result is never null; with no items the list is empty.
		final BlockIq iq = new BlockIq(
				"block",
				"urn:xmpp:blocking");
		iq.jids = jids;
		return iq;
	}
}

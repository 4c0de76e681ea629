package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.UserSettingsIq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The UserSettingsProvider class is used to parse the xml message
 * The <code>UserSettingsIq</code> as java object.
 * 
 */
public final class UserSettingsProvider extends IQProvider {

	/**
	 * This method is used to parse packet and return the UserSettingsIq.
	 * 
	 * @param parser
	 *            This holds the xml packet.
	 * @param initialDepth
	 *            This holds the init depth.
	 * @param xmlEnvironment The xml environment.
	 * @return This helps to return the UserSettingsIq IQ packet.
	 * @throws XmlPullParserException
	 *             it handles the XmlPullParserException.
	 * @throws IOException
	 *             it handles the IOException.
	 * @throws SmackParsingException
	 */
	@Override
	public final IQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
			throws XmlPullParserException, IOException, SmackParsingException {
		UserSettingsIq userSettingsIq;
		String typeval = "";
		String archiveStatus = "";
		// The type stays "" unless the provider is entered on a 'query' tag, which leads to a null
		// result.
		if ("query".equals(parser.getName())) {
			typeval = parser.getAttributeValue(null, "type");
		}
		while (true) {
			XmlPullParser.Event event = parser.next();
			switch (event) {
				case START_ELEMENT:
					String tag = parser.getName();
					 if ("archive".equalsIgnoreCase(tag)) {
						// nextText consumes through the archive end tag; when several are present
						// the last one wins.
						archiveStatus = parser.nextText();
					}
					break;
				case END_ELEMENT:
					// The end tag at the starting depth returns the result; other END_ELEMENT
					// events fall through to the default case and continue looping.
					if (parser.getDepth() == initialDepth) {
						// Any type other than "user_settings", null included, gives a null result.
						if("user_settings".equals(typeval)){
							userSettingsIq = new UserSettingsIq(archiveStatus);
						}else{
							userSettingsIq = null;
						}
						return userSettingsIq;
					}
				default:
					break;
			}
		}
	}
}

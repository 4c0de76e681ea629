/*
 * Maps a timestamp element to a TimestampExtension holding its time attribute as an unparsed
 * string; other names give null, as does an exception, which is logged.
 */
package app.xmpp.provider;

import com.zalderio.flycommons.LogMessage;

import com.zalderio.xmpp.chat.iqresponse.TimestampExtension;

import java.io.IOException;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public final class TimestampProvider extends ExtensionElementProvider {

    @Override
    public final Element parse(XmlPullParser xmlPullParser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        try {
            // Case-sensitive match on the current element; the parser is read, not advanced.
            if ("timestamp".equals(xmlPullParser.getName())) {
                TimestampExtension timestampExtension = new TimestampExtension();
                timestampExtension.time = xmlPullParser.getAttributeValue(null, "time");
                return timestampExtension;
            }
        } catch (Exception e) {
            // Because the error is logged instead of rethrown, a read failure looks the same to
            // the caller as an element that doesn't match.
            LogMessage.e(e);
        }
        return null;
    }
}

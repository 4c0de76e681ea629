/*
 * Reads a contact-sync IQ up to its closing tag at the starting depth and returns a ResultIq
 * carrying the last text seen, or an empty string if there was none. Parser errors are not caught
 * and reach the caller.
 */
package app.xmpp.provider;

import com.zalderio.xmpp.chat.iqresponse.ResultIq;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public final class ContactSyncIqProvider extends IQProvider {
    @Override
    public final IQ parse(XmlPullParser xmlPullParser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        String text = "";
        while (true) {
            switch (xmlPullParser.next()) {
                case END_ELEMENT:
                    // Only the end tag at depth i ends the loop; nested end tags are passed over.
                    if (xmlPullParser.getDepth() == i) {
                        return new ResultIq(text, "jabber:iq:contactsync");
                    }
                    break;
                case TEXT_CHARACTERS:
                    // Later text events replace earlier ones, so only the last one is kept.
                    text = xmlPullParser.getText();
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Maps a recall element to a RecallElement holding its id attribute, and returns null for any
 * other element name. Nothing here catches parser errors.
 */
package app.xmpp.provider;

import com.zalderio.xmpp.chat.iqresponse.RecallElement;

import java.io.IOException;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public final class RecallProvider extends ExtensionElementProvider {
    @Override
    public final Element parse(XmlPullParser xmlPullParser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        // The name is matched case-sensitively on the current event, and the parser is only read,
        // never advanced here.
        if ("recall".equals(xmlPullParser.getName())) {
            RecallElement recallIq = new RecallElement();
            recallIq.id = xmlPullParser.getAttributeValue(null, "id");
            return recallIq;
        }
        return null;
    }
}

/*
 * Parses an unblock IQ into an UnblockIq whose jids list holds the jid attribute of each item
 * element, in document order. The loop runs until the end tag at the starting depth; an exception
 * is logged and the list gathered so far is still returned.
 */
package app.xmpp.provider;

import com.zalderio.flycommons.LogMessage;

import com.zalderio.xmpp.chat.iqresponse.UnblockIq;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public final class UnblockIqProvider extends IQProvider {
    @Override
    public final IQ parse(XmlPullParser xmlPullParser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        // Stays empty when no item tags are present, and the IQ is returned anyway.
        ArrayList jids = new ArrayList();
        try {
            parseLoop:
            while (true) {
                switch (xmlPullParser.next()) {
                    case START_ELEMENT:
                        // item is matched ignoring case, at any depth below the IQ.
                        if ("item".equalsIgnoreCase(xmlPullParser.getName())) {
                            jids.add(xmlPullParser.getAttributeValue(null, "jid"));
                            break;
                        }
                        break;
                    case END_ELEMENT:
                        // Only the IQ's own end tag at depth i stops the loop.
                        if (xmlPullParser.getDepth() == i) {
                            break parseLoop;
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
        UnblockIq iq = new UnblockIq("unblock", "urn:xmpp:blocking");
        iq.jids = jids;
        return iq;
    }
}

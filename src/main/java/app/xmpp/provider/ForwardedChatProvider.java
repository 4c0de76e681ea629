/*
 * Wraps a forwarded stanza in a ForwardedChatPacket by handing the parsing to Smack's
 * PacketParserUtils and keeping the result as a Forwarded.
 */
package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.ForwardedChatPacket;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.jivesoftware.smackx.forward.packet.Forwarded;

/**
 * ForwardedChatProvider is provider class to parse the forwarded stanza for the forwarded chat.
 */
public final class ForwardedChatProvider extends ExtensionElementProvider {

    @Override
    public final Element parse(XmlPullParser parser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        try {
            ForwardedChatPacket packet = new ForwardedChatPacket();
            // No element name is checked here; the element is parsed as forwarded in the
            // urn:xmpp:forward:0 namespace, and a result that is not a Forwarded fails the cast.
            packet.forwarded = (Forwarded) PacketParserUtils.parseExtensionElement("forwarded", "urn:xmpp:forward:0", parser, xmlEnvironment);
            return packet;

        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller gets null.
            LogMessage.e(e);
        }
        return null;
    }
}

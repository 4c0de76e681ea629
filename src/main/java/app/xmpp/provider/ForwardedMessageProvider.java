/*
 * Wraps a forwarded stanza in a ForwardedMessagePacket, handing the parsing to Smack's
 * PacketParserUtils; it matches the chat provider step for step but yields a different packet
 * type.
 */
package app.xmpp.provider;

import java.io.IOException;

import com.zalderio.xmpp.chat.iqresponse.ForwardedMessagePacket;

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
 * ForwardedMessageProvider is provider class to parse the forwarded stanza for the forwarded message.
 */

public final class ForwardedMessageProvider extends ExtensionElementProvider {

    @Override
    public final Element parse(XmlPullParser parser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        try {
            ForwardedMessagePacket packet = new ForwardedMessagePacket();
            // The cast to Forwarded throws if parsing yields another element type, and that lands
            // in the catch below.
            packet.forwarded = (Forwarded) PacketParserUtils.parseExtensionElement("forwarded", "urn:xmpp:forward:0", parser, xmlEnvironment);
            return packet;
        } catch (Exception e) {
            // Any exception, checked or not, is logged and null returned instead.
            LogMessage.e(e);
        }
        return null;
    }
}

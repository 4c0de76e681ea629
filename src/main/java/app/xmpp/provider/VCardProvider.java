package app.xmpp.provider;

import com.zalderio.xmpp.chat.iqresponse.VCardIq;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.json.JSONObject;

import logging.LogUtils;
import xmpp.util.XmppUtils;

/**
 * Parses vCard IQ responses into a JSON object.
 * VCardProvider
 *
 */
@SuppressWarnings({"DollarSignInName", "UnusedVariable"})
public final class VCardProvider extends IQProvider {

    /**
     * Parses the XML into the vCard response.
     *
     * @param parser The XML parser, positioned at the starting element of the extension
     * @param initialDepth The depth which the XML parser was at before entering this methods
     * @param xmlEnvironment The environment which should be used for parsing. Any content, especially namespaces found
     * within the IQ will be added to the XmlEnvironment
     *
     * @return IQ packet
     * @throws XmlPullParserException Throws at Run time.
     * @throws IOException Throws at Run time.
     * @throws SmackParsingException Throws at Run time.
     */
    @Override
    public IQ parse (XmlPullParser parser, final int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // Events are read until the END_ELEMENT at initialDepth, so the parser is left on the
        // closing tag of the element this provider was given.
        XmlPullParser.Event eventType;
        final JSONObject vCard = new JSONObject();
        try {
            while (true) {
                eventType = parser.next();
                switch (eventType) {
                    case START_ELEMENT:
                        // "is_error" holds the raw type attribute of an iq element met inside the
                        // payload, not a boolean; it is only set if such a nested iq element
                        // appears.
                        if (parser.getName().equalsIgnoreCase("iq")) {
                            vCard.put("is_error", parser.getAttributeValue(null, "type"));
                        }
                        // Every element in the vcard-temp namespace, at any depth, is passed to
                        // putProfileField with its local name as the field key.
                        if ("vcard-temp".equalsIgnoreCase(parser.getNamespace())) {
                            XmppUtils.putProfileField(vCard, parser, parser.getName());
                        }
                        break;
                    case END_ELEMENT:
                        // Depth equal to initialDepth marks the closing tag of the starting
                        // element; returning here stops the parser from reading into the next
                        // stanza.
                        if (parser.getDepth() == initialDepth) {
                            VCardIq vCardIq = new VCardIq("vCard","vcard-temp");
                            vCardIq.vCard = vCard;
                            return vCardIq;
                        }
                }
            }
        } catch (Exception e) {
            // Any parsing failure is logged and passed on to the caller, so a partially read
            // vCard is never returned as a complete one.
            LogUtils.logException(e);
            if (e instanceof XmlPullParserException) {
                throw (XmlPullParserException) e;
            }
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            if (e instanceof SmackParsingException) {
                throw (SmackParsingException) e;
            }
            throw new IOException(e);
        }
    }
}

package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGetProfile;
import xmpp.util.XmppUtils;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.json.JSONObject;

/**
 * Collects vCard fields into a JSON object and stops at the end tag that closes the starting
 * depth.
 */
public class GetVCardProvider extends IQProvider<ResponseIQGetProfile> {

    /**
     * Process the given response and read profile of the user that the user passes.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @throws IOException thrown to indicate that an I/O error of some sort has occurred.
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @return returns the response profile
     */
    @Override
    public ResponseIQGetProfile parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        JSONObject profile = new JSONObject();
        try {

            do {
                XmlPullParser.Event event = parser.next();
                switch (event) {
                    case START_ELEMENT:
                        if (parser.getName().equalsIgnoreCase("iq")) {
                            // Stores the iq type attribute, for example error or result, under
                            // is_error so callers can detect a failed lookup.
                            profile.put("is_error", parser.getAttributeValue(null, "type"));
                        }
                        if ("vcard-temp".equalsIgnoreCase(parser.getNamespace())) {
                            String name = parser.getName();
                            XmppUtils.putProfileField(profile, parser, name);
                        }
                        break;
                    case END_ELEMENT:
                        // Only the end tag at the starting depth stops the loop; end tags of
                        // nested children do not.
                        if (parser.getDepth() == initialDepth) {
                            return new ResponseIQGetProfile(profile);
                        }
                        break;
                    default:
                }
            } while (true);
        } catch (XmlPullParserException | IOException e) {
            LogMessage.e(e);
            throw e;
        } catch (Exception e) {
            LogMessage.e(e);
            // A failure part way through leaves the profile incomplete, so it is not returned.
            throw new IOException(e);
        }
    }
}

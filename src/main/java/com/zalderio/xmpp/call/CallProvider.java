/*
 * Turns a "call" element into a CallContentExtension by copying its six attributes onto a blank
 * instance through the setters. Any other element name, or any exception while reading, gives
 * null; exceptions are logged, not thrown.
 */
package com.zalderio.xmpp.call;

import com.zalderio.flycommons.LogMessage;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * <p>
 * XMPP VOIP call provider
 */
public class CallProvider extends ExtensionElementProvider<CallContentExtension> {

    @Override
    public CallContentExtension parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        try {
            // The element name is read from the parser's current position, which must be the start
            // tag of the element.
            if ("call".equals(parser.getName())) {
                CallContentExtension callContent = new CallContentExtension();
                // Attributes are read with no namespace, and any missing attribute leaves its
                // field null.
                callContent.setSocketId(parser.getAttributeValue(null, "socket_id"));
                callContent.setCallId(parser.getAttributeValue(null, "call_id"));
                callContent.setCallType(parser.getAttributeValue(null, "call_type"));
                callContent.setCallStatus(parser.getAttributeValue(null, "call_status"));
                callContent.setCallerDevice(parser.getAttributeValue(null, "caller_device"));
                callContent.setCallAttendStatus(parser.getAttributeValue(null, "call_attend_status"));
                return callContent;
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
        // Reached for a non-"call" element or after a logged exception.
        return null;
    }

}

/*
 * Parses a "call" extension element into a CallElement by copying six attributes, looked up with
 * no namespace, into its fields. It returns null when the parser is not on a "call" element. It
 * also returns null when anything in the try block throws, after logging the exception.
 */
package xmpp.call;

import java.io.IOException;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public final class CallProvider extends ExtensionElementProvider {

    @Override
    public Element parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws IOException, XmlPullParserException, SmackParsingException {
        try {
            // Only the current tag name is checked, and the parser is never advanced, so any child
            // content is not read.
            if ("call".equals(parser.getName())) {
                CallElement mtElement = new CallElement();
                mtElement.socketId = parser.getAttributeValue(null, "socket_id");
                mtElement.callId = parser.getAttributeValue(null, "call_id");
                mtElement.callType = parser.getAttributeValue(null, "call_type");
                mtElement.callStatus = parser.getAttributeValue(null, "call_status");
                mtElement.callerDevice = parser.getAttributeValue(null, "caller_device");
                mtElement.callAttendStatus = parser.getAttributeValue(null, "call_attend_status");

                return mtElement;
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown, so callers receive null instead of a
            // SmackParsingException.
            LogMessage.e(e);
        }
        return null;
    }
}

/*
 * Extracts the server time from the time attribute of a timestamp element and returns it in a
 * ResponseIQSeverTime. parse scans every event up to the closing element at initialDepth, so a
 * later timestamp overrides an earlier one.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseIQSeverTime;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The Class ServerTimeProvider Provides the information about the IQProvider.
 * 
 */
public class ServerTimeProvider extends IQProvider<ResponseIQSeverTime> {

    @Override
    public ResponseIQSeverTime parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // Returned unchanged when no timestamp element appears or an exception is thrown before
        // one is read.
        String time = "test ";
        try {
            while (true) {
                switch (parser.next()) {
                    case START_ELEMENT:
                        // The match ignores case, so Timestamp or TIMESTAMP match as well.
                        if (parser.getName().equalsIgnoreCase("timestamp")) {
                            time = parser.getAttributeValue(null, "time");
                        }
                        continue;
                    case END_ELEMENT:
                        if (parser.getDepth() == initialDepth) {
                            break;
                        }
                        continue;
                    default:
                        continue;
                }
                break;
            }
        } catch (Exception e) {
            // The error is only logged, and the time read so far is still returned.
            LogMessage.e(e);
        }
        return new ResponseIQSeverTime(time);
    }
}

/*
 * Reads the time attribute of a timestamp extension into a ResponseTimeStamp; any other element
 * name yields null.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseTimeStamp;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The Class TimeStampProvider Provides the information about the timestamp extension element.
 * 
 */
public class TimeStampProvider extends ExtensionElementProvider<ResponseTimeStamp> {

    @Override
    public ResponseTimeStamp parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        try {
            // Checks the element the parser already sits on; the parser is not advanced, so the
            // element's content is left unread.
            if ("timestamp".equals(parser.getName())) {
                ResponseTimeStamp responseDeliveryTime = new ResponseTimeStamp();
                responseDeliveryTime.setTimeStamp(parser.getAttributeValue(null, "time"));
                return responseDeliveryTime;
            }

        } catch (Exception e) {
            LogMessage.e(e);
        }
        // Reached for a non-timestamp element, or when reading the attribute throws, in which case
        // the error is logged first.
        return null;
    }
}

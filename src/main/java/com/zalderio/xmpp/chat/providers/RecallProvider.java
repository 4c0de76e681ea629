package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseRecall;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The Class RecallProvider transfers the data which is in the form of xmpp format to the object.
 * 
 */
public class RecallProvider extends ExtensionElementProvider<ResponseRecall> {

    /**
     * this method direct the data to respective obj.
     * 
     * @param parser the parser.
     * @return the recall response, or null when the element is not a recall.
     */
    @Override
    public ResponseRecall parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // Only a recall element yields a response; any other name gives null, and the parser is
        // not advanced.
        if ("recall".equals(parser.getName())) {
            return parseRecall(parser);
        }
        return null;
    }

    private ResponseRecall parseRecall(XmlPullParser parser) {
        ResponseRecall responsedeleteIq = new ResponseRecall();
        responsedeleteIq.setMessageId(parser.getAttributeValue(null, "id"));
        return responsedeleteIq;
    }
}

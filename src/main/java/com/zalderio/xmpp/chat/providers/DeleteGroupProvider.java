/*
 * Turns a groupdelete element into a ResponseDelete holding its group_id attribute; for any other
 * element name it returns null.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.iqresponse.ResponseDelete;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public class DeleteGroupProvider extends ExtensionElementProvider<ResponseDelete> {

    @Override
    public ResponseDelete parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        if ("groupdelete".equals(parser.getName())) {
            ResponseDelete responseDelete = new ResponseDelete();
            // The value comes from the start tag's attributes; if group_id is missing, the null
            // from getAttributeValue is stored as it is.
            responseDelete.setGroup_id(parser.getAttributeValue(null, "group_id"));
            return responseDelete;
        } else {
            // Any other name, including a null one, ends here, so callers must handle a null
            // result.
            return null;
        }
    }
}

package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseDeletedUser;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The Class UserDeletedProvider returns the xmpp data and store the value to the user obj.
 * 
 */
public class UserDeletedProvider extends ExtensionElementProvider<ResponseDeletedUser> {

    /**
     * this method to assign value to the user obj.
     * 
     * @param parser the parser.
     * @return the deleted user response, or null when the element is not user_deleted.
     */
    @Override
    public ResponseDeletedUser parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        try {
            // Only a user_deleted element yields a response; any other name gives null and the
            // parser is not moved.
            if ("user_deleted".equals(parser.getName())) {
                ResponseDeletedUser responseDeleteduser = new ResponseDeletedUser();
                responseDeleteduser.setUser(parser.getAttributeValue(null, "user"));
                return responseDeleteduser;
            }

        } catch (Exception e) {
            // Any error is logged and null is returned, the same as for a different element.
            LogMessage.e(e);
        }
        return null;
    }
}

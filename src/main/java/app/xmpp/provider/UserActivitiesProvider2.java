package app.xmpp.provider;

import com.zalderio.xmpp.chat.iqresponse.UserActivitiesIq;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

import logging.LogUtils;

/**
 * Builds a user activities IQ that holds only the type attribute of the starting element; child
 * content is not read.
 */
public final class UserActivitiesProvider2 extends IQProvider {

    /**
     * Parses the XML into the user activities response.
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
    public IQ parse( XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        String type=null;
        try {
            // Any failure while reading the attribute is logged, and the IQ is still built with
            // type left null.
            type = parser.getAttributeValue(null, "type");
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        final UserActivitiesIq userActivitiesIq = new UserActivitiesIq("query", "jabber:iq:user_activities");
        userActivitiesIq.type = type;
        return userActivitiesIq;
    }
}

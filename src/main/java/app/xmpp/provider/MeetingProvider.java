package app.xmpp.provider;

import android.util.Log;

import my.beeline.hub.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

import logging.LogUtils;
import xmpp.call.MediaCallElement;

/**
 * Parses the mediacall extension of a meeting.
 * MeetingProvider
 *
 */
@SuppressWarnings("UnusedVariable")
public final class MeetingProvider extends ExtensionElementProvider {

    /**
     * Parses the XML into the media call element.
     *
     * @param parser The XML parser, positioned at the starting element of the extension
     * @param initialDepth The depth which the XML parser was at before entering this methods
     * @param xmlEnvironment The environment which should be used for parsing. Any content, especially namespaces found
     * within the IQ will be added to the XmlEnvironment
     *
     * @return Element which will return as packet.
     * @throws XmlPullParserException Throws at Run time.
     * @throws IOException Throws at Run time.
     * @throws SmackParsingException Throws at Run time.
     */
    @Override
    public Element parse(XmlPullParser parser, final int initialDepth, XmlEnvironment xmlEnvironment) throws
            XmlPullParserException, IOException, SmackParsingException {
        // Attributes are read from the starting element before the loop, because once next() is
        // called the parser has moved past them.
        XmlPullParser.Event eventType;
        final MediaCallElement mediaCallElement = new MediaCallElement();
        final List<String> participants = new ArrayList<>();
        mediaCallElement.participants = participants;
        final List<String> participantIds = new ArrayList<>();
        mediaCallElement.participantIds = participantIds;
        try {
            // Attributes are only read when the parser starts on a mediacall element; otherwise
            // they stay null.
            if ("mediacall".equals(parser.getName())) {
                mediaCallElement.roomId = parser.getAttributeValue(null, "room_id");
                mediaCallElement.groupId = parser.getAttributeValue(null, "group_id");
                mediaCallElement.callMode = parser.getAttributeValue(null, "call_mode");
                mediaCallElement.callTime = parser.getAttributeValue(null, "call_time");
                mediaCallElement.callType = parser.getAttributeValue(null, "call_type");
                mediaCallElement.callStatus = parser.getAttributeValue(null, "call_status");
                mediaCallElement.sessionStatus = parser.getAttributeValue(null, "session_status");
            }
            // Tracks which list a user element belongs to: inside invite, user ids go to
            // participantIds; after a users element, or before any invite, they go to
            // participants.
            boolean isInviteAttr = false;
            top:
            while (true) {
                eventType = parser.next();
                final String name = parser.getName();
                switch (eventType) {
                    case START_ELEMENT:
                        if ("invite".equalsIgnoreCase(name)) {
                            isInviteAttr = true;
                        } else if ("users".equalsIgnoreCase(name)) {
                            isInviteAttr = false;
                        }
                        // nextText consumes the text and the matching end tag of user, so that
                        // END_ELEMENT never reaches the depth check below.
                        if ("user".equalsIgnoreCase(name)) {
                            final String userId = parser.nextText();
                            if (isInviteAttr) {
                                participantIds.add(userId);
                            } else {
                                participants.add(userId);
                            }
                        }
                        break;
                    case END_ELEMENT:
                        // The loop ends only on the closing tag at initialDepth; nested end tags
                        // are ignored.
                        if (parser.getDepth() == initialDepth) {
                            break top;
                        }
                }
            }
        } catch (Exception e) {
            // A parsing error is logged and passed on, so a partly filled element is never
            // returned.
            LogUtils.logException(e);
            throw e;
        }
        // callTime and sessionStatus go through toLogText before logging, while the other fields
        // are logged as they are.
        Log.d("calls", "Meeting provider-> room id: "+mediaCallElement.roomId+" group id: "+
                mediaCallElement.groupId+" mode: "+mediaCallElement.callMode+"  time: "+StringUtils.toLogText(mediaCallElement.callTime)+"  type: "+
                mediaCallElement.callType+"  status: "+mediaCallElement.callStatus+" session status: "+StringUtils.toLogText(mediaCallElement.sessionStatus)+" users: "+participants.toString()+" invited users: "+participantIds.toString());
        return mediaCallElement;
    }
}

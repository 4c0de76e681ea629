package com.zalderio.xmpp.chat.providers;

import android.util.Log;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.call.GroupCallExtension;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Reads a mediacall element, taking call details from attributes and the user lists from user
 * child elements.
 */
public class GroupCallProvider extends ExtensionElementProvider<GroupCallExtension> {

    private static final String TAG = "calls";

    /**
     * Process the given response and read the group call details.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza
     * @throws IOException In case of the group call provider throws IO exception
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @return return the meeting extension
     */
    @Override
    public GroupCallExtension parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        GroupCallExtension meeting = new GroupCallExtension();
        List<String> users = new ArrayList<>();
        // The lists are attached before parsing starts, so the extension holds two lists,
        // possibly empty, and never null.
        meeting.setUsers(users);
        ArrayList<String> invitees = new ArrayList<>();
        meeting.setInviteUsers(invitees);
        try {
            String elementName = parser.getName();
            // For any other element name the attributes are skipped, yet the children are still
            // scanned for users.
            if ("mediacall".equals(elementName)) {
                meeting.setRoomId(parser.getAttributeValue(null, "room_id"));
                meeting.setGroupId(parser.getAttributeValue(null, "group_id"));
                meeting.setCallMode(parser.getAttributeValue(null, "call_mode"));
                meeting.setCallTime(parser.getAttributeValue(null, "call_time"));
                meeting.setCallType(parser.getAttributeValue(null, "call_type"));
                meeting.setCallStatus(parser.getAttributeValue(null, "call_status"));
                meeting.setSessionStatus(parser.getAttributeValue(null, "session_status"));
            }
            // user elements belong to the invitees while inside an invite element
            boolean isInvitee = false;
            parsing:
            while (true) {
                XmlPullParser.Event event = parser.next();
                // The name is read before the switch, so for text events it may be null; only the
                // event types that are checked use it.
                String name = parser.getName();
                switch (event) {
                    case START_ELEMENT:
                        // Each invite or users start tag decides where later user elements go. A
                        // user that appears before either one counts as a participant.
                        if ("invite".equalsIgnoreCase(name)) {
                            isInvitee = true;
                        } else if ("users".equalsIgnoreCase(name)) {
                            isInvitee = false;
                        }
                        if ("user".equalsIgnoreCase(name)) {
                            // nextText moves the parser to the user end tag, so that end tag never
                            // reaches the END_ELEMENT branch below.
                            String user = parser.nextText();
                            if (isInvitee) {
                                invitees.add(user);
                            } else {
                                users.add(user);
                            }
                        }
                        break;
                    case END_ELEMENT:
                        // Leaving at the starting depth makes the parser stop on the closing
                        // mediacall tag, which Smack expects from a provider.
                        if (parser.getDepth() == initialDepth) {
                            break parsing;
                        }
                        break;
                    default:
                }
            }

        } catch (Exception e) {
            LogMessage.e(e);
            throw e;
        }
        Log.d(TAG, "Meeting provider-> room id: " + meeting.getRoomId() + " group id: " + meeting.getGroupId() + " mode: "
                + meeting.getCallMode() + "  time: " + meeting.getCallTime() + "  type: " + meeting.getCallType() +
                "  status: " + meeting.getCallStatus() + " session status: " + meeting.getSessionStatus() + " users: " +
                users.toString() + " invited users: " + invitees.toString());
        return meeting;
    }

}

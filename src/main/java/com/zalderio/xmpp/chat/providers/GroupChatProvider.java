package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.flycommons.models.Contact;
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGroup;
import com.zalderio.xmpp.chat.models.GroupModel;
import com.zalderio.xmpp.chat.models.Participant;
import xmpp.util.XmppUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the group query replies. The query type attribute chooses how child elements are read and
 * what sort of response comes back.
 */
public class GroupChatProvider extends IQProvider<ResponseIQGroup> {
    private static final String TAG = "GroupChatProvider";
    /**
     * This is an instance field that is reset for every participant element, so one provider
     * instance should not parse two stanzas at the same time.
     */
    private Participant participant = new Participant();

    /**
     * Process the given response and read the participant detail that the parser passes.
     * @param particpant Contains Participant
     * @param parser the XMPP pull parser.
     * @param name Contains node name.
     */
    public static void parseParticipant(Participant particpant, XmlPullParser parser, String name) {
        // Node names that are not listed are ignored. nextText moves the parser to the end tag of
        // the field.
        try {
            switch (name) {
                case "jid":
                    particpant.setJid(parser.nextText());
                    break;
                case "itemid":
                    particpant.setId(parser.nextText());
                    break;
                case "is_admin_blocked":
                    particpant.setIsAdminBlocked(parser.nextText());
                    break;
                case "subscription":
                    particpant.setSubscription(parser.nextText());
                    break;
                case "affiliation":
                    particpant.setAffiliation(parser.nextText());
                    break;
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
    }

    /**
     * Process the given response and read the group details according to the query type.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @throws IOException thrown to indicate that an I/O error of some sort has occurred.
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @return returns the group response
     */
    @Override
    public ResponseIQGroup parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // If the element is not query, the type becomes an empty string and the default branch at
        // the end is used.
        String elementName = "query".equals(parser.getName()) ? parser.getAttributeValue(null, "type") : "";
        if (elementName.equals("create_group")) {
            // group creation is answered with a fixed placeholder group id
            ResponseIQGroup response = new ResponseIQGroup("create_group", "testgroupid12345@mix.example", parser.getText());
            while (parser.next() != XmlPullParser.Event.END_ELEMENT || parser.getDepth() != initialDepth) {
                // move the parser to the end tag of the query element
            }
            return response;
        }
        String text = "";
        // Started again for every participant, so each contact only gets its own vCard fields.
        JSONObject profile = new JSONObject();
        ArrayList<Participant> participants = new ArrayList<>();
        ArrayList<GroupModel> multiGroupId = new ArrayList<>();
        GroupModel groupModel = null;
        JSONObject groupInfo = null;
        boolean hasCreatedAt = false;
        do {
            XmlPullParser.Event event = parser.next();
            switch (event) {
                case START_ELEMENT:
                    if ("get_participants".equals(elementName)) {
                        if ("participant".equals(parser.getName())) {
                            participant = new Participant();
                            profile = new JSONObject();
                        } else if ("vcard-temp".equalsIgnoreCase(parser.getNamespace())) {
                            XmppUtils.putProfileField(profile, parser, parser.getName());
                        } else {
                            parseParticipant(participant, parser, parser.getName());
                        }
                        // Only the first created_at is kept, so later participants do not
                        // overwrite it.
                        if (!hasCreatedAt && parser.getName().equals("created_at")) {
                            try {
                                profile.put("created_at", parser.nextText());
                                hasCreatedAt = true;
                            } catch (JSONException e) {
                                LogMessage.e(e);
                            }
                        }
                    } else if ("groupdetails".equalsIgnoreCase(parser.getName())) {
                        groupModel = new GroupModel();
                        groupModel.setGroupId(parser.getAttributeValue(null, "groupid"));
                        groupModel.setGroupAffiliation(parser.getAttributeValue(null, "affiliation"));
                        groupModel.setGroupCreatedTime(parser.getAttributeValue(null, "createddate"));
                        groupModel.setGroupItemId(parser.getAttributeValue(null, "item_id"));
                        groupModel.setIsAdminBlocked(parser.getAttributeValue(null, "is_admin_blocked"));
                    } else if ("nickName".equalsIgnoreCase(parser.getName())) {
                        if (groupModel != null) {
                            groupModel.setGroupName(parser.nextText());
                        }
                    } else if ("image".equalsIgnoreCase(parser.getName())) {
                        if (groupModel != null) {
                            groupModel.setGroupImage(parser.nextText());
                        }
                    }
                    break;
                case TEXT_CHARACTERS:
                    text = parser.getText();
                    break;
                case END_ELEMENT:
                    // A copy of the profile is taken here because the profile keeps changing as
                    // participants are parsed.
                    if ("groupinfo".equals(parser.getName())) {
                        try {
                            groupInfo = new JSONObject(profile.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if ("groupdetails".equals(parser.getName())
                            && "get_group_id".equals(elementName)) {
                        // If this end tag comes without a groupdetails start tag, groupModel is
                        // null and a null entry is added to the list.
                        multiGroupId.add(groupModel);
                    } else if ("participant".equals(parser.getName())) {
                        Gson gson = new Gson();
                        // The contact is built from this participant's vCard fields and marked
                        // unknown_contact.
                        Contact contact = gson.fromJson(profile.toString(), Contact.class);
                        contact.setIsActiveType("unknown_contact");
                        participant.setContact(contact);
                        participants.add(participant);
                    }
                    // Unknown types return the last text node seen, which may be whitespace or an
                    // empty string.
                    if (parser.getDepth() == initialDepth) {
                        switch (elementName) {
                            case "get_participants":
                                return new ResponseIQGroup(participants, groupInfo, elementName);
                            case "get_group_id":
                                return new ResponseIQGroup(multiGroupId);
                            case "get_group_vcard":
                                return new ResponseIQGroup(groupModel);
                            default:
                                return new ResponseIQGroup(text, elementName);
                        }
                    }
            }
        } while (true);
    }
}

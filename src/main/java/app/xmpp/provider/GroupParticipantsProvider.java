/*
 * Parses a MIX group chat query IQ into a GroupIq, choosing what to read by the type attribute of
 * the query element. A create_group query is skipped whole, while other types walk every event
 * down to the end of the query. During the walk, get_participants builds one Participant per
 * participant element with a Contact made from its vcard-temp fields, and groupdetails elements
 * build GroupDetails from attributes. The last switch then packs the participants, group info,
 * group details or last text into the returned GroupIq. The currentParticipant field is reused
 * across parses and replaced at each participant start tag.
 */
package app.xmpp.provider;

import com.zalderio.flycommons.models.Contact;
import com.zalderio.xmpp.chat.iqresponse.GroupIq;
import com.zalderio.xmpp.chat.models.Participant;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.json.JSONException;
import org.json.JSONObject;

import logging.LogUtils;
import xmpp.group.GroupDetails;
import xmpp.util.XmppUtils;

/**
 * Parses the mix group chat query responses.
 * GroupParticipantsProvider
 *
 */
@SuppressWarnings("UnusedVariable")
public final class GroupParticipantsProvider extends IQProvider {

    /** The participant. */
    public Participant currentParticipant;

    /**
     * Parses the XML into the group response.
     *
     * @param parser The XML parser, positioned at the starting element of the extension
     * @param initialDepth The depth which the XML parser was at before entering this methods
     * @param xmlEnvironment The environment which should be used for parsing. Any content, especially namespaces found
     * within the IQ will be added to the XmlEnvironment
     *
     * @return IQ which will return as packet.
     * @throws XmlPullParserException Throws at Run time.
     * @throws IOException Throws at Run time.
     * @throws SmackParsingException Throws at Run time.
     */
    @Override
    public IQ parse(XmlPullParser parser, final int initialDepth, XmlEnvironment xmlEnvironment) throws
            XmlPullParserException, IOException, SmackParsingException {
        XmlPullParser.Event eventType;
        String tag = "";
        // queryType is empty when the starting element is not named query, which sends the result
        // to the default branch at the end.
        String queryType = "query".equals(parser.getName()) ? parser.getAttributeValue(null, "type") : "";
        final boolean isOnlyIQ = queryType.equals("create_group");
        // For create_group the payload is skipped to the end tag of the query element and an
        // empty GroupIq is returned.
        if (isOnlyIQ) {
            String name = parser.getText();
            // Advances past every nested event until an end tag is met back at initialDepth, so
            // the caller's parser is left just past the query.
            while (parser.next() != XmlPullParser.Event.END_ELEMENT || parser.getDepth() != initialDepth) {
                // move the parser to the end tag of the query element
            }
            return new GroupIq("query","jabber:iq:mixgroupchat", 0);
        }
        // Collects the vcard-temp fields of the participant being read; it is reused and emptied
        // rather than replaced.
        final JSONObject mUserInfo = new JSONObject();
        final List<Participant> participants = new ArrayList<>();
        final List<GroupDetails> groupDetailsList = new ArrayList<>();
        GroupDetails groupDetails=null;
        JSONObject groupInfo = null;
        // Set once the first created_at is stored and never reset, so only the first created_at in
        // the whole response is kept in mUserInfo.
        boolean isStoreTag = false;

        top:
        while (true) {
            eventType = parser.next();
            switch (eventType) {
                case START_ELEMENT:
                    if ("get_participants".equals(queryType)) {
                        if ("participant".equals(parser.getName())) {
                            currentParticipant = new Participant();
                            // A new key iterator is taken on each pass because every remove
                            // changes the key set; the loop ends when no keys are left.
                            while (mUserInfo.keys().hasNext()) {
                                mUserInfo.remove(mUserInfo.keys().next());
                            }
                        } else if ("vcard-temp".equalsIgnoreCase(parser.getNamespace())) {
                            XmppUtils.putProfileField(mUserInfo, parser, parser.getName());
                        } else {
                            try {
                                // nextText reads the element's text and leaves the parser on its
                                // end tag; each value read this way is logged and skipped if
                                // reading fails.
                                switch (parser.getName()) {
                                    case "jid":
                                        currentParticipant.jid = parser.nextText();
                                        break;
                                    case "affiliation":
                                        currentParticipant.status = parser.nextText();
                                        break;
                                    case "itemid":
                                        currentParticipant.name = parser.nextText();
                                        break;
                                    // The subscription text is consumed so the parser moves past
                                    // it, but its value is not kept.
                                    case "subscription":
                                        parser.nextText();
                                        break;
                                    case "is_admin_blocked":
                                        currentParticipant.image = parser.nextText();
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtils.logException(e);
                            }
                        }
                        // Checked for every start tag under get_participants, after the branches
                        // above, so created_at is recorded whichever branch ran.
                        if (!isStoreTag && parser.getName().equals("created_at")) {
                                try {
                                    mUserInfo.put("created_at", parser.nextText());
                                    isStoreTag = true;
                                } catch (JSONException e) {
                                    LogUtils.logException(e);
                                }
                        }
                     }else if ("groupdetails".equalsIgnoreCase(parser.getName())) {

                              groupDetails = new GroupDetails();
                              // All GroupDetails values come from attributes of the groupdetails
                              // start tag; nickName and image are filled later from child
                              // elements.
                              groupDetails.groupId = parser.getAttributeValue(null, "groupid");
                              groupDetails.affiliation = parser.getAttributeValue(null, "affiliation");
                              groupDetails.createdDate = parser.getAttributeValue(null, "createddate");
                              groupDetails.itemId = parser.getAttributeValue(null,"item_id");
                              groupDetails.isAdminBlocked = parser.getAttributeValue(null,"is_admin_blocked");

                    }else if ("nickName".equalsIgnoreCase(parser.getName())){
                            // nickName and image are only stored once a groupdetails element has
                            // been opened, so they attach to the most recent one.
                            if(groupDetails!=null) {

                                groupDetails.nickName = parser.nextText();
                            }

                    }else if ("image".equalsIgnoreCase(parser.getName())){
                            if(groupDetails!=null) {
                                groupDetails.image = parser.nextText();
                            }
                    }

                    break;
                case TEXT_CHARACTERS:
                    // Only the last text event is kept; the default result uses it as its payload.
                    tag = parser.getText();
                    break;
                case END_ELEMENT:
                    if ("groupinfo".equals(parser.getName())) {
                        try {
                            // Copies mUserInfo through its JSON text so groupInfo keeps the fields
                            // present at the end of groupinfo, even after mUserInfo is emptied for
                            // the next participant.
                            String json = mUserInfo.toString();
                            groupInfo = new JSONObject(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if ("groupdetails".equals(parser.getName())) {
                        // Group details are collected into the list only for get_group_id; for
                        // get_group_vcard the last one built is used directly.
                        if(queryType.equals("get_group_id")) {
                            groupDetailsList.add(groupDetails);

                        }
                    }
                    // mUserInfo is cleared when each participant starts, so each contact is built
                    // from the vcard fields read for that participant.
                    if ("participant".equals(parser.getName())) {
                        final Gson gson =new Gson();
                        final Contact contact = gson.fromJson(mUserInfo.toString(), Contact.class);
                        // Every contact built from participant data is marked as unknown_contact.
                        contact.setIsActiveType("unknown_contact");
                        currentParticipant.contact = contact;
                        participants.add(currentParticipant);
                    }
                    // An end tag at initialDepth is the end of the query element, which ends the
                    // walk.
                    if (parser.getDepth() == initialDepth) {
                        break top;
                    }
            }
        }

        GroupIq groupIq=null;
        // Each known query type fills a different part of GroupIq; any other type, including an
        // empty one, gets the last text and the type.
        switch (queryType) {
            case "get_group_vcard":
                groupIq = new GroupIq("query","jabber:iq:mixgroupchat", 0);
                groupIq.groupDetails= groupDetails;
                break;
            case "get_participants":
                groupIq = new GroupIq(participants,groupInfo, queryType);
                break;
            case "get_group_id":
                groupIq = new GroupIq("query","jabber:iq:mixgroupchat", 0);
                List<GroupDetails> groupsList=new ArrayList<>();
                 for (GroupDetails item: groupDetailsList){
                     // Drops groups whose affiliation is empty; for affiliations owner, empty and
                     // member, two groups are returned.
                     if(!item.affiliation.isEmpty()){
                         groupsList.add(item);
                     }

                 }

                groupIq.groups=groupsList;
                break;
            default:
                groupIq = new GroupIq(tag,queryType);
                break;
        }
        return groupIq;
    }
}

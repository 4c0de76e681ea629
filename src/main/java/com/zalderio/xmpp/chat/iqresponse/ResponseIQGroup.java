package com.zalderio.xmpp.chat.iqresponse;

import com.google.gson.Gson;
import com.zalderio.flycommons.models.Contact;
import com.zalderio.xmpp.chat.models.GroupModel;
import com.zalderio.xmpp.chat.models.Participant;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;
import org.json.JSONObject;

/**
 * Result of a group request. What it holds depends on the request: the participants and the group
 * details, the groups of the user, one group's vCard, or a plain result text.
 */
public class ResponseIQGroup extends IQ {

    private String requestType;
    private String groupId;
    private String result;
    private List<Participant> participants;
    private Contact details;
    private List<GroupModel> groupModels;
    private GroupModel groupVard;

    /** Answer to the creation of a group. */
    public ResponseIQGroup(String requestType, String groupId, String result) {
        this(result, requestType);
        this.groupId = groupId;
    }

    /** Plain answer: the result text of the given request type. */
    public ResponseIQGroup(String result, String requestType) {
        super("query", "jabber:iq:mixgroupchat");
        this.result = result;
        this.requestType = requestType;
    }

    /** Participants of a group, with the group's details read from its vCard. */
    public ResponseIQGroup(List<Participant> participants, JSONObject groupInfo, String requestType) {
        this((String) null, requestType);
        this.participants = participants;
        this.details = groupInfo == null ? null : new Gson().fromJson(groupInfo.toString(), Contact.class);
    }

    /** The groups of the user. */
    public ResponseIQGroup(List<GroupModel> groupModels) {
        this((String) null, "get_group_id");
        this.groupModels = groupModels;
    }

    /** One group's vCard. */
    public ResponseIQGroup(GroupModel groupVard) {
        this((String) null, "get_group_vcard");
        this.groupVard = groupVard;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute("type", requestType);
        xml.optAttribute("groupid", groupId);
        xml.rightAngleBracket();
        xml.optElement("result", result);
        return xml;
    }

    public String getResult() {
        return result;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public Contact getDetails() {
        return details;
    }

    public List<GroupModel> getGroupModels() {
        return groupModels;
    }

    public GroupModel getGroupVard() {
        return groupVard;
    }
}

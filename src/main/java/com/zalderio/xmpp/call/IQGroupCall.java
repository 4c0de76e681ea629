package com.zalderio.xmpp.call;

import com.zalderio.flycommons.FlyUtils;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

/**
 * <p>
 * XMPP Group call IQ
 */
public class IQGroupCall extends IQ {
    
    private List<String> participants;

    private String roomId;

    private String groupId;

    private String callType;

    private String callMode;

    private String callTime;

    private String startTime;

    private String endTime;

    private String callStatus;

    private String callFrom;

    private String callLink;

    private List<String> invitedParticipants;

    /**
     * Constructor of call IQ for group call
     * 
     * @param roomId the room id.
     * @param groupId the groupId to set
     * @param callType the call type
     * @param callMode the call mode
     * @param hostCallTime the call time
     * @param hostStartTime the call start time
     * @param hostEndTime the call end time
     * @param callStatus The current call status
     * @param callFrom the call from status
     * @param callLink the callLink
     * @param participants The list of participants.
     * @param invitedParticipants The list of invited participants.
     */
    public IQGroupCall(String roomId, String groupId, String callType, String callMode, String hostCallTime, String hostStartTime,
            String hostEndTime, String callStatus, String callFrom, String callLink, List<String> participants,
            List<String> invitedParticipants) {
        // Sends a set IQ with a query child in the jabber:iq:media_call_activities namespace.
        super("query", "jabber:iq:media_call_activities");
        setType(Type.set);
        // The participant lists are stored as passed; participants must not be null because
        // serialization calls size() on it.
        this.participants = participants;
        this.invitedParticipants = invitedParticipants;
        // Every string field is turned from null into an empty string so the attribute calls below
        // never receive null.
        this.roomId = FlyUtils.returnEmptyStringIfNull(roomId);
        this.groupId = FlyUtils.returnEmptyStringIfNull(groupId);
        this.callType = FlyUtils.returnEmptyStringIfNull(callType);
        this.callMode = FlyUtils.returnEmptyStringIfNull(callMode);
        this.callTime = FlyUtils.returnEmptyStringIfNull(hostCallTime);
        this.startTime = FlyUtils.returnEmptyStringIfNull(hostStartTime);
        this.endTime = FlyUtils.returnEmptyStringIfNull(hostEndTime);
        this.callStatus = FlyUtils.returnEmptyStringIfNull(callStatus);
        this.callFrom = FlyUtils.returnEmptyStringIfNull(callFrom);
        this.callLink = FlyUtils.returnEmptyStringIfNull(callLink);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The status attribute always holds the literal "call_status", whatever the callStatus
        // field holds.
        xml.attribute("status", "call_status");
        xml.attribute("room_id", roomId);
        xml.attribute("group_id", groupId);
        xml.attribute("call_type", callType);
        xml.attribute("call_mode", callMode);
        xml.attribute("call_time", callTime);
        xml.attribute("start_time", startTime);
        xml.attribute("end_time", endTime);
        xml.attribute("call_status", callStatus);
        xml.attribute("call_from", callFrom);
        xml.attribute("call_link", callLink);
        // Closes the opening tag so that child elements can follow the attributes.
        xml.rightAngleBracket();
        // A users element is always written, even when participants is empty, giving an empty
        // users element.
        xml.openElement("users");
        int len = participants.size();
        for (int i = 0; i < len; i++) {
            xml.element("user", participants.get(i));
        }
        xml.closeElement("users");
        // The invite block is written only when there is at least one invited participant; a null
        // or empty list leaves it out.
        if (invitedParticipants != null && !invitedParticipants.isEmpty()) {
            xml.openElement("invite");
            int invitedParticipantList = invitedParticipants.size();
            for (int i = 0; i < invitedParticipantList; i++) {
                xml.element("user", invitedParticipants.get(i));
            }
            xml.closeElement("invite");
        }
        return xml;
    }
}

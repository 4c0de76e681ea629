package com.zalderio.xmpp.call;

import com.zalderio.flycommons.FlyUtils;

import org.jivesoftware.smack.packet.IQ;

/**
 * <p>
 * The Class IQMeetingStatus.
 */
public class IQMeetingStatus extends IQ {

    private String roomId;

    private String callType;

    private String callMode;

    private String callTime;

    private String startTime;

    private String endTime;

    private String callStatus;

    private String sessionStatus;

    private String callFrom;

    /**
     * Instantiates a new iQ meeting status.
     * 
     * @param roomId the room
     * @param callType the call type
     * @param callMode the call mode
     * @param callTime the call time
     * @param startTime the start time
     * @param endTime the end time
     * @param callStatus the call status
     * @param sessionStatus The current session status
     * @param callFrom The call from status
     */
    public IQMeetingStatus(String roomId, String callType, String callMode, String callTime, String startTime, String endTime,
            String callStatus, String sessionStatus, String callFrom) {
        // Sends a set IQ in the same jabber:iq:media_call_activities namespace as IQGroupCall,
        // without participant lists.
        super("query", "jabber:iq:media_call_activities");
        setType(Type.set);
        // Every field is turned from null into an empty string, so the attribute calls below never
        // receive null.
        this.roomId = FlyUtils.returnEmptyStringIfNull(roomId);
        this.callType = FlyUtils.returnEmptyStringIfNull(callType);
        this.callMode = FlyUtils.returnEmptyStringIfNull(callMode);
        this.callTime = FlyUtils.returnEmptyStringIfNull(callTime);
        this.startTime = FlyUtils.returnEmptyStringIfNull(startTime);
        this.endTime = FlyUtils.returnEmptyStringIfNull(endTime);
        this.callStatus = FlyUtils.returnEmptyStringIfNull(callStatus);
        this.sessionStatus = FlyUtils.returnEmptyStringIfNull(sessionStatus);
        this.callFrom = FlyUtils.returnEmptyStringIfNull(callFrom);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The status attribute always holds the literal "call_status", separate from the
        // callStatus value.
        xml.attribute("status", "call_status");
        xml.attribute("room_id", roomId);
        xml.attribute("call_type", callType);
        xml.attribute("call_mode", callMode);
        xml.attribute("call_time", callTime);
        xml.attribute("start_time", startTime);
        xml.attribute("end_time", endTime);
        xml.attribute("call_status", callStatus);
        xml.attribute("call_from", callFrom);
        xml.attribute("session_status", sessionStatus);
        // Closes the opening tag with no children, so the query element carries only attributes.
        xml.rightAngleBracket();
        return xml;
    }
}

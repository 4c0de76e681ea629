package com.zalderio.xmpp.call;

import com.zalderio.flycommons.FlyUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * <p>
 * XMPP Group call extension
 */
public class GroupCallExtension implements ExtensionElement {

    private String roomId;

    private String groupId;

    private String callType;

    private String callMode;

    private String callTime;

    private String startTime;

    private String endTime;

    private String callStatus;

    private String sessionStatus;

    private List<String> users;

    private ArrayList<String> invite;

    /**
     * @return the callTime
     */
    public String getCallTime() {
        // The four time and session getters turn null into an empty string; the other getters
        // return null when the field is unset.
        return FlyUtils.returnEmptyStringIfNull(this.callTime);
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return FlyUtils.returnEmptyStringIfNull(this.endTime);
    }

    /**
     * @return returns the session status
     */
    public String getSessionStatus() {
        return FlyUtils.returnEmptyStringIfNull(sessionStatus);
    }

    /**
     * @return returns start time of call
     */
    public String getStartTime() {
        return FlyUtils.returnEmptyStringIfNull(this.startTime);
    }

    /**
     * Returns null, so this form yields no XML; only toXML(String) builds the element.
     */
    @Override
    public CharSequence toXML() {
        return null;
    }

    /**
     * Returns null like toXML(); only the String overload serializes.
     */
    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        return null;
    }

    @Override
    public CharSequence toXML(final String enclosingNamespace) {
        // Writes a self-closing mediacall element with only the scalar fields; users and invite
        // lists are never serialized here.
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // The time and session fields are written through their getters as empty strings when
        // unset; other unset fields are left out of the element.
        xml.optAttribute("room_id", roomId);
        xml.optAttribute("group_id", groupId);
        xml.optAttribute("call_type", callType);
        xml.optAttribute("call_mode", callMode);
        xml.attribute("call_time", getCallTime());
        xml.attribute("start_time", getStartTime());
        xml.attribute("end_time", getEndTime());
        xml.optAttribute("call_status", callStatus);
        xml.attribute("session_status", getSessionStatus());
        xml.closeEmptyElement();
        return xml;
    }

    /**
     * @return mode of call
     */
    public String getCallMode() {
        return callMode;
    }

    /**
     * @return returns the current call status
     */
    public String getCallStatus() {
        return callStatus;
    }

    /**
     * @return returns type of call
     */
    public String getCallType() {
        return callType;
    }

    /**
     * Shares the urn:xmpp:call namespace with CallContentExtension but uses its own element name,
     * mediacall, to keep the two apart.
     */
    @Override
    public String getElementName() {
        return "mediacall";
    }

    /**
     * @return returns group id
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * @return returns list of users who are invited to the call
     */
    public ArrayList<String> getInviteUsers() {
        return invite;
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:call";
    }

    /**
     * @return returns the room id of the call
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * @return user list
     */
    public List<String> getUsers() {
        return users;
    }

    /**
     * Sets the call mode.
     *
     * @param callMode the callMode to set
     */
    public void setCallMode(String callMode) {
        this.callMode = callMode;
    }

    /**
     * Sets the call status.
     *
     * @param callStatus the callStatus to set
     */
    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    /**
     * Sets the call time.
     *
     * @param callTime the callTime to set
     */
    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    /**
     * Sets the call type.
     *
     * @param callType the callType to set
     */
    public void setCallType(String callType) {
        this.callType = callType;
    }

    /**
     * Sets the end time.
     *
     * @param endTime the endTime to set
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Sets the group id.
     *
     * @param groupId the groupId to set
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Sets the invited users
     *
     * @param invite the invite to set
     */
    public void setInviteUsers(ArrayList<String> invite) {
        this.invite = invite;
    }

    /**
     * Sets the room id.
     *
     * @param roomId the roomId to set
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Sets the session status.
     *
     * @param sessionStatus Session status
     */
    public void setSessionStatus(String sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    /**
     * Sets the start time.
     *
     * @param startTime the startTime to set
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Sets the users.
     *
     * @param users the users to set
     */
    public void setUsers(List<String> users) {
        this.users = users;
    }
}

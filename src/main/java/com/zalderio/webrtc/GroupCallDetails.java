/*
 * Holds the details of one group call as thirteen public string fields with plain getters and
 * setters, and makes them Parcelable so the object can be passed between Android components.
 * writeToParcel and the Parcel constructor handle the same thirteen strings in the same order.
 * CREATOR rebuilds an instance through that constructor. getMessageId reads no field and builds a
 * new id on every call.
 */
package com.zalderio.webrtc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class GroupCallDetails   implements Parcelable {
    public String roomId;
    public String groupId;
    public String callMode;
    public String callTime;
    public String callType;
    public String startTime;
    public String endTime;
    public String callStatus;
    public String sessionStatus;
    public String callFrom;
    public String callLink;

    /**
     * Leaves every field null until a setter or direct field write fills it.
     */
    public GroupCallDetails() {

    }

    public String getCallFrom() {
        return callFrom;
    }

    public void setCallFrom(String callFrom) {
        this.callFrom = callFrom;
    }


    public String getSessionStatus() {
        return sessionStatus;
    }

    public String getCallLink() {
        return callLink;
    }

    public void setCallLink(String callLink) {
        this.callLink = callLink;
    }

    public void setSessionStatus(String sessionStatus) {
        this.sessionStatus = sessionStatus;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallMode() {
        return callMode;
    }

    public void setCallMode(String callMode) {
        this.callMode = callMode;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    /**
     * Generates a message id from a random UUID without dashes followed by the current time in seconds.
     */
    public String getMessageId() {
        // The UUID gives 32 hex characters once the dashes are removed, and the whole seconds are
        // appended after them; for example, 5,999 ms divided by 1000L gives 5, because integer
        // division drops the remainder. The result is never stored, so two calls give different
        // ids.
        return UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() / 1000L;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Although declared after the accessors, toUser and id are still parcelled, as the last two
     * strings.
     */
    public String toUser;

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel strings carry no field names, so this order must match the reads in the Parcel
        // constructor exactly. A field added in only one place, or at a different position, shifts
        // every later value into the wrong field.
        parcel.writeString(roomId);
        parcel.writeString(groupId);
        parcel.writeString(callMode);
        parcel.writeString(callTime);
        parcel.writeString(callType);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(callStatus);
        parcel.writeString(sessionStatus);
        parcel.writeString(callFrom);
        parcel.writeString(callLink);
        parcel.writeString(toUser);
        parcel.writeString(id);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; a null written there comes back as
     * null.
     */
    public GroupCallDetails(Parcel in) {
        roomId = in.readString();
        groupId = in.readString();
        callMode = in.readString();
        callTime = in.readString();
        callType = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        callStatus = in.readString();
        sessionStatus = in.readString();
        callFrom = in.readString();
        callLink = in.readString();
        toUser = in.readString();
        id = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this public static field by the name CREATOR to rebuild
     * instances.
     */
    public static final Creator<GroupCallDetails> CREATOR = new Creator<GroupCallDetails>() {
        @Override
        public GroupCallDetails createFromParcel(Parcel in) {
            return new GroupCallDetails(in);
        }

        @Override
        public GroupCallDetails[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new GroupCallDetails[size];
        }
    };
}

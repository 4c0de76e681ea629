package com.zalderio.xmpp.chat.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.flycommons.models.Contact;
import com.google.gson.Gson;

/**
 * Every field travels through the parcel as one Gson string instead of being written field by
 * field.
 */
public class Participant implements Parcelable {
    /**
     * The Jid.
     */
    public String jid;
    /**
     * The Name.
     */
    public String name;
    public String image;
    /**
     * The Status.
     */
    public String status;

    public Contact contact;

    /**
     * Starts as an empty string rather than null, so a new participant has a role value before any
     * is assigned.
     */
    public String role = "";

    private String id;
    private String subscription;
    private String affiliation;
    private String isAdminBlocked;
    private String groupName;

    /**
     * Instantiates a new participant.
     */
    public Participant() {

        //need this empty constructor for parcelable implementation
    }
    /**
     * Describe contents.
     *
     * @return the int
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Write to parcel.
     *
     * @param dest  the dest
     * @param flags the flags
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A new Gson is built on each call, and the fields are written as one string that
        // createFromParcel reads back.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * The Constant CREATOR.
     */
    public static final Parcelable.Creator<Participant> CREATOR = new Parcelable.Creator<Participant>() {

        /**
         * Create from parcel.
         *
         * @param source the source
         * @return the participant
         */
        @Override
        public Participant createFromParcel(Parcel source) {
            // Reads the one string written by writeToParcel. A field added to the class moves
            // through the parcel with no change here.
            return new Gson().fromJson(source.readString(), Participant.class);
        }

        /**
         * New array.
         *
         * @param size the size
         * @return the participant[]
         */
        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }

    };

    public void setId(String id) {
        this.id = id;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public void setIsAdminBlocked(String isAdminBlocked) {
        this.isAdminBlocked = isAdminBlocked;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public String getIsAdminBlocked() {
        return isAdminBlocked;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }
}

/*
 * Represents one contact from the sync reply. Gson parses it from the annotated keys, and Android
 * components pass it as a Parcelable. A parcel holds values without names, so writeToParcel and
 * the Parcel constructor must keep the same field order and types; CREATOR calls that constructor.
 * colourCode and activeType carry no SerializedName, so Gson matches them by field name.
 */
package com.zalderio.flycommons.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 *
 * A contact of the contact sync response.
 *
 */
public class ZalderioContacts implements Parcelable {

    /**
     * Describes the contents of the parcel.
     */
    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;

    }

    /**
     * Returns this contact details as a String per object.
     * 
     * @return The string object of this contact.
     */
    @Override
    public String toString() {
        // Covers seven fields; activeType and colourCode are left out, so two contacts can print
        // the same and still differ.
        final StringBuilder builder = new StringBuilder();
        builder.append("ClassPojo [mobileNumber = ");
        builder.append(mobileNumber);
        builder.append(", isChatUser = ");
        builder.append(isChatUser);
        builder.append(", name = ");
        builder.append(name);
        builder.append(", image = ");
        builder.append(image);
        builder.append(", statusMsg = ");
        builder.append(statusMsg);
        builder.append(", emailId = ");
        builder.append(emailId);
        builder.append(", username = ");
        builder.append(username);
        builder.append("]");
        return builder.toString();
    }

    /**
     * The colour code of the contact.
     */
    private int colourCode;

    /**
     * Creates the contact from a parcel, reading fields in the order writeToParcel writes them.
     */
    public ZalderioContacts(final Parcel source) {
        // Reads strings and ints in the exact order of writeToParcel, e.g. the int after
        // mobileNumber is isChatUser; moving any read shifts every later value.
        mobileNumber = source.readString();
        isChatUser = source.readInt();
        name = source.readString();
        image = source.readString();
        emailId = source.readString();
        statusMsg = source.readString();
        username = source.readString();
        activeType = source.readString();
        // Read last, matching the final writeInt in writeToParcel; adding a field means appending
        // a read here and a write there at the same position.
        colourCode = source.readInt();
    }

    /**
     * The mobile number.
     */
    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * The chat user flag.
     */
    @SerializedName("isChatUser")
    private int isChatUser;

    /**
     * The status message of contacts.
     */
    @SerializedName("statusMsg")
    private String statusMsg;

    /**
     * The name of the contacts.
     */
    @SerializedName("name")
    private String name;

    /**
     * The email of the contacts.
     */
    @SerializedName("emailId")
    private String emailId;

    /**
     * The image url of the contacts.
     */
    @SerializedName("image")
    private String image;

    /**
     * The username of the contacts.
     */
    @SerializedName("username")
    private String username;

    /**
     * The active type of the contact.
     */
    private String activeType;

    /**
     * Null unless set, read from a parcel or read from a JSON key activeType.
     */
    public String getActiveType() {
        return activeType;
    }

    public int getColourCode() {
        return colourCode;
    }

    /**
     * Returns emailId; the accessor name differs from the field and its JSON key.
     */
    public String getEmail() {
        return emailId;
    }

    public String getImage() {
        return image;
    }

    /**
     * isChatUser is an int, parsed from the JSON isChatUser number and parcelled with writeInt.
     */
    public int getIsChatUser() {
        return isChatUser;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getUsername() {
        return username;
    }

    public void setActiveType(final String activeType) {
        this.activeType = activeType;
    }

    public void setColourCode(final int colourCode) {
        this.colourCode = colourCode;
    }

    public void setEmail(final String emailId) {
        this.emailId = emailId;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public void setIsChatUser(final int isChatUser) {
        this.isChatUser = isChatUser;
    }

    public void setMobileNumber(final String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setStatusMsg(final String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes nine values in a fixed order that the Parcel constructor reads back one for one.
        dest.writeString(mobileNumber);
        dest.writeInt(isChatUser);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(emailId);
        dest.writeString(statusMsg);
        dest.writeString(username);
        dest.writeString(activeType);
        dest.writeInt(colourCode);

    }

    /**
     * Used by Android to rebuild instances and arrays when reading a parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ZalderioContacts> CREATOR = new Parcelable.Creator<ZalderioContacts>() {
        @Override
        public ZalderioContacts createFromParcel(final Parcel in) {
            return new ZalderioContacts(in);
        }

        @Override
        public ZalderioContacts[] newArray(final int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new ZalderioContacts[size];
        }
    };
}

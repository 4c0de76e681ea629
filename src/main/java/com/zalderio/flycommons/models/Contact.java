package com.zalderio.flycommons.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * The bean class for Contact information.
 */
public class Contact implements Parcelable {

    /**
     * The jid of the contact.
     */
    private String jid;

    /**
     * The mobile number of the contact.
     */
    private String mobileNumber;

    /**
     * The name of the contact.
     */
    private String name;

    /**
     * The first name for contact information.
     */
    private String firstName;

    /**
     * The nick name for contact information.
     */
    private String nickName;

    /**
     * The image path for profile of the contact.
     */
    private String image;

    /**
     * The last seen privacy flag of the contact.
     */
    private String lastSeenPrivacyFlag;

    /**
     * The image privacy flag of the contact.
     */
    private String imagePrivacyFlag;

    /**
     * The status privacy flag of the contact.
     */
    private String statusPrivacyFlag;

    /**
     * The mobile number privacy flag of the contact.
     */
    private String mobileNumberPrivacyFlag;

    /**
     * The status for profile of the contact for personal status.
     */
    private String status;

    /**
     * The sponsor group of the contact.
     */
    private String sponsorGroup;

    /**
     * The chat user flag of the contact.
     */
    private int isChatUser;


    /**
     * The isActiveType for created and deleted contact.
     */
    private String isActiveType;

    /**
     * The timestamp of the creation.
     */
    private String created_at;

    /**
     * The subscription for the group.
     */
    private String subscription;

    /**
     * The mail-id of the contact.
     */
    private String email;

    /**
     * The colour code for contact profile.
     */
    private int colourCode;

    /**
     * The flag to handle the sync of the contact details with the server.
     */
    private boolean isSyncNeeded;

    /**
     * The isAdminBlocked for the group.
     */
    private String isAdminBlocked;

    /**
     * The groupLatitude for the group.
     */
    private String groupLatitude;
    /**
     * The groupLongitude for the group.
     */
    private String groupLongitude;

    /**
     * The groupType for the group.
     */
    private String groupType;

    /**
     * The groupCategory for the group.
     */
    private String groupCategory;

    /**
     * Gets the jID of the contact.
     *
     * @return the jID of the contact.
     */
    public String getJid() {
        return jid;
    }

    /**
     * Sets the jID of the contact.
     *
     * @param jid the jID to set of the contact.
     */
    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * Gets the mobile number of the contact.
     *
     * @return the mobileNumber of the contact.
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * Sets the mobile number of the contact.
     *
     * @param mobileNumber the mobileNumber to set.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Gets the name of the contact.
     *
     * @return the name of the contact.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the contact.
     *
     * @param name the name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the image path for profile of the contact.
     *
     * @return the image path for profile of the contact
     */
    public String getImage() {
        return image;
    }

    /**
     * Sets the image path for the profile of the contact.
     *
     * @param image the image path to set
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Gets the status for profile of the contact.
     *
     * @return the status for profile of the contact
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status for the profile of the contact.
     *
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Gets the isActiveType for the creating and deleting contact.
     *
     * @return the isActiveType for created and deleted contacts.
     */
    public String getIsActiveType() {
        return isActiveType;
    }

    /**
     * Sets the isActiveType for the creating and deleting contacts
     *
     * @param isActiveType the isActiveType for created and delete contact to set
     */
    public void setIsActiveType(String isActiveType) {
        this.isActiveType = isActiveType;
    }

    /**
     * Gets the timestamp for the creation of the contact.
     *
     * @return the timestamp of the created contact.
     */
    public String getCreated_at() {
        return created_at;
    }

    /**
     * Sets the timestamp for the creation of the contact.
     *
     * @param created_at the timestamp of created contact to set
     */
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Gets the nick name of the contact.
     *
     * @return the nick name of the contact.
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * Sets the nick name of the contact.
     *
     * @param nickName the nickName to set.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Gets the isChatUser of the contact.
     *
     * @return the isChatUser of the contact.
     */
    public int getChatUser() {
        return isChatUser;
    }

    /**
     * Sets the isChatUser of the contact.
     *
     * @param isChatUser the isChatUser of the contact set
     */
    public void setChatUser(int isChatUser) {
        this.isChatUser = isChatUser;
    }


    /**
     * Gets the subscription flag of the group
     *
     * @return the subscription of the group
     */
    public String getSubscription() {
        return subscription;
    }

    /**
     * Sets the subscription flag to the group
     *
     * @param subscription the subscription set
     */
    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    /**
     * Gets the mail-id of the contact
     *
     * @return the mail-id of the contact
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the mail-id of the contact
     *
     * @param email the mail-id of the contact
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the colour code of the contact profile.
     *
     * @return the colourCode of the contact
     */
    public int getColourCode() {
        return colourCode;
    }

    /**
     * Sets the colour code of the contact profile.
     *
     * @param colourCode the colour code of the contact set
     */
    public void setColourCode(int colourCode) {
        this.colourCode = colourCode;
    }

    /**
     * Returns whether the contact needs to be synced with the server or not.
     *
     * @return true, if sync is needed, false, otherwise.
     */
    public boolean isSyncNeeded() {
        return isSyncNeeded;
    }

    /**
     * Sets whether the contact needs to be synced with the server or not.
     *
     * @param syncNeeded true, if the sync with server is needed, false otherwise.
     */
    public void setSyncNeeded(final boolean syncNeeded) {
        isSyncNeeded = syncNeeded;
    }

    /**
     * Gets the isAdminBlocked flag of the group
     *
     * @return the isAdminBlocked of the group
     */
    public String getIsAdminBlocked() {
        return isAdminBlocked;
    }

    /**
     * Sets the isAdminBlocked flag to the group
     *
     * @param isAdminBlocked the isAdminBlocked set
     */
    public void setIsAdminBlocked(String isAdminBlocked) {
        this.isAdminBlocked = isAdminBlocked;
    }

    /**
     * Gets the groupLatitude
     *
     * @return the groupLatitude of the group
     */
    public String getGroupLatitude() {
        return groupLatitude;
    }

    /**
     * Sets the groupLatitude
     *
     * @param groupLatitude the groupLatitude set
     */
    public void setGroupLatitude(String groupLatitude) {
        this.groupLatitude = groupLatitude;
    }

    /**
     * Gets the groupLongitude
     *
     * @return the groupLongitude of the group
     */
    public String getGroupLongitude() {
        return groupLongitude;
    }

    /**
     * Sets the groupLongitude
     *
     * @param groupLongitude the groupLongitude set
     */
    public void setGroupLongitude(String groupLongitude) {
        this.groupLongitude = groupLongitude;
    }

    /**
     * Gets the groupType of group type
     *
     * @return the groupType group type
     */
    public String getGroupType() {
        return groupType;
    }

    /**
     * Sets the group type
     *
     * @param groupType the groupType set
     */
    public void setGroupType(final String groupType) {
        this.groupType = groupType;
    }

    /**
     * Gets the groupCategory of group category
     *
     * @return the groupCategory group category
     */
    public String getGroupCategory() {
        return groupCategory;
    }

    /**
     * Sets the group category
     *
     * @param groupCategory the groupCategory set
     */
    public void setGroupCategory(final String groupCategory) {
        this.groupCategory = groupCategory;
    }

    /**
     * Gets the firstName of the contact.
     *
     * @return the firstName of the contact.
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the firstName of the contact.
     *
     * @param firstName the firstName to set.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Gets the lastSeenPrivacyFlag of the contact.
     *
     * @return the lastSeenPrivacyFlag of the contact.
     */
    public String getLastSeenPrivacyFlag() {
        return lastSeenPrivacyFlag;
    }

    /**
     * Sets the lastSeenPrivacyFlag of the contact.
     *
     * @param lastSeenPrivacyFlag the lastSeenPrivacyFlag to set.
     */
    public void setLastSeenPrivacyFlag(String lastSeenPrivacyFlag) {
        this.lastSeenPrivacyFlag = lastSeenPrivacyFlag;
    }

    /**
     * Gets the mobileNumberPrivacyFlag of the contact.
     *
     * @return the mobileNumberPrivacyFlag of the contact.
     */
    public String getMobileNumberPrivacyFlag() {
        return mobileNumberPrivacyFlag;
    }

    /**
     * Sets the mobileNumberPrivacyFlag of the contact.
     *
     * @param mobileNumberPrivacyFlag the mobileNumberPrivacyFlag to set.
     */
    public void setMobileNumberPrivacyFlag(String mobileNumberPrivacyFlag) {
        this.mobileNumberPrivacyFlag = mobileNumberPrivacyFlag;
    }

    /**
     * Gets the imagePrivacyFlag of the contact.
     *
     * @return the imagePrivacyFlag of the contact.
     */
    public String getImagePrivacyFlag() {
        return imagePrivacyFlag;
    }

    /**
     * Sets the imagePrivacyFlag of the contact.
     *
     * @param imagePrivacyFlag the imagePrivacyFlag to set.
     */
    public void setImagePrivacyFlag(String imagePrivacyFlag) {
        this.imagePrivacyFlag = imagePrivacyFlag;
    }

    /**
     * Gets the statusPrivacyFlag of the contact.
     *
     * @return the statusPrivacyFlag of the contact.
     */
    public String getStatusPrivacyFlag() {
        return statusPrivacyFlag;
    }

    /**
     * Sets the statusPrivacyFlag of the contact.
     *
     * @param statusPrivacyFlag the statusPrivacyFlag to set.
     */
    public void setStatusPrivacyFlag(String statusPrivacyFlag) {
        this.statusPrivacyFlag = statusPrivacyFlag;
    }

    /**
     * Gets the SponsorGroup of the contact
     *
     * @return the SponsorGroup
     */
    public String getSponsorGroup() {
        return sponsorGroup;
    }

    /**
     * Sets the SponsorGroup of the contact
     *
     * @param sponsorGroup the sponsor group of the contact
     */
    public void setSponsorGroup(String sponsorGroup) {
        this.sponsorGroup = sponsorGroup;
    }

    /**
     * Creates Contact objects from the JSON string written to a parcel.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {

        @Override
        public Contact createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), Contact.class);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}

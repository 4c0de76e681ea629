package com.talvotra.model;

import com.talvotra.DaoSession;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvotra.dao.VcardDao;

import org.greenrobot.greendao.DaoException;

/**
 * The type Vcard.
 */
public class Vcard implements Parcelable {

    /**
     * Rebuilds a Vcard using the Parcel constructor, which reads fields in writeToParcel order.
     */
    public static final Parcelable.Creator<Vcard> CREATOR = new Creator() {
        public Vcard[] newArray(int size) {
            return (new Vcard[size]);
        }

        public Vcard createFromParcel(Parcel in) {
            return (new Vcard(in));
        }

    };
    /**
     * Primary key. Roster and Recent look up a Vcard by this same jid string.
     */
    private String jid;
    private String nickName;
    private String image;
    private String unSentMessage;
    private String email;
    private String groupType;
    private String serverUserName;
    private String imagePrivacyFlag;
    private String statusPrivacyFlag;
    private String lastSeenPrivacyFlag;
    private String mobileNumberPrivacyFlag;
    private String status;
    private String mobileNo;
    private String createdAt;
    /**
     * Used for active entity operations.
     */
    private transient VcardDao myDao;

    /**
     * The message shared by delete, refresh and update when no DAO is attached.
     */
    private static final String ENTITY_DETACHED_FROM_DAO = "Entity is detached from DAO context";

    @SuppressWarnings("unused")
    public Vcard() {
    }

    /**
     * Instantiates a new Vcard.
     *
     * @param jid the jid
     */
    public Vcard(String jid) {
        this.jid = jid;
    }

    /**
     * Instantiates a new Vcard.
     *
     * @param jid                      the jid
     * @param nickName                 the nick name
     * @param image                    the image
     * @param unSentMessage            the un sent message
     * @param email                    the email
     * @param groupType                the group type
     * @param serverUserName           the server user name
     * @param imagePrivacyFlag         the image privacy flag
     * @param statusPrivacyFlag        the status privacy flag
     * @param lastSeenPrivacyFlag      the last seen privacy flag
     * @param mobileNumberPrivacyFlag  the mobile number privacy flag
     * @param status                   the status
     * @param mobileNo                 the mobile no
     * @param createdAt                createdAt time of the Vcard
     */
    public Vcard(String jid, String nickName, String image, String unSentMessage, String email, String groupType,
                 String serverUserName, String imagePrivacyFlag, String statusPrivacyFlag, String lastSeenPrivacyFlag,
                 String mobileNumberPrivacyFlag, String status, String mobileNo, String createdAt) {
        this.jid = jid;
        this.nickName = nickName;
        this.image = image;
        this.unSentMessage = unSentMessage;
        this.email = email;
        this.groupType = groupType;
        this.serverUserName = serverUserName;
        this.imagePrivacyFlag = imagePrivacyFlag;
        this.statusPrivacyFlag = statusPrivacyFlag;
        this.lastSeenPrivacyFlag = lastSeenPrivacyFlag;
        this.mobileNumberPrivacyFlag = mobileNumberPrivacyFlag;
        this.status = status;
        this.mobileNo = mobileNo;
        this.createdAt = createdAt;
    }

    /**
     * Instantiates a new Vcard.
     *
     * @param in the in
     */
    public Vcard(Parcel in) {
        // The read order must match writeToParcel field for field. All fourteen fields are
        // nullable strings.
        this.jid = in.readString();
        this.nickName = in.readString();
        this.image = in.readString();
        this.unSentMessage = in.readString();
        this.email = in.readString();
        this.groupType = in.readString();
        this.serverUserName = in.readString();
        this.imagePrivacyFlag = in.readString();
        this.statusPrivacyFlag = in.readString();
        this.lastSeenPrivacyFlag = in.readString();
        this.mobileNumberPrivacyFlag = in.readString();
        this.status = in.readString();
        this.mobileNo = in.readString();
        this.createdAt = in.readString();
    }

    /**
     * Gets jid.
     *
     * @return the jid
     */
    public String getJid() {
        return jid;
    }

    /**
     * Sets jid.
     *
     * @param jid the jid
     */
    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * Gets nick name.
     *
     * @return the nick name
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * Sets nick name.
     *
     * @param nickName the nick name
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Gets image.
     *
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * Sets image.
     *
     * @param image the image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Gets un sent message.
     *
     * @return the un sent message
     */
    public String getUnSentMessage() {
        return unSentMessage;
    }

    /**
     * Sets un sent message.
     *
     * @param unSentMessage the un sent message
     */
    public void setUnSentMessage(String unSentMessage) {
        this.unSentMessage = unSentMessage;
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets email.
     *
     * @param email the email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Gets group type.
     *
     * @return the group type
     */
    public String getGroupType() {
        return groupType;
    }

    /**
     * Sets group type.
     *
     * @param groupType the group type
     */
    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * Gets server user name.
     *
     * @return the server user name
     */
    public String getServerUserName() {
        return serverUserName;
    }

    /**
     * Sets server user name.
     *
     * @param serverUserName the server user name
     */
    public void setServerUserName(String serverUserName) {
        this.serverUserName = serverUserName;
    }

    /**
     * Gets image privacy flag.
     *
     * @return the image privacy flag
     */
    public String getImagePrivacyFlag() {
        return imagePrivacyFlag;
    }

    /**
     * Sets image privacy flag.
     *
     * @param imagePrivacyFlag the image privacy flag
     */
    public void setImagePrivacyFlag(String imagePrivacyFlag) {
        this.imagePrivacyFlag = imagePrivacyFlag;
    }

    /**
     * Gets status privacy flag.
     *
     * @return the status privacy flag
     */
    public String getStatusPrivacyFlag() {
        return statusPrivacyFlag;
    }

    /**
     * Sets status privacy flag.
     *
     * @param statusPrivacyFlag the status privacy flag
     */
    public void setStatusPrivacyFlag(String statusPrivacyFlag) {
        this.statusPrivacyFlag = statusPrivacyFlag;
    }

    /**
     * Gets last seen privacy flag.
     *
     * @return the last seen privacy flag
     */
    public String getLastSeenPrivacyFlag() {
        return lastSeenPrivacyFlag;
    }

    /**
     * Sets last seen privacy flag.
     *
     * @param lastSeenPrivacyFlag the last seen privacy flag
     */
    public void setLastSeenPrivacyFlag(String lastSeenPrivacyFlag) {
        this.lastSeenPrivacyFlag = lastSeenPrivacyFlag;
    }

    /**
     * Gets mobile number privacy flag.
     *
     * @return the mobile number privacy flag
     */
    public String getMobileNumberPrivacyFlag() {
        return mobileNumberPrivacyFlag;
    }

    /**
     * Sets mobile number privacy flag.
     *
     * @param mobileNumberPrivacyFlag the mobile number privacy flag
     */
    public void setMobileNumberPrivacyFlag(String mobileNumberPrivacyFlag) {
        this.mobileNumberPrivacyFlag = mobileNumberPrivacyFlag;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gets mobile no.
     *
     * @return the mobile no
     */
    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Sets mobile no.
     *
     * @param mobileNo the mobile no
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Gets createdAt time of the Vcard.
     *
     * @return createdAt time of the Vcard
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Sets createdAt time of the Vcard.
     *
     * @param createdAt createdAt time of the Vcard
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Only the DAO is kept, because Vcard has no relations that need a session. A null session
        // detaches the entity.
        myDao = daoSession != null ? daoSession.getVcardDao() : null;
    }
    // KEEP METHODS - put your custom methods here

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Throws unless __setDaoSession was given a non-null session. refresh and update follow
        // the same rule.
        if (myDao == null) {
            throw new DaoException(ENTITY_DETACHED_FROM_DAO);
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException(ENTITY_DETACHED_FROM_DAO);
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException(ENTITY_DETACHED_FROM_DAO);
        }
        myDao.update(this);
    }

    /**
     * Describe contents int.
     *
     * @return the int
     */
    public int describeContents() {
        // Only strings are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Write to parcel.
     *
     * @param dest  the dest
     * @param flags the flags
     */
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout read by the Parcel constructor. Reordering
        // either side corrupts every later field.
        dest.writeString(jid);
        dest.writeString(nickName);
        dest.writeString(image);
        dest.writeString(unSentMessage);
        dest.writeString(email);
        dest.writeString(groupType);
        dest.writeString(serverUserName);
        dest.writeString(imagePrivacyFlag);
        dest.writeString(statusPrivacyFlag);
        dest.writeString(lastSeenPrivacyFlag);
        dest.writeString(mobileNumberPrivacyFlag);
        dest.writeString(status);
        dest.writeString(mobileNo);
        dest.writeString(createdAt);
    }

    // KEEP METHODS END

}

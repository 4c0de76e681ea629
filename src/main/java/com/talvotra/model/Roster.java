package com.talvotra.model;

import com.talvotra.DaoSession;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.talvotra.dao.RosterDao;

import org.greenrobot.greendao.DaoException;

/**
 * Roster entity.
 */
@Keep
public class Roster implements Parcelable {

    /**
     * The first three fields are parcelled first. The Parcel constructor must read them in the
     * same order as writeToParcel writes them.
     */
    private String rosterType;
    private String customTone;
    private boolean isMute;

    private String jid;
    private String isActiveType;
    private String subscription;
    private boolean isBlock;
    private boolean isBlockedMe;
    private boolean isAdminBlocked;
    private int isChatUser;
    /**
     * Cached Vcard for jid. It is valid only while vcardResolvedKey equals jid.
     */
    private Vcard vcard;

    /**
     * Nullable boxed value. It is passed to the full constructor as Integer, but setColourCode
     * takes a primitive int.
     */
    private Integer colourCode;

    /**
     * The jid the vcard was last resolved for. It is parcelled, so an unparcelled Roster keeps its
     * cache without a session.
     */
    private String vcardResolvedKey;

    /**
     * mark if the contact needs to be synced
     */
    private boolean isSyncNeeded;

    /**
     * mark if the participants of contact need to be synced
     */
    private boolean isParticipantsSyncNeeded;

    /**
     * The constant CREATOR.
     */
/* Parcelling part */
    public static final Parcelable.Creator<Roster> CREATOR = new Creator() {
        // Needed by the Parcelable contract for array creation. The slots start out null.
        public Roster[] newArray(int size) {
            return (new Roster[size]);
        }

        public Roster createFromParcel(Parcel in) {
            return (new Roster(in));
        }

    };

    /**
     * Used to resolve relations.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RosterDao rosterDao;

    @SuppressWarnings("unused")
    public Roster() {
    }

    /**
     * Instantiates a new Roster.
     *
     * @param jid the jid
     */
    public Roster(String jid) {
        this.jid = jid;
    }

    /**
     * Instantiates a new Roster.
     *  @param rosterType            the roster type
     * @param customTone            the custom tone
     * @param isMute                the is mute
     * @param isActiveType          the is active type
     * @param jid                   the jid
     * @param subscription          the subscription
     * @param isBlock               the is block
     * @param isBlockedMe           the is blocked me
     * @param isAdminBlocked        the is admin blocked
     * @param colourCode            the colour code
     * @param isSyncNeeded          the isSyncNeeded
     * @param isParticipantsSyncNeeded          the isParticipantsSyncNeeded
     */
    public Roster(String rosterType, String customTone, boolean isMute, String isActiveType, String jid, String subscription,
                  boolean isBlock, boolean isBlockedMe, boolean isAdminBlocked, Integer colourCode,boolean isSyncNeeded,boolean isParticipantsSyncNeeded) {
        this.rosterType = rosterType;
        this.customTone = customTone;
        this.isMute = isMute;
        this.jid = jid;
        this.isActiveType = isActiveType;
        this.subscription = subscription;
        this.isBlock = isBlock;
        this.isBlockedMe = isBlockedMe;
        this.isAdminBlocked = isAdminBlocked;
        this.colourCode = colourCode;
        this.isSyncNeeded = isSyncNeeded;
        this.isParticipantsSyncNeeded = isParticipantsSyncNeeded;
    }

    /**
     * Instantiates a new Roster.
     *
     * @param in the in
     */
    public Roster(Parcel in) {
        this.rosterType = in.readString();
        this.customTone = in.readString();
        // The booleans are written with writeValue as boxed Boolean. Each one is read back with
        // readValue and unboxed, so both sides must stay in step.
        this.isMute = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.jid = in.readString();
        this.isActiveType = in.readString();
        this.subscription = in.readString();
        this.isBlock = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isBlockedMe = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.isAdminBlocked = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // The read sequence must mirror writeToParcel exactly. Adding a field on only one side
        // shifts every later read.
        this.isChatUser = in.readInt();
        this.vcard = ((Vcard) in.readParcelable(Vcard.class.getClassLoader()));
        // Restoring the resolved key lets getVcard return the parcelled vcard without needing a
        // session, as long as jid is unchanged.
        this.vcardResolvedKey = in.readString();
        // The two sync flags travel as int, with 1 meaning true and any other value read as false.
        this.isSyncNeeded = in.readInt() == 1;
        this.isParticipantsSyncNeeded = in.readInt() == 1;
        this.colourCode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getRosterType() {
        return rosterType;
    }

    /**
     * Set roster type.
     *
     * @param rosterType the roster type
     */

    public void setRosterType(String rosterType) {
        this.rosterType = rosterType;
    }

    /**
     * Get custom tone string.
     *
     * @return the string
     */

    public String getCustomTone() {
        return customTone;
    }

    /**
     * Set custom tone.
     *
     * @param customTone the custom tone
     */

    public void setCustomTone(String customTone) {
        this.customTone = customTone;
    }

    /**
     * Gets is mute.
     *
     * @return the is mute
     */

    public boolean getIsMute() {
        return isMute;
    }

    /**
     * Sets is mute.
     *
     * @param isMute the is mute
     */

    public void setIsMute(boolean isMute) {
        this.isMute = isMute;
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
     * Gets is active type.
     *
     * @return the is active type
     */

    public String getIsActiveType() {
        return isActiveType;
    }

    /**
     * Sets is active type.
     *
     * @param isActiveType the is active type
     */

    public void setIsActiveType(String isActiveType) {
        this.isActiveType = isActiveType;
    }

    /**
     * Gets subscription.
     *
     * @return the subscription
     */

    public String getSubscription() {
        return subscription;
    }

    /**
     * Sets subscription.
     *
     * @param subscription the subscription
     */

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    /**
     * Gets is block.
     *
     * @return the is block
     */

    public boolean getIsBlock() {
        return isBlock;
    }

    /**
     * Sets is block.
     *
     * @param isBlock the is block
     */

    public void setIsBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    /**
     * Gets blocked me.
     *
     * @return the blocked me
     */
    public boolean isBlockedMe() {
        return getBlockedMe();
    }

    public boolean getBlockedMe() {
        return isBlockedMe;
    }

    /**
     * Sets is blocked me.
     *
     * @param isBlockedMe the is blocked me
     */

    public void setIsBlockedMe(boolean isBlockedMe) {
        this.isBlockedMe = isBlockedMe;
    }

    public boolean getIsAdminBlocked() {
        return isAdminBlocked;
    }

    public void setIsAdminBlocked(boolean isAdminBlocked) {
        this.isAdminBlocked = isAdminBlocked;
    }

    public int getIsChatUser() {
        return isChatUser;
    }

    public void setIsChatUser(int isChatUser) {
        this.isChatUser = isChatUser;
    }


    public Vcard getVcard() {
        @SuppressWarnings({"ConstantConditions", "SuspiciousNameCombination"}) String __key = this.jid;
        // A cache miss here calls the database. An unparcelled Roster whose jid was changed after
        // unparcelling throws, because its session is transient.
        if (vcardResolvedKey == null || !vcardResolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException(ENTITY_DETACHED_FROM_DAO);
            }
            // The Vcard table is looked up by the same jid string as the Roster, so both share one
            // key.
            final Vcard vcardNew = daoSession.getVcardDao().load(__key);
            // Object and key are published together under the lock, after the unlocked load.
            synchronized (this) {
                vcard = vcardNew;
                vcardResolvedKey = __key;
            }
        }
        return vcard;
    }

    public void setVcard(Vcard vcard) {
        synchronized (this) {
            this.vcard = vcard;
            // Assigning a vcard rewrites this roster's jid to the vcard's jid. A null vcard clears
            // jid and leaves the next getVcard to load.
            jid = vcard == null ? null : vcard.getJid();
            vcardResolvedKey = jid;
        }
    }
    // KEEP METHODS - put your custom methods here

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the roster. After that, getVcard on a stale cache and delete,
        // refresh and update all throw DaoException.
        rosterDao = daoSession != null ? daoSession.getRosterDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Requires __setDaoSession with a non-null session first.
        if (rosterDao == null) {
            throw new DaoException(ENTITY_DETACHED_FROM_DAO);
        }
        rosterDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (rosterDao == null) {
            throw new DaoException(ENTITY_DETACHED_FROM_DAO);
        }
        rosterDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (rosterDao == null) {
            throw new DaoException(ENTITY_DETACHED_FROM_DAO);
        }
        rosterDao.update(this);
    }

    private static final String ENTITY_DETACHED_FROM_DAO = "Entity is detached from DAO context";

    /**
     * Describe contents int.
     *
     * @return the int
     */
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Write to parcel.
     *
     * @param dest  the dest
     * @param flags the flags
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rosterType);
        dest.writeString(customTone);
        // Written with writeValue so that the Parcel constructor's readValue and Boolean cast
        // match it.
        dest.writeValue(isMute);
        dest.writeString(jid);
        dest.writeString(isActiveType);
        dest.writeString(subscription);
        dest.writeValue(isBlock);
        dest.writeValue(isBlockedMe);
        dest.writeValue(isAdminBlocked);
        dest.writeInt(isChatUser);
        // The nested Vcard is written with its own writeToParcel. A null vcard is allowed and
        // comes back as null.
        dest.writeParcelable(vcard, flags);
        dest.writeString(vcardResolvedKey);
        // Booleans are written as 1 or 0 to match the Parcel constructor's "== 1" test.
        dest.writeInt(isSyncNeeded ? 1 : 0);
        dest.writeInt(isParticipantsSyncNeeded ? 1 : 0);
        dest.writeValue(colourCode);
    }

    /**
     * Gets colour code.
     *
     * @return the colour code
     */
    public Integer getColourCode() {
        return colourCode;
    }

    /**
     * Sets colour code.
     *
     * @param colourCode the colour code
     */
    public void setColourCode(int colourCode) {
        // The int is boxed into the nullable field. The only way to put null back is through the
        // full constructor.
        this.colourCode = colourCode;
    }

    /**
     * Gets isSyncNeeded.
     *
     * @return the isSyncNeeded
     */
    public boolean isSyncNeeded() {
        return this.isSyncNeeded;
    }

    /**
     * Sets the isSyncNeeded.
     *
     * @param isSyncNeeded the isSyncNeeded to set
     */
    public void setSyncNeeded(boolean isSyncNeeded) {
        this.isSyncNeeded = isSyncNeeded;
    }

    /**
     * Gets isParticipantsSyncNeeded.
     *
     * @return the isParticipantsSyncNeeded
     */
    public boolean isParticipantsSyncNeeded() {
        return this.isParticipantsSyncNeeded;
    }

    /**
     * Sets the isParticipantsSyncNeeded.
     *
     * @param isParticipantsSyncNeeded the isParticipantsSyncNeeded to set
     */
    public void setParticipantsSyncNeeded(boolean isParticipantsSyncNeeded) {
        this.isParticipantsSyncNeeded = isParticipantsSyncNeeded;
    }


    // KEEP METHODS END
}

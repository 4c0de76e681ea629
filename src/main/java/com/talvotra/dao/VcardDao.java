/*
 * Maps Vcard objects to rows of the VCARD SQLite table for greenDAO's AbstractDao. Rows are keyed
 * by the jid string rather than a generated number. The fourteen text columns appear in four
 * places that must change together: createTable, ordinals 0 to 13 in Properties, slots 1 to 14 in
 * both bindValues overloads, and offsets 0 to 13 in readEntity. Every field is optional on the
 * Java side: null fields are left unbound and NULL columns read back as null. When the DAO is
 * built with a session, attachEntity passes that session on to each entity the base class
 * attaches.
 */
package com.talvotra.dao;

import com.talvotra.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.talvotra.model.Vcard;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.database.DatabaseStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>
 * DB operation class for the table Vcard.
 * this class provides the methods for create table ,bind values to tables.
 * </p>
 */

public class VcardDao extends AbstractDao<Vcard, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "VCARD";

    private String selectDeep;

    /**
     * Set only by the two-argument constructor and null otherwise; attachEntity copies it into
     * each attached entity.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity vcard.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes Jid the primary key, mapped to the JID column. Its value is whatever
         * string the caller sets, since nothing generates it.
         */
        public final static Property Jid = new Property(0, String.class, "jid", true, "JID");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property UnsentMessage = new Property(3, String.class, "unSentMessage",  false , "UNSENT_MESSAGE");
        public final static Property Email = new Property(4,String.class,"email",false,"EMAIl");
        public final static Property GroupType = new Property (5, String.class, "groupType",false,"GROUP_TYPE");
        public final static Property ServerUserName = new Property (6, String.class, "serverUserName" , false , "SERVER_USER_NAME");
        public final static Property ImagePrivacyFlag = new Property (7 , String.class , "imagePrivacyFlag" , false , "IMAGE_PRIVACY_FLAG");
        /**
         * The four privacy flags, ordinals 7 to 10, are stored as text, not integers, and bound at
         * slots 8 to 11.
         */
        public final static Property StatusPrivacyFlag = new Property (8,String.class , "statusPrivacyFlag" ,false, "STATUS_PRIVACY_FLAG");
        public final static Property LastSeenPrivacyFlag = new Property (9,String.class,"lastSeenPrivacyFlag",false,"LAST_SEEN_PRIVACY_FLAG");
        public final static Property MobileNumberPrivacyFlag = new Property(10 , String.class, "mobileNumberPrivacyFlag",false,"MOBILE_NUMBER_PRIVACY_FLAG");
        public final static Property Status = new Property(11 , String.class , "status" ,false ,"STATUS");
        public final static Property MobileNo = new Property(12 , String.class , "mobileNo" , false , "MOBILE_NO");
        /**
         * CreatedAt is the last ordinal, 13. A new property would take ordinal 14, slot 15 in
         * bindValues and offset+14 in readEntity.
         */
        public final static Property CreatedAt = new Property(13 , String.class , "createdAt" , false , "CREATED_AT");
    }

    public VcardDao(final DaoConfig config) {

        super(config);
    }

    public VcardDao(final DaoConfig config, final DaoSession daoSession) {

        super(config, daoSession);
        // Kept so attachEntity can reach the session after construction.
        this.daoSession = daoSession;
    }

    /**
     * create vcard table if not exists.
     *
     */
    public static void createTable(final Database db, final boolean ifNotExists) {

        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS 'VCARD' (...), so
        // repeated creation is not an error.
        final String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // JID is TEXT PRIMARY KEY NOT NULL, so each jid appears in at most one row and a NULL jid
        // is rejected. Every other column is nullable TEXT with no default.
        db.execSQL("CREATE TABLE " + constraint + "'VCARD' ("
                + "'JID' TEXT PRIMARY KEY NOT NULL ," // 0: jid
                + "'NICK_NAME' TEXT," // 1: nickName
                + "'IMAGE' TEXT," // 2: image
                + "'UNSENT_MESSAGE' TEXT," // 3: unSentMessage
                + "'EMAIl' TEXT ," // 4: email
                + "'GROUP_TYPE' TEXT," // 5 : groupType
                + "'SERVER_USER_NAME' TEXT," // 6 : serverUserName
                + "'IMAGE_PRIVACY_FLAG' TEXT," // 7 : imagePrivacyFlag
                + "'STATUS_PRIVACY_FLAG' TEXT," // 8 : statusPrivacyFlag
                + "'LAST_SEEN_PRIVACY_FLAG' TEXT," // 9 :lastSeenPrivacyFlag
                + "'MOBILE_NUMBER_PRIVACY_FLAG' TEXT," // 10 : MobileNumberPrivacyFlag
                + "'STATUS' TEXT," // 11 : Status
                + "'MOBILE_NO' TEXT," // 12 : mobileNo
                + "'CREATED_AT' TEXT);"); // 13 : createdAt
    }

    /**
     * drop vcard table.
     *
     */
    public static void dropTable(final Database db, final boolean ifExists) {

        // With ifExists false, dropping a missing table raises an SQL error.
        final String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'VCARD'";
        db.execSQL(sql);
    }

    /**
     * Reports no key for every entity, whatever its jid holds.
     */
    @Override
    public boolean hasKey(final Vcard entity) {
        return false;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void bindValues(final SQLiteStatement stmt, final Vcard entity) {
        // Clearing resets all fourteen slots to NULL. Without it, a field skipped below because it
        // is null would keep a value bound for a previous entity.
        stmt.clearBindings();

        // A null jid leaves slot 1 NULL, which the NOT NULL primary key rejects, so jid must be
        // set before writing.
        final String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }

        final String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }

        final String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        // unSentMessage goes to slot 4, the UNSENT_MESSAGE column at ordinal 3.
        final String unSentMessage = entity.getUnSentMessage();
        if (unSentMessage != null) {
            stmt.bindString(4, unSentMessage);
        }

        final String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        final String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(6, groupType);
        }

        final String serverUserName = entity.getServerUserName();
        if (serverUserName != null) {
            stmt.bindString(7, serverUserName);
        }

        final String imagePrivacyFlag = entity.getImagePrivacyFlag();
        if (imagePrivacyFlag != null) {
            stmt.bindString(8, imagePrivacyFlag);
        }

        final String statusPrivacyFlag = entity.getStatusPrivacyFlag();
        if (statusPrivacyFlag != null) {
            stmt.bindString(9, statusPrivacyFlag);
        }

        final String lastSeenPrivacyFlag = entity.getLastSeenPrivacyFlag();
        if (lastSeenPrivacyFlag != null) {
            stmt.bindString(10, lastSeenPrivacyFlag);
        }

        final String mobileNumberPrivacyFlag = entity.getMobileNumberPrivacyFlag();
        if (mobileNumberPrivacyFlag != null) {
            stmt.bindString(11, mobileNumberPrivacyFlag);
        }

        final String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }

        final String mobileNo = entity.getMobileNo();
        if (mobileNo != null) {
            stmt.bindString(13, mobileNo);
        }

        // createdAt fills slot 14, the CREATED_AT column at ordinal 13.
        final String created_at = entity.getCreatedAt();
        if (created_at != null) {
            stmt.bindString(14, created_at);
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public void bindValues(final DatabaseStatement databaseStatement, final Vcard entity) {
        // Uses the same fourteen slots as the SQLiteStatement overload, written against greenDAO's
        // DatabaseStatement. Local names differ but each getter feeds the same slot; for example,
        // unReadMessage holds getUnSentMessage and goes to slot 4.
        final DatabaseStatement stmt = databaseStatement;
        stmt.clearBindings();

        final String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(1, jid);
        }

        final String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }

        final String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        final String unReadMessage = entity.getUnSentMessage();
        if (unReadMessage != null) {
            stmt.bindString(4, unReadMessage);
        }

        final String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        final String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(6, groupType);
        }

        final String serverUserName = entity.getServerUserName();
        if (serverUserName != null) {
            stmt.bindString(7, serverUserName);
        }

        final String imagePrivacyFlag = entity.getImagePrivacyFlag();
        if (imagePrivacyFlag != null) {
            stmt.bindString(8, imagePrivacyFlag);
        }

        final String statusPrivacyFlag = entity.getStatusPrivacyFlag();
        if (statusPrivacyFlag != null) {
            stmt.bindString(9, statusPrivacyFlag);
        }

        final String lastSeenPrivacyFlag = entity.getLastSeenPrivacyFlag();
        if (lastSeenPrivacyFlag != null) {
            stmt.bindString(10, lastSeenPrivacyFlag);
        }

        final String MobileNumberPrivacyFlag = entity.getMobileNumberPrivacyFlag();
        if (MobileNumberPrivacyFlag != null) {
            stmt.bindString(11, MobileNumberPrivacyFlag);
        }

        final String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }

        final String mobileNo = entity.getMobileNo();
        if (mobileNo != null) {
            stmt.bindString(13, mobileNo);
        }

        final String created_at = entity.getCreatedAt();
        if (created_at != null) {
            stmt.bindString(14, created_at);
        }
    }

    /**
     * Reads the jid from the first column of this entity's block, giving null when that column is
     * NULL.
     */
    @Override
    public String readKey(final Cursor cursor, final int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritDoc
     */
    @Override
    public Vcard readEntity(final Cursor cursor, final int offset) {
        // offset is where the fourteen Vcard columns start in the row. With offset 0, jid comes
        // from column 0 and createdAt from column 13; with offset 2, they come from columns 2 and
        // 15. Each column is null-checked, so a NULL value becomes a null field.
        return new Vcard(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13)
        );
    }

    /**
     * @inheritDoc
     */
    @Override
    public void readEntity(final Cursor cursor, final Vcard entity, final int offset) {
        // Refills an existing Vcard in place, overwriting all fourteen fields, jid included, with
        // the same offsets as the constructing overload.
        entity.setJid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnSentMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setServerUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImagePrivacyFlag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatusPrivacyFlag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLastSeenPrivacyFlag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMobileNumberPrivacyFlag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMobileNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreatedAt(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * @inheritDoc
     */
    @Override
    public String updateKeyAfterInsert(final Vcard entity, final long rowId) {
        // No change as jid is not autogenerated
        return entity.getJid();
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getKey(final Vcard entity) {
        // A null entity gives a null key; otherwise the key is the jid, which is itself null if
        // never set.
        if (entity != null) {
            return entity.getJid();
        } else {
            return null;
        }
    }

    /**
     * Runs the base attach first, then stores this DAO's session on the entity through
     * __setDaoSession. With the one-argument constructor that session is null.
     */
    @Override
    public void attachEntity(final Vcard entity) {

        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Declares Vcard rows as updatable to the base DAO.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}

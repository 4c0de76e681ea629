/*
 * Maps MediaDetail objects to rows of the MEDIA_DETAIL SQLite table and back for the greenDAO
 * framework, which calls these methods while it inserts, updates, loads and refreshes entities.
 * All methods share one column order: the Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind indexes in both bindValues overloads and the 0-based cursor positions past offset
 * must line up. Adding or moving a column means changing each of them together. Rows are keyed by
 * the text MID column, not by the SQLite row id, and attached entities receive the DAO session.
 */
package com.talvotra.dao;

import app.formatting.StringFormatter;


import com.talvotra.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.model.MediaDetail;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEDIA_DETAIL".
*/
public class MediaDetailDao extends AbstractDao<MediaDetail, String> {

    /**
     * Table name constant; createTable and dropTable spell the name out as 'MEDIA_DETAIL' instead
     * of reading this field, so renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "MEDIA_DETAIL";

    /**
     * <p>Properties class.</p>
     *
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. It equals the cursor position past
         * offset in readEntity and is one less than the bind index in bindValues, so FileKey, with
         * ordinal 20, is read at offset + 20 and bound at index 21. Only MId passes true as the
         * primary-key flag.
         */
        public final static org.greenrobot.greendao.Property MId = new org.greenrobot.greendao.Property(0, String.class, "mid", true, "MID");
        public final static org.greenrobot.greendao.Property Duration = new org.greenrobot.greendao.Property(1, Long.class, "duration", false, "DURATION");
        public final static org.greenrobot.greendao.Property FileSize = new org.greenrobot.greendao.Property(2, Long.class, "file_size", false, "FILE_SIZE");
        public final static org.greenrobot.greendao.Property FileType = new org.greenrobot.greendao.Property(3, String.class, "file_type", false, "FILE_TYPE");
        public final static org.greenrobot.greendao.Property FileUrl = new org.greenrobot.greendao.Property(4, String.class, "file_url", false, "FILE_URL");
        public final static org.greenrobot.greendao.Property IsDownloaded = new org.greenrobot.greendao.Property(5, Long.class, "is_downloaded", false, "IS_DOWNLOADED");
        public final static org.greenrobot.greendao.Property IsUploading = new org.greenrobot.greendao.Property(6, Long.class, "is_uploading", false, "IS_UPLOADING");
        public final static org.greenrobot.greendao.Property LocalPath = new org.greenrobot.greendao.Property(7, String.class, "local_path", false, "LOCAL_PATH");
        public final static org.greenrobot.greendao.Property ThumbImage = new org.greenrobot.greendao.Property(8, String.class, "thumb_image", false, "THUMB_IMAGE");
        public final static org.greenrobot.greendao.Property WebWidth = new org.greenrobot.greendao.Property(9, Long.class, "web_width", false, "WEB_WIDTH");
        public final static org.greenrobot.greendao.Property WebHeight = new org.greenrobot.greendao.Property(10, Long.class, "web_height", false, "WEB_HEIGHT");
        public final static org.greenrobot.greendao.Property AndroidWidth = new org.greenrobot.greendao.Property(11, Long.class, "android_width", false, "ANDROID_WIDTH");
        public final static org.greenrobot.greendao.Property AndroidHeight = new org.greenrobot.greendao.Property(12, Long.class, "android_height", false, "ANDROID_HEIGHT");
        public final static org.greenrobot.greendao.Property Caption = new org.greenrobot.greendao.Property(13, String.class, "caption", false, "CAPTION");
        /**
         * The third argument is the entity property name and the last is the column name. From
         * here on the property names are camel case, while the earlier ones use underscores; both
         * must stay as written.
         */
        public final static org.greenrobot.greendao.Property FileName = new org.greenrobot.greendao.Property(14, String.class, "fileName", false, "FILE_NAME");
        public final static org.greenrobot.greendao.Property ProgressStatus = new org.greenrobot.greendao.Property(15, Long.class, "progressStatus", false, "PROGRESS_STATUS");
        public final static org.greenrobot.greendao.Property DataTransferred = new org.greenrobot.greendao.Property(16, Long.class, "dataTransferred", false, "DATA_TRANSFERRED");
        public final static org.greenrobot.greendao.Property IsMultipleShare = new org.greenrobot.greendao.Property(17, Boolean.class, "isMultipleShare", false, "IS_MULTIPLE_SHARE");
        /**
         * The field name AudioRecorded differs from its property name audioType and its column
         * AUDIO_TYPE; code that queries this column refers to the field name.
         */
        public final static org.greenrobot.greendao.Property AudioRecorded = new org.greenrobot.greendao.Property(18, String.class, "audioType", false, "AUDIO_TYPE");
        public final static org.greenrobot.greendao.Property UsersJIDForShare = new org.greenrobot.greendao.Property(19, String.class, "usersJIDForShare", false, "USERS_JID_FOR_SHARE");
        public final static org.greenrobot.greendao.Property FileKey = new org.greenrobot.greendao.Property(20, String.class, "file_key", false, "FILE_KEY");

        /**
         * The private constructor keeps the holder from being instantiated; its fields are only
         * used statically.
         */
        private Properties() {}
    }

    /**
     * Session handed to every entity in attachEntity; it stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so attachEntity later passes null to each entity.
     */
    public MediaDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session both in the superclass and in the local field, because attachEntity needs
     * it to give to entities.
     */
    public MediaDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the table name. This gives "CREATE TABLE
        // IF NOT EXISTS 'MEDIA_DETAIL' (" when ifNotExists is true and "CREATE TABLE
        // 'MEDIA_DETAIL' (" otherwise.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column block is a single string built with +, so String.join only glues three pieces
        // with no separator. The DEFAULT values here match the fallbacks readEntity uses for NULL
        // cells. For example, 250 applies to ANDROID_WIDTH and ANDROID_HEIGHT, so a defaulted cell
        // and a NULL cell read back as the same number.
        String sql = String.join("", "CREATE TABLE ", constraint, "'MEDIA_DETAIL' (" +
                "'MID' TEXT PRIMARY KEY NOT NULL ," + // 0: mid
                "'DURATION' INTEGER DEFAULT(0)," + // 1: duration
                "'FILE_SIZE' INTEGER DEFAULT(0)," + // 2: fileSize
                "'FILE_TYPE' TEXT," + // 3: fileType
                "'FILE_URL' TEXT," + // 4: fileUrl
                "'IS_DOWNLOADED' INTEGER DEFAULT(0)," + // 5: mediaDownloadStatus
                "'IS_UPLOADING' INTEGER DEFAULT(0)," + // 6: mediaUploadStatus
                "'LOCAL_PATH' TEXT," + // 7: local_path
                "'THUMB_IMAGE' TEXT," + // 8: thumbImage
                "'WEB_WIDTH' INTEGER DEFAULT(0)," + // 9: webWidth
                "'WEB_HEIGHT' INTEGER DEFAULT(0)," + // 10: webHeight
                "'ANDROID_WIDTH' INTEGER DEFAULT(250)," + // 11: androidWidth
                "'ANDROID_HEIGHT' INTEGER DEFAULT(250)," + // 12: androidHeight
                "'CAPTION' TEXT," + // 13: caption
                "'FILE_NAME' TEXT," + // 14: fileName
                "'PROGRESS_STATUS' INTEGER DEFAULT(0)," + // 15: progressStatus
                "'DATA_TRANSFERRED' INTEGER DEFAULT(0)," + // 16: dataTransferred
                "'IS_MULTIPLE_SHARE' INTEGER DEFAULT(0)," + // 17: isMultipleShare
                "'AUDIO_TYPE' TEXT," + // 18: audioType
                "'USERS_JID_FOR_SHARE' TEXT," + // 19: usersJIDForShare
                "'FILE_KEY' TEXT ); "); // 20: fileKey
        // Without IF NOT EXISTS, SQLite rejects this statement when the table already exists.
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passes the keyword, the optional clause and the quoted table name to
        // StringFormatter.appendParts. The optional clause carries its own trailing space, as the
        // CREATE clause does.
        String sql = StringFormatter.appendParts(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "'MEDIA_DETAIL'");
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, MediaDetail entity) {
        // Clearing first resets every parameter to NULL. The null checks below can then simply
        // skip a binding, and the column is stored as NULL instead of keeping a value from an
        // earlier use of the statement.
        stmt.clearBindings();
 
        // MID is declared NOT NULL, so an entity without a mid leaves parameter 1 NULL and the
        // write fails on that constraint.
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(1, mid);
        }
 
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(2, duration);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(3, fileSize);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(4, fileType);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(5, fileUrl);
        }
        // Unlike the Long columns above, the two status values are bound with no null check. They
        // are always written and never left NULL.
        stmt.bindLong(6, entity.getMediaDownloadStatus());
        stmt.bindLong(7, entity.getMediaUploadStatus());
 
        String local_path = entity.getLocalPath();
        if (local_path != null) {
            stmt.bindString(8, local_path);
        }
 
        String thumbImage = entity.getThumbImage();
        if (thumbImage != null) {
            stmt.bindString(9, thumbImage);
        }
 
        // The four sizes are always bound from the entity, so whatever the getters return,
        // including 0, is stored as it is.
        stmt.bindLong(10, entity.getWebWidth());
        stmt.bindLong(11, entity.getWebHeight());
        stmt.bindLong(12, entity.getAndroidWidth());
        stmt.bindLong(13, entity.getAndroidHeight());
 
        String caption = entity.getCaption();
        if (caption != null) {
            stmt.bindString(14, caption);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(15, fileName);
        }
 
        Long progressStatus = entity.getProgressStatus();
        if (progressStatus != null) {
            stmt.bindLong(16, progressStatus);
        }
 
        Long dataTransferred = entity.getDataTransferred();
        if (dataTransferred != null) {
            stmt.bindLong(17, dataTransferred);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(18, entity.isMultipleShare() ? 1L: 0L);
 
        String audioType = entity.getAudioType();
        if (audioType != null) {
            stmt.bindString(19, audioType);
        }
 
        String usersJIDForShare = entity.getUsersJIDForShare();
        if (usersJIDForShare != null) {
            stmt.bindString(20, usersJIDForShare);
        }
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(21, fileKey);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block. The offset lets the entity's
        // columns start later in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** {@inheritDoc} */
    @Override
    public MediaDetail readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset, passed in the order of the
        // constructor's parameters. The mid is read with no null check because its column is NOT
        // NULL. Nullable Long and String columns become null, while the int columns fall back to
        // the same numbers as the table defaults.
        MediaDetail entity = new MediaDetail(
            cursor.getString(offset + 0), // mid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // duration
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // fileSize
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileUrl
            cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5), // mediaDownloadStatus
            cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6), // mediaUploadStatus
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // local_path
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // thumbImage
            cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9), // webWidth
            cursor.isNull(offset + 10) ? 0 : cursor.getInt(offset + 10), // webHeight
            cursor.isNull(offset + 11) ? 250 : cursor.getInt(offset + 11), // androidWidth
            cursor.isNull(offset + 12) ? 250 : cursor.getInt(offset + 12), // androidHeight
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // caption
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fileName
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // progressStatus
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // dataTransferred
            cursor.isNull(offset + 17) ? false : cursor.getShort(offset + 17) != 0, // isMultipleShare
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // audioType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // usersJIDForShare
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // fileKey
        );
        return entity;
    }
     
    /** {@inheritDoc} */
    @Override
    public void readEntity(Cursor cursor, MediaDetail entity, int offset) {
        // Refreshes an existing entity in place, using the same column positions and fallbacks as
        // the constructor form. Both readEntity methods must change together when a column is
        // added or moved.
        entity.setMid(cursor.getString(offset + 0));
        entity.setDuration(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFileSize(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFileType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMediaDownloadStatus(cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5));
        entity.setMediaUploadStatus(cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6));
        entity.setLocalPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setThumbImage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWebWidth(cursor.isNull(offset + 9) ? 0 : cursor.getInt(offset + 9));
        entity.setWebHeight(cursor.isNull(offset + 10) ? 0 : cursor.getInt(offset + 10));
        // These fallbacks must stay equal to the constructor form's 250 so that a loaded entity
        // and a refreshed entity agree.
        entity.setAndroidWidth(cursor.isNull(offset + 11) ? 250 : cursor.getInt(offset + 11));
        entity.setAndroidHeight(cursor.isNull(offset + 12) ? 250 : cursor.getInt(offset + 12));
        entity.setCaption(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFileName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProgressStatus(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setDataTransferred(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        // Uses the same nonzero-is-true rule as the constructor form; NULL becomes false.
        entity.setMultipleShare(cursor.isNull(offset + 17) ? false : cursor.getShort(offset + 17) != 0);
        entity.setAudioType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUsersJIDForShare(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFileKey(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** {@inheritDoc} */
    @Override
    public String updateKeyAfterInsert(MediaDetail entity, long rowId) {
        // The key is the entity's own mid, so the row id SQLite returns is not used; the text key
        // has to be set before the insert.
        return entity.getMid();
    }
    
    /** {@inheritDoc} */
    @Override
    public String getKey(MediaDetail entity) {
        // Returns null for a null entity instead of throwing; otherwise it returns the mid, which
        // can itself be null.
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
   @Override
   public boolean hasKey(MediaDetail entity) {
       return false;
   }


    /** {@inheritDoc} */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    /** {@inheritDoc} */
    @Override
    public void attachEntity(MediaDetail entity) {
        // The superclass call runs first. Then the entity is given the session this DAO stored at
        // construction.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
    
    /** @inheritDoc */
   @Override
   public void bindValues(DatabaseStatement stmt, MediaDetail entity) {
       // Same binding as the SQLiteStatement overload, through the wrapper type. Both overloads
       // must keep identical indexes.
       DatabaseStatement statement = stmt;
       // As in the other overload, the reset makes every skipped binding below end up NULL.
       statement.clearBindings();
 
       String mid = entity.getMid();
       if (mid != null) {
           statement.bindString(1, mid);
       }
 
       Long duration = entity.getDuration();
       if (duration != null) {
           statement.bindLong(2, duration);
       }
 
       Long fileSize = entity.getFileSize();
       if (fileSize != null) {
           statement.bindLong(3, fileSize);
       }
 
       String fileType = entity.getFileType();
       if (fileType != null) {
           statement.bindString(4, fileType);
       }
 
       String fileUrl = entity.getFileUrl();
       if (fileUrl != null) {
           statement.bindString(5, fileUrl);
       }
       // Bound unconditionally here as well. Any change to how nullable values are handled has to
       // be mirrored in the SQLiteStatement overload.
       statement.bindLong(6, entity.getMediaDownloadStatus());
       statement.bindLong(7, entity.getMediaUploadStatus());
 
       String local_path = entity.getLocalPath();
       if (local_path != null) {
           statement.bindString(8, local_path);
       }
 
       String thumbImage = entity.getThumbImage();
       if (thumbImage != null) {
           statement.bindString(9, thumbImage);
       }
       statement.bindLong(10, entity.getWebWidth());
       statement.bindLong(11, entity.getWebHeight());
       statement.bindLong(12, entity.getAndroidWidth());
       statement.bindLong(13, entity.getAndroidHeight());
 
       String caption = entity.getCaption();
       if (caption != null) {
           statement.bindString(14, caption);
       }
 
       String fileName = entity.getFileName();
       if (fileName != null) {
           statement.bindString(15, fileName);
       }
 
       Long progressStatus = entity.getProgressStatus();
       if (progressStatus != null) {
           statement.bindLong(16, progressStatus);
       }
 
       Long dataTransferred = entity.getDataTransferred();
       if (dataTransferred != null) {
           statement.bindLong(17, dataTransferred);
       }
       // Stored as 1 or 0, the same as in the other overload, so both write paths produce
       // identical rows.
       statement.bindLong(18, entity.isMultipleShare() ? 1L: 0L);
 
       String audioType = entity.getAudioType();
       if (audioType != null) {
           statement.bindString(19, audioType);
       }
 
       String usersJIDForShare = entity.getUsersJIDForShare();
       if (usersJIDForShare != null) {
           statement.bindString(20, usersJIDForShare);
       }
 
       String fileKey = entity.getFileKey();
       if (fileKey != null) {
           // FILE_KEY is the last column: index 21 here and offset + 20 when read. A new column
           // appended after it needs the next index in every method.
           statement.bindString(21, fileKey);
       }
   }

}

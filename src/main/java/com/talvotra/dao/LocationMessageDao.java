/*
 * Maps LocationMessage objects to rows of LOCATION_MESSAGE through greenDAO's AbstractDao. The
 * table has three columns: the text key MID and two floating-point coordinates. bindValues writes
 * an entity into a statement, and readKey and readEntity read rows back, all using the column
 * positions fixed by the Properties ordinals. The key comes from the entity itself, so nothing is
 * written back after an insert.
 */
package com.talvotra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvotra.DaoSession;
import com.talvotra.model.LocationMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Dao for table "LOCATION_MESSAGE", the chat SDK's store of {@link LocationMessage}.
 */
public class LocationMessageDao extends AbstractDao<LocationMessage, String> {

    public static final String TABLENAME = "LOCATION_MESSAGE";

    /**
     * Properties of entity LocationMessage.
     */
    public static class Properties {
        public final static Property Mid = new Property(0, String.class, "mid", true, "MID");
        /**
         * Declared as Double but kept in a REAL NOT NULL column and bound with bindDouble, never
         * as NULL.
         */
        public final static Property Latitude = new Property(1, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, Double.class, "longitude", false, "LONGITUDE");
    }

    public LocationMessageDao(DaoConfig config) {
        super(config);
    }

    /**
     * Null unless this DAO was built by the two-argument constructor; attachEntity hands it to
     * each entity.
     */
    private DaoSession daoSession;

    public LocationMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(LocationMessage entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both coordinates are NOT NULL, so every stored row holds a latitude and a longitude.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_MESSAGE\" (" +
                "\"MID\" TEXT PRIMARY KEY NOT NULL," +
                "\"LATITUDE\" REAL NOT NULL," +
                "\"LONGITUDE\" REAL NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_MESSAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationMessage entity) {
        // Cleared because a reused statement could still carry the previous entity's mid when this
        // entity's mid is null.
        stmt.clearBindings();
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(1, mid);
        }
        // No null check: both coordinates are always bound, matching the NOT NULL columns.
        stmt.bindDouble(2, entity.getLatitude());
        stmt.bindDouble(3, entity.getLongitude());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationMessage entity) {
        stmt.clearBindings();
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(1, mid);
        }
        // Same order as the DatabaseStatement overload; the two must change together.
        stmt.bindDouble(2, entity.getLatitude());
        stmt.bindDouble(3, entity.getLongitude());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LocationMessage readEntity(Cursor cursor, int offset) {
        // Only MID is checked for NULL. The coordinates are read straight with getDouble, since
        // the schema forbids NULL there.
        return new LocationMessage(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.getDouble(offset + 1),
            cursor.getDouble(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, LocationMessage entity, int offset) {
        // Same columns and offsets as the constructor path above, written into an existing entity.
        entity.setMid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLatitude(cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.getDouble(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(LocationMessage entity, long rowId) {
        // rowId is not this table's key, so the entity's own MID is returned unchanged.
        return entity.getMid();
    }

    @Override
    public String getKey(LocationMessage entity) {
        return entity != null ? entity.getMid() : null;
    }

    @Override
    public boolean hasKey(LocationMessage entity) {
        // Expects a non-null entity; a null MID means no key.
        return entity.getMid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

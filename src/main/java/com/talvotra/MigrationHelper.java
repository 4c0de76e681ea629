package com.talvotra;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.talvotra.dao.MediaDetailDao;
import com.talvotra.dao.WebLoginDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Helper class for the database migrations of the existing database or to be considering as an update if the schema version changes
 */
public class MigrationHelper {

    /**
     * Exception message used when a field class has no matching SQLite type
     */
    private static final String CONVERSION_CLASS_NOT_FOUND_EXCEPTION = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT " +
            "PARAMETERS";

    /**
     * Log tag.
     */
    private final String tag = "MigrationHelper";

    /**
     * Instance of {@link MigrationHelper}
     */
    private static MigrationHelper instance;

    /**
     * Return the existing instance of the {@link MigrationHelper} or returns a new instance
     * @return instance of {@link MigrationHelper} or a new instance if instance is null
     */
    public static MigrationHelper getInstance() {

        if (instance == null) {
            instance = new MigrationHelper();
        }

        return instance;
    }

    /**
     * Function to generate temporary tables by falling back to their existing detail in the database
     *
     * @param db       an existing database
     * @param daoClasses classes which should be looked for and considered as an update required
     */
    @SafeVarargs
    private final void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {

        // DAO classes whose table does not yet exist are skipped here, so restoreData later finds
        // no temp table for them and they start empty.
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {

            String tempTableName;
            ArrayList<String> properties;

            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName;
            tableName = daoConfig.tablename;

            if (isTableExists(db, tableName)) {

                // The copy goes to a table named after the original with "_TEMP" appended; that
                // table must not already exist or the CREATE fails.
                tempTableName = daoConfig.tablename.concat("_TEMP");
                properties = new ArrayList<>();

                StringBuilder createSQL = new StringBuilder("CREATE TABLE ").append(tempTableName).append(" (");

                String sep = "";
                for (int j = 0; j < daoConfig.properties.length; j++) {

                    String columnName = daoConfig.properties[j].columnName;
                    String type;

                    // Only columns present in both the entity and the current table are copied, so
                    // columns added by the new schema are filled by their defaults and dropped
                    // ones are lost. The column list is queried again for every property.
                    if (getColumns(db, tableName).contains(columnName)) {
                        properties.add(columnName);
                        try {
                            // An unmapped Java type leaves the type null, which is appended as the
                            // text "null" in the column definition; the column is still copied.
                            type = getTypeByClass(daoConfig.properties[j].type);
                        } catch (Exception exception) {
                            type = null;
                            Log.i(tag, exception.getMessage());
                        }

                        createSQL.append(sep).append(columnName).append(" ").append(type);
                        // Only the primary key is carried over; other constraints and indexes are
                        // not recreated on the temp table.
                        if (daoConfig.properties[j].primaryKey) {
                            createSQL.append(" PRIMARY KEY");
                        }
                        sep = ",";
                    }
                }
                createSQL.append(");");

                db.execSQL(createSQL.toString());
                String insertTableStringBuilder = "INSERT INTO " + tempTableName + " (" +
                        TextUtils.join(",", properties) +
                        ") SELECT " +
                        TextUtils.join(",", properties) +
                        " FROM " + tableName + ";";

                // move all data to temp table
                db.execSQL(insertTableStringBuilder);
            }
        }
    }

    /**
     * Temporary table's data should be restored to the original table by using this function
     *
     * @param db       an existing database
     * @param daoClasses classes which should be looked for and considered as an update required
     */
    private void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {

        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {

            ArrayList<String> properties;
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName;
            String tempTableName;

            tempTableName = daoConfig.tablename.concat("_TEMP");

            if (isTableExists(db, tempTableName)) {

                tableName = daoConfig.tablename;
                properties = new ArrayList<>();

                for (int j = 0; j < daoConfig.properties.length; j++) {
                    String columnName = daoConfig.properties[j].columnName;

                    // Columns are matched against the temp table, so a column in the new entity
                    // that was not copied is left out of the restore and gets its default.
                    if (getColumns(db, tempTableName).contains(columnName)) {
                        properties.add(columnName);
                    }
                }

                String insertTableStringBuilder = "INSERT INTO " + tableName + " (" +
                        TextUtils.join(",", properties) + ") SELECT " +
                        TextUtils.join(",", properties) + " FROM " + tempTableName + ";";

                // restore all data
                db.execSQL(insertTableStringBuilder);

                // Drop the temp table
                db.execSQL("DROP TABLE " + tempTableName);
            }
        }
    }

    /**
     * Conversion of various java types into SQLite compatible types.
     *
     * @param clazz class of specific fields for which type has to be determined
     * @return a string that contains the type of the field that matches with SQLite type
     */
    private String getTypeByClass(Class<?> clazz) throws Exception {

        // Only String, Long, Integer, long and Boolean are mapped; any other type, including int
        // and boolean primitives, reaches the throw below.
        if (clazz.equals(String.class)) {
            return "TEXT";
        } else if (clazz.equals(Long.class) ||
                clazz.equals(Integer.class) ||
                clazz.equals(long.class)) {
            return "INTEGER";
        } else if (clazz.equals(Boolean.class)) {
            return "BOOLEAN";
        }

        Exception exception = new Exception(CONVERSION_CLASS_NOT_FOUND_EXCEPTION.concat(" - Class: ").concat(clazz.toString()));
        Log.i(tag, exception.getMessage());
        throw exception;
    }

    /**
     * function that returns a boolean value based on the existence of the database table
     *
     * @param db        an existing database
     * @param tableName string table name that has to be compared in the database
     * @return boolean value of the given table is matching with a table in the database
     */
    public static boolean isTableExists(Database db, String tableName) {

        boolean isExists = false;

        // The name is spliced into the query text, so a table name containing a quote breaks the
        // query.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + tableName + "'", null);
        if (cursor.getCount() > 0) {
            isExists = true;
        }
        cursor.close();
        return isExists;
    }

    /**
     * Listing all the columns present in the table
     *
     * @param db        an existing database
     * @param tableName name of the specific table in the database
     * @return a list of columns present in a specific table
     */
    private static List<String> getColumns(Database db, String tableName) {

        List<String> ar = new ArrayList<>();
        Cursor c = null;

        try {
            // Reading one row is enough to get the column names; an empty table still reports
            // them. On any failure the list is empty, which makes callers copy no columns.
            c = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);

            if (c != null) {
                ar = new ArrayList<>(Arrays.asList(c.getColumnNames()));
            }
        } catch (Exception e) {
            Log.v(tableName, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return ar;
    }

    /**
     * This function update the table structure,
     * if any new columns are introduced in the
     * core database module
     *
     * @param db       an existing database
     * @param classes  list of classes that contains the schema details of the original tables
     */
    public void migrate(Database db, Class<? extends AbstractDao<?, ?>>... classes) {
        // Order matters: data is copied out before the tables are dropped and recreated with the
        // new schema, then copied back. Only the tables the schema marks as needing migration are
        // dropped and recreated.
        generateTempTables(db, classes);
        DaoMaster.dropMigrationNeededTable(db, true);
        DaoMaster.createMigrationNeededTable(db, false);
        restoreData(db, classes);
    }

    /**
     * This function update the table structure,
     * if updates on Media details are required
     *
     * @param db       an existing database
     * @param classes  list of classes that contains the schema details of the original tables
     */
    @SafeVarargs
    public final void mediaDetailMigrate(Database db, Class<? extends AbstractDao<?, ?>>... classes) {
        // Same copy, rebuild and restore sequence, but only the media detail table is dropped and
        // recreated, so the classes passed should be just that DAO.
        generateTempTables(db, classes);
        MediaDetailDao.dropTable(db, true);
        MediaDetailDao.createTable(db, true);
        restoreData(db, classes);
    }

    /**
     * This function update the table structure,
     * if updates on WebLogin are required
     *
     * @param db       an existing database
     * @param classes  list of classes that contains the schema details of the original tables
     */
    @SafeVarargs
    public final void webLoginMigrate(Database db, Class<? extends AbstractDao<?, ?>>... classes) {
        // As above, only the web login table is rebuilt; other passed classes would be copied to
        // temp tables and restored into their existing tables, duplicating rows.
        generateTempTables(db, classes);
        WebLoginDao.dropTable(db, true);
        WebLoginDao.createTable(db, true);
        restoreData(db, classes);
    }
}

package com.talvotra;

import com.talvotra.controllers.CallLogDatabaseManager;
import com.talvotra.controllers.GroupUserDatabaseManager;
import com.talvotra.controllers.MessageAttributesDatabaseManager;
import com.talvotra.controllers.MessageDatabaseManager;
import com.talvotra.controllers.MessageDetailDatabaseManager;
import com.talvotra.controllers.MessageStatusDatabaseManager;
import com.talvotra.controllers.OfflineActionDatabaseManager;
import com.talvotra.controllers.OfflineReceiptDatabaseManager;
import com.talvotra.controllers.RecentChatDatabaseManager;
import com.talvotra.controllers.RosterDatabaseManager;
import com.talvotra.controllers.StatusDatabaseManager;
import com.talvotra.controllers.VcardDatabaseManager;
import com.talvotra.controllers.WebLoginDataBaseManager;

/**
 * This class holds the object of all database classes' managers.
 * This acts as a singleton across all the databases.
 */
public class FlyDatabaseManager {

    /**
     * Each manager is created once when this class is loaded and shared by every caller,
     * independent of the instance handed out by getDatabaseManager.
     */
    public static final WebLoginDataBaseManager WEBLOGIN_INSTANCE = new
            WebLoginDataBaseManager();

    public static final RosterDatabaseManager ROSTER = new RosterDatabaseManager();

    public static final RecentChatDatabaseManager RECENT_CHAT =
            new RecentChatDatabaseManager();

    public static final MessageDatabaseManager MESSAGE =
            new MessageDatabaseManager();

    public static final MessageAttributesDatabaseManager MSG_ATTRIBUTES =
            new MessageAttributesDatabaseManager();

    public static final MessageDetailDatabaseManager MESSAGE_DETAIL =
            new MessageDetailDatabaseManager();

    public static final OfflineReceiptDatabaseManager OFFLINE_RECEIPTS =
            new OfflineReceiptDatabaseManager();

    public static final MessageStatusDatabaseManager MESSAGE_STATUS =
            new MessageStatusDatabaseManager();

    public static final StatusDatabaseManager STATUS =
            new StatusDatabaseManager();

    public static final GroupUserDatabaseManager GROUP_USER =
            new GroupUserDatabaseManager();

    public static final VcardDatabaseManager VCARD = new VcardDatabaseManager();

    public static final CallLogDatabaseManager CALL_LOGS = new CallLogDatabaseManager();

    public static final OfflineActionDatabaseManager OFFLINE_ACTION = new OfflineActionDatabaseManager();


    /**
     * Created lazily by getDatabaseManager; the check and assignment there are not synchronized.
     */
    private static FlyDatabaseManager databaseManager;


    private FlyDatabaseManager() {}

    /**
     * This method will clear the content of GroupUser table
     */
    private void deleteAllGroupUsers() {
        // Goes straight to the DAO because no group user manager method is called for this table.
        FlyDatabase.getDaoSession().getGroupUserDao().deleteAll();
    }

    /**
     * returns the object of DatabaseManager
     *
     * @return {@link FlyDatabaseManager}
     */
    public static FlyDatabaseManager getDatabaseManager() {
        // Without locking, two threads arriving here together can each create an instance; the
        // object holds no state of its own, so either serves the same purpose.
        if (null == databaseManager) {
            databaseManager = new FlyDatabaseManager();
        }
        return databaseManager;
    }

    /**
     * It will delete all the records from the roster, message, status, recent chat,
     * group user, call log, web login and backup tables
     *
     * @see org.greenrobot.greendao.AbstractDao#deleteAll()
     */
    public void deleteAll() {
        // Clears the user data tables one after another with no enclosing transaction, so a
        // failure part way leaves the earlier tables already emptied. Message tables are cleared
        // through deleteAllMessages so the message and receipt tables go together.
        ROSTER.deleteAllRoster();
        deleteAllMessages();
        STATUS.deleteAll();
        RECENT_CHAT.deleteAll();
        deleteAllGroupUsers();
        CALL_LOGS.deleteAllCallLog();
        WEBLOGIN_INSTANCE.deleteAllLoginDetails();
        FlyDatabase.getDaoSession().getBackupDao().deleteAll();
    }

    /**
     * It will delete all the records from all the message related tables
     *
     * @see org.greenrobot.greendao.AbstractDao#deleteAll()
     */
    public void deleteAllMessages() {
        // Covers the detail, message, attribute, status and offline receipt tables; recent chats
        // are not touched here.
        MESSAGE_DETAIL.deleteAll();
        MESSAGE.deleteAll();
        MSG_ATTRIBUTES.deleteAll();
        MESSAGE_STATUS.deleteAll();
        OFFLINE_RECEIPTS.deleteAll();
    }

    /**
     * This method clears the session caches and deletes all the message and recent chat records.
     */
    public void deleteMessageRecentAndGroupUsersTable() {
        // The caches are cleared before the deletes so no stale cached entity is used while
        // deleting, and again after so nothing loaded during the deletes outlives the emptied
        // tables. Group users are not deleted despite the method name.
        FlyDatabase.getDaoSession().clear();
        deleteAllMessages();
        RECENT_CHAT.deleteAll();
        FlyDatabase.getDaoSession().clear();
    }

}

package com.talvotra.controllers;

import com.talvotra.DatabaseUtils;
import com.talvotra.FlyDatabase;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.dao.OfflineReceiptDao;
import com.talvotra.model.Message;
import com.talvotra.model.OfflineReceipt;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

/**
 * Manages the offline receipt records and performs database operations.
 *
 */

public class OfflineReceiptDatabaseManager {

    /**
     * Method to delete all the Offline Receipts.
     */
    public void deleteAll() {
        FlyDatabase.getDaoSession().getOfflineReceiptDao().deleteAll();
    }

    /**
     * Delete offline receipt record.
     *
     * @param mid The message id
     */
    public void deleteOfflineReceiptEntry(String mid) {
        // The bulk delete skips entities cached in the session, so the session is cleared
        // afterwards to stop reads returning deleted receipts.
        DeleteQuery<OfflineReceipt> deleteQuery = FlyDatabase.getDaoSession().getOfflineReceiptDao().queryBuilder().where(OfflineReceiptDao.Properties.Mid.eq(mid)).buildDelete();
        if (deleteQuery != null) {
            deleteQuery.executeDeleteWithoutDetachingEntities();
            FlyDatabase.getDaoSession().clear();
        }
    }

    /**
     * Get the offline receipt record.
     *
     * @param mid the Message id.
     * @return The OfflineReceipt instance
     */
    public OfflineReceipt getOfflineReceipt(String mid) {
        List<OfflineReceipt> offlineReceipts = FlyDatabase.getDaoSession().queryBuilder(OfflineReceipt.class).where(OfflineReceiptDao.Properties.Mid.eq(mid)).list();
        if (offlineReceipts == null || offlineReceipts.isEmpty()) {
            return null;
        }
        return offlineReceipts.get(0);
    }

    /**
     * Returns all the Offline Receipts from database.
     *
     * @return OfflineReceipt.
     */
    public List<OfflineReceipt> getOfflineReceipts() {
        return FlyDatabase.getDaoSession().queryBuilder(OfflineReceipt.class).list();
    }

    /**
     * Add entry to offline receipts.
     *
     * @param message the Received Message
     */
    public void insertOfflineReceipt(Message message) {
        OfflineReceiptDatabaseManager offlineReceiptDatabaseManager = FlyDatabaseManager.OFFLINE_RECEIPTS;
        // Looked up through the shared instance instead of this one, so both paths go through the
        // same synchronized insert.
        OfflineReceipt offlineReceipt = offlineReceiptDatabaseManager.getOfflineReceipt(message.getMid());
        if (offlineReceipt != null) {
            // delivered ack is in the delivering queue or completed already seen ack entered before received message
            offlineReceipt.setDoesSeenReceiptAcknowledged(false);
            offlineReceiptDatabaseManager.insertOfflineReceipts(offlineReceipt);
        } else {
            String senderJidToAsk = DatabaseUtils.getMessageSenderJid(message);
            offlineReceiptDatabaseManager.insertOfflineReceipts(DatabaseUtils.getOfflineReceipt(message.getMid(), true, false, senderJidToAsk));
        }
    }

    /**
     * Method to insert the OfflineReceipts.
     *
     * @param offlineReceipt to get the offlineReceips.
     */
    public synchronized void insertOfflineReceipts(OfflineReceipt offlineReceipt) {
        // A new record is inserted, and an existing one for the same message id is replaced rather
        // than duplicated.
        if (getOfflineReceipt(offlineReceipt.getMid()) == null) {
            FlyDatabase.getDaoSession().insert(offlineReceipt);
        } else {
            FlyDatabase.getDaoSession().getOfflineReceiptDao().insertOrReplace(offlineReceipt);
        }
    }

    /**
     * Method to update the Offline receipt with the given status.
     *
     * @param mid           Message id.
     * @param messageStatus Message status
     **/public void updateOfflineReceipt(String mid, String messageStatus) {
        List<OfflineReceipt> offlineReceipts = FlyDatabase.getDaoSession().queryBuilder(OfflineReceipt.class).where(OfflineReceiptDao.Properties.Mid.eq(mid)).list();
        if (!offlineReceipts.isEmpty()) {
            // A seen status ends the receipt's life, so the record is deleted; any other status is
            // stored as its type.
            if (messageStatus.equalsIgnoreCase("S")) {
                FlyDatabase.getDaoSession().getOfflineReceiptDao().delete(offlineReceipts.get(0));
            } else {
                offlineReceipts.get(0).setType(messageStatus);
                FlyDatabase.getDaoSession().getOfflineReceiptDao().insertOrReplace(offlineReceipts.get(0));
            }
            // The message status changes only when an offline receipt for it exists.
            FlyDatabaseManager.MESSAGE.updateMessageStatus(mid, messageStatus);
        }
    }

}

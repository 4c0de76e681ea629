package com.talvotra.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zalderio.flycommons.LogMessage;
import com.talvotra.AppUtils;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.api.ChatManager;
import com.talvotra.api.FlyMessenger;
import com.talvotra.model.MediaDetail;
import com.talvotra.model.Message;
import com.talvotra.model.MessageDetail;
import com.talvotra.model.OfflineReceipt;

/**
 * Utils to send the messages
 */
public class ChatUserUtils {

    private ChatUserUtils() {

    }

    /**
     * Method to prepare offlineReceipt List
     *
     * @param messageId                    to send the mId of the message which requires receipt.
     * @param doesReceivedReceiptRequested to know the received receipt required or not.
     * @param doesSeenReceiptRequested     to know the seen receipt requires or not.
     * @param toJid                        to send the receipt JId of the sender
     * @return offlinereceipt value
     */
    public static OfflineReceipt getOfflineReceipt(String messageId, boolean doesReceivedReceiptRequested,
                                                   boolean doesSeenReceiptRequested, String toJid) {
        OfflineReceipt offlineReceipt = new OfflineReceipt();
        offlineReceipt.setMid(messageId);
        offlineReceipt.setDoesReceivedReceiptAcknowledged(doesReceivedReceiptRequested);
        offlineReceipt.setDoesSeenReceiptAcknowledged(doesSeenReceiptRequested);
        offlineReceipt.setToJid(toJid);
        return offlineReceipt;
    }

    /**
     * checking whether write permission is granted.
     *
     * @param context    current context
     * @param permission to check permission.
     * @return return boolean value (true if granted)
     */
    public static boolean isWritePermissionAllowed(Context context, String permission) {
        // The permission argument is checked as given, even though the method name speaks of write
        // access.
        int permissionStatus = ContextCompat.checkSelfPermission(context, permission);
        int buildVersion = Build.VERSION.SDK_INT;
        // On SDK levels above Q this returns true whatever the permission state, so callers never
        // see the write permission as missing there.
        return permissionStatus == PackageManager.PERMISSION_GRANTED || buildVersion > Build.VERSION_CODES.Q;
    }

    /**
     * checking whether auto download options is true or not.
     *
     * @param message {@link Message}
     */
    public static void mediaAutoDownload(Message message) {
        LogMessage.d("AUTO_DOWNLOAD", message.getMid());
        // Nothing is marked or downloaded while offline; the message is left untouched.
        boolean isNetworkConnected = AppUtils.isNetConnected(ChatManager.applicationContext);

        if (isNetworkConnected) {
            MessageDetail messageDetail = message.getMsgBody();
            MediaDetail mediaDetail = messageDetail.getMedia();

            // Messages without media are skipped entirely, including the database update.
            if (mediaDetail != null) {
                if (!isWritePermissionAllowed(ChatManager.applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Status 5 is stored when write permission is missing, 3 when it is granted;
                    // downloadMedia is still called in both cases.
                    mediaDetail.setMediaDownloadStatus(5);
                } else {
                    mediaDetail.setMediaDownloadStatus(3);
                }

                messageDetail.setMedia(mediaDetail);
                message.setMsgBody(messageDetail);

                // Status and recall flag are taken from the stored row so this update does not
                // overwrite them with the incoming message's values.
                Message oldMessage = FlyDatabaseManager.MESSAGE.getMessage(message.getMid());

                if (oldMessage != null) {
                    message.setStatus(oldMessage.getStatus());
                    message.setRecall(oldMessage.getRecall());
                }
                // The row is updated before downloadMedia so the download starts from the stored
                // download status.
                FlyDatabaseManager.MESSAGE.updateMessage(message);
                FlyMessenger.downloadMedia(message.getMid());
            }
        }
    }

}

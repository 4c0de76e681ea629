package com.talvotra.controllers;


import android.content.Context;
import android.util.Log;



import com.zalderio.flycommons.FileLoggerUtil;
import com.zalderio.flycommons.LogMessage;
import com.zalderio.flycommons.SharedPreferenceManager;
import com.talvotra.DatabaseUtils;
import com.talvotra.FlyDatabase;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.dao.BackupDao;
import com.talvotra.dao.MessageDao;
import com.talvotra.dao.MessageDetailDao;
import com.talvotra.dao.TempMessageDao;
import com.talvotra.model.Backup;
import com.talvotra.model.ContactMessage;
import com.talvotra.model.LocationMessage;
import com.talvotra.model.MediaDetail;
import com.talvotra.model.Message;
import com.talvotra.model.MessageDetail;
import com.talvotra.model.MsgStatus;
import com.talvotra.model.TempMessage;

import conversion.com.greendao.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * MessageDatabaseManager Operations
 */
public class MessageDatabaseManager {

    /**
     * Holds the TAG value as class name.
     */
    private static final String TAG = MessageDatabaseManager.class.getSimpleName();

    /**
     * Message Query constants
     */
    private static final String SET = " set ";
    private static final String WHERE = " where ";
    private static final String UPDATE = " update ";
    private static final String AND = " and ";

    /**
     * Deletes the unread message separator of the given JID. The separator is looked up asynchronously and
     * removed once the query completes.
     * END USER USE THIS METHOD
     *
     * @param message The jid whose unread message separator is deleted.
     */
    public void deleteUnreadMessageSeparator(final String message) {
        // The separator row for a chat has the id "M" + jid, the same form used by
        // insertUnreadMessageSeparator.
        final String messageId = "M" + message;
        QueryBuilder<Message> messageQueryBuilder =
                FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.Mid.eq(messageId));
        final AsyncSession asyncSession = FlyDatabase.getDaoSession().startAsyncSession();
        // The listener runs after the async query finishes. If several rows match, only the first
        // is deleted.
        asyncSession.setListener(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation asyncOperation) {

                if (asyncOperation != null) {
                    List<Message> messageList = (List<Message>) asyncOperation.getResult();
                    if (!messageList.isEmpty()) {
                        FlyDatabase.getDaoSession().getMessageDao().delete(messageList.get(0));
                    }
                }
            }
        });
        // The message-detail separator is removed right away without waiting for the async delete,
        // so the two deletions may finish in either order.
        asyncSession.queryList(messageQueryBuilder.build());
        FlyDatabaseManager.MESSAGE_DETAIL.deleteUnreadMessageSeparator(message);
    }

    /**
     * Delete all Chat message for user. This will mark the user deleted.
     * END USER USE THIS METHOD
     *
     * @param jid The user jid.
     */
    public void deleteMessagesOfUser(String jid) {
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties
                .ChatUser.eq(jid)).list();
        if (!messageList.isEmpty()) {
            for (Message message : messageList) {
                message.setIsDeleted(true);
                FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
            }
        }
    }

    /**
     * Delete all chat message for user. This will delete the user from table.
     * END USER USE THIS METHOD
     *
     * @param jid The user jid.
     */
    public void hardDeleteMessagesOfUser(String jid) {
        DeleteQuery<Message> deleteQuery = FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.ChatUser.eq(jid)).buildDelete();
        if (deleteQuery != null) {
            deleteQuery.executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Delete the selected message. This will only mark the message as delete.
     * END USER USE THIS METHOD
     *
     * @param messageId The message Id key.
     */
    public void deleteMessage(String messageId) {
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.Mid.eq(messageId)).list();
        if (!messageList.isEmpty()) {
            Message message = messageList.get(0);
            message.setIsDeleted(true);
            FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
        }
    }

    /**
     * Delete the selected list of message. This will only mark the message as delete.
     * END USER USE THIS METHOD
     *
     * @param listMessage The list of message to be deleted.
     */
    public void deleteMessages(List<String> listMessage) {
        if (!listMessage.isEmpty()) {
            for (String messageId : listMessage) {
                List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                        .where(MessageDao.Properties.Mid.eq(messageId)).list();
                if (!messageList.isEmpty()) {
                    Message message = messageList.get(0);
                    message.setIsDeleted(true);
                    FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
                }
            }
        }
    }

    /**
     * To delete messages from the server and to sync the messages from starred message screen to chat screen
     *
     * @param listMessage The list of message to be deleted.
     */
    public void deleteMessagesForStarredMessage(List<String> listMessage) {
        if (!listMessage.isEmpty()) {
            for (String messageId : listMessage) {
                List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                        .where(MessageDao.Properties.Mid.eq(messageId)).list();
                if (!messageList.isEmpty()) {
                    Message message = messageList.get(0);
                    message.setIsDeleted(true);
                    FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
                }
                // This lookup includes soft-deleted rows, so the jid is still found after the
                // message above was just marked deleted.
                String jid = FlyDatabaseManager.MESSAGE.getMessageUser(messageId);
                Log.d(TAG, "deleteMessagesForStarredMessage: " + jid);
                // The recent chat entry is repointed to the newest message that remains, or
                // cleared when no message remains.
                List<Message> lastMessageList = getLast5Messages(jid, 1);
                if (lastMessageList.isEmpty()) FlyDatabaseManager.RECENT_CHAT.clearRecentChatMessage(jid);
                else FlyDatabaseManager.RECENT_CHAT.updateRecentChat(lastMessageList.get(0).getMid(), lastMessageList.get(0).getMsgTime(),
                        lastMessageList.get(0).getChatUser(), 0);
            }
        }
    }

    /**
     * Delete the least liked message for user
     */
    public void deleteLeastLikedMessagesOfUser(String jid) {
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties
                .ChatUser.eq(jid), MessageDao.Properties.IsFavourite.eq(false)).list();
        if (!messageList.isEmpty()) {
            for (Message message : messageList) {
                message.setIsDeleted(true);
                FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
            }
        }
        // getLastMessage returns null when every remaining message was marked deleted; the recent
        // chat is then left as its caller cleared it.
        Message message = getLastMessage(jid);
        if (message != null) FlyDatabaseManager.RECENT_CHAT.updateRecentChat(message.getMid(), message.getMsgTime(), jid, 0);
    }

    /**
     * Delete messages  before timeStamp for user
     */
    public void deleteMessagesBeforeTime(String timeStamp, String jid) {
        // This builds an in-place SQL update that sets IsDeleted to 1 on the user's rows with
        // MsgTime below the timestamp. The values are bound as parameters, not joined into the
        // text.
        String query = new StringBuilder(" update MESSAGE set ").append(MessageDao.Properties.IsDeleted.columnName)
                .append("==? where ").append(MessageDao.Properties.ChatUser.columnName).append("==? and ")
                .append(MessageDao.Properties.MsgTime.columnName).append("<?").toString();
        // The bind values must stay in the same order as the placeholders: IsDeleted, then
        // ChatUser, then MsgTime.
        FlyDatabase.getDaoSession().getDatabase().execSQL(query, new Object[]{1, jid, timeStamp});
    }

    /**
     * Insert the message into database. If exists the updated information will overwrite the old information.
     * END USER USE THIS METHOD
     *
     * @param message The message model.
     */
    public void insertMessage(Message message) {
        // Every insert attempt is logged before the row is written, so attempts that later fail
        // still leave a trace.
        writeMessageLog(message, false);
        // The detail row is written whether or not the message row already exists.
        FlyDatabaseManager.MESSAGE_DETAIL.insertMessageDetail(message.getMsgBody());
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties
                .Mid.eq(message.getMid())).list();
        // Existing ids, including soft-deleted ones, are not overwritten. Only new rows get their
        // deleted and recall flags reset.
        if (messageList == null || messageList.isEmpty()) {
            message.setIsDeleted(false);
            message.setRecall(false);
            try {
                FlyDatabase.getDaoSession().insert(message);
            } catch (Exception ex) {
                LogMessage.e(TAG, ex);
                writeMessageLog(message, true);
            }

        }

    }

    /**
     * Insert the list of message into database. If exists for list of message old data will be replaced.
     * END USER USE THIS METHOD
     *
     * @param messageList           The list of message to be inserted.
     * @param messageDetails        The message details list.
     * @param mediaDetailArrayList  The media details list.
     * @param locationMessageList   The location message list.
     * @param contactMessageList    The contact message list.
     * @param messageBodyStatusList The message status List.
     */
    public void insertMessages(List<Message> messageList, List<MessageDetail> messageDetails, List<MediaDetail> mediaDetailArrayList, List<LocationMessage> locationMessageList, List<ContactMessage> contactMessageList, List<MsgStatus> messageBodyStatusList) {
        // Detail, media, location, contact and status rows are written before the message rows
        // that refer to them. Each call is its own transaction, not one shared transaction.
        FlyDatabase.getDaoSession().getMessageDetailDao().insertOrReplaceInTx(messageDetails);
        FlyDatabase.getDaoSession().getMediaDetailDao().insertOrReplaceInTx(mediaDetailArrayList);
        FlyDatabase.getDaoSession().getLocationMessageDao().insertOrReplaceInTx(locationMessageList);
        FlyDatabase.getDaoSession().getContactMessageDao().insertOrReplaceInTx(contactMessageList);
        FlyDatabase.getDaoSession().getMsgStatusDao().insertOrReplaceInTx(messageBodyStatusList);
        FlyDatabase.getDaoSession().getMessageDao().insertOrReplaceInTx(messageList);
    }

    /**
     * Will return the list of missing messages from the server and from database.
     * END USER USE THIS METHOD
     *
     * @param jid           The jid of the user who sent the message.
     * @param batchSize     The size of the batchSize to retrieve.
     * @param oldestMessage The id of the lastest message already available in database.
     * @return The object of list of message which is missing.
     */
    public List<Message> getReportMessages(String jid, int batchSize, String oldestMessage) {
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.Mid.eq(oldestMessage)).list();

        // oldestMessage must exist, or get(0) throws. The anchor message itself is returned first,
        // followed by older ones.
        if (messageList.get(0).getMsgTime() != null && !messageList.get(0).getMsgTime().isEmpty()) {
            QueryBuilder<Message> getQuery = FlyDatabase.getDaoSession().queryBuilder(Message.class);
            List<Message> updatedMessageList;
            updatedMessageList = getQuery.orderDesc(MessageDao.Properties.MsgTime)
                    .where(MessageDao.Properties.MsgType.notEq("notification"))
                    .where(MessageDao.Properties.IsDeleted.notEq(true))
                    .where(MessageDao.Properties.MsgTime.lt(messageList.get(0).getMsgTime()))
                    .where(MessageDao.Properties.ChatUser.eq(jid)).limit(batchSize - 1).list();
            messageList.addAll(updatedMessageList);
        }

        return messageList;
    }

    /**
     * Will return the latest messages of the user, excluding notifications.
     * END USER USE THIS METHOD
     *
     * @param jid       The user jid
     * @param batchSize The size of the batchSize to retrieve.
     * @return The object of list of message.
     */
    public List<Message> getLast5Messages(String jid, int batchSize) {
        return FlyDatabase.getDaoSession().queryBuilder(Message.class).orderDesc(MessageDao.Properties.MsgTime).where(MessageDao.
                Properties.ChatUser.eq(jid)).where(MessageDao.Properties.IsDeleted.notEq
                (true)).where(MessageDao.Properties.MsgType.notEq("notification")).limit(batchSize).list();
    }

    /**
     * Will return the messages of the user sent before the given time, newest first.
     * END USER USE THIS METHOD
     *
     * @param timeStamp The time before which messages are returned.
     * @param jid       The jid of the user.
     * @param batchSize The size of the batchSize to retrieve.
     * @return The object of list of message.
     */
    public List<Message> getMessagesBefore(String timeStamp, String jid, int batchSize) {
        return FlyDatabase.getDaoSession().queryBuilder(Message.class).orderDesc(MessageDao.Properties.MsgTime)
                .where(MessageDao.Properties.IsDeleted.eq(false))
                .where(MessageDao.Properties.MsgTime.lt(timeStamp))
                .where(MessageDao.Properties.ChatUser.eq(jid)).limit(batchSize).list();
    }

    /**
     * Will return the messages of the user sent after the given time, oldest first.
     * END USER USE THIS METHOD
     *
     * @param jid       The jid of the user.
     * @param timeStamp The time after which messages are returned.
     * @return The object of list of message.
     */
    public List<Message> getMessagesAfter(String jid, String timeStamp) {
        return FlyDatabase.getDaoSession().queryBuilder(Message.class).orderAsc(MessageDao.Properties.MsgTime)
                .where(MessageDao.Properties.IsDeleted.eq(false))
                .where(MessageDao.Properties.MsgTime.gt(timeStamp))
                .where(MessageDao.Properties.ChatUser.eq(jid)).list();
    }

    /**
     * It will return sent message in asc order with given time.
     * END USER USE THIS METHOD
     *
     * @param jid       The message jid of user.
     * @param timeStamp The due date value.
     * @return The object of sent message which has been sent after given timestamp.
     */
    public List<Message> getSentMessagesAfter(String jid, String timeStamp) {
        return FlyDatabase.getDaoSession().queryBuilder(Message.class).orderAsc(MessageDao.Properties.MsgTime)
                .where(MessageDao.Properties.IsDeleted.eq(false))
                .where(MessageDao.Properties.IsSender.eq(true))
                .where(MessageDao.Properties.MsgTime.gt(timeStamp))
                .where(MessageDao.Properties.ChatUser.eq(jid)).list();
    }

    /**
     * Insert the unread messages separator into the JID. While inserting the message it will check weather
     * the message separator is already available. If its available it will update or it will insert a new.
     * END USER USE THIS METHOD
     *
     * @param unreadCount The count of unread messages which needs to be displayed.
     * @param jid         The  jid of the user.
     */
    public synchronized void insertUnreadMessageSeparator(Context context, final String jid, String timeStamp, int
            unreadCount) {
        // The separator row uses the id "M" + jid, so each chat has at most one separator row. A
        // second call for the same jid merges into that row instead of inserting another.
        Message message;
        String messageId = "M" + jid;

        // getMessage excludes soft-deleted rows. If the separator was soft-deleted, a new row with
        // the same id is built in the else branch instead.
        if (FlyDatabaseManager.MESSAGE.getMessage(messageId) != null) {
            message = FlyDatabaseManager.MESSAGE.getMessage(messageId);
            MessageDetail messageDetail = message.getMsgBody();
            // This split is on whitespace, so "5 unread messages" gives "5" as the first element.
            String[] unReadCountString = messageDetail.getMessage().split("\\s");
            // The stored text starts with the running count, so the count is read back from the
            // first word and the new count is added to it. Example: a stored "3 unread messages"
            // plus unreadCount 2 gives 5. The text must keep the number as its first word, or
            // parseInt throws.
            unreadCount = Integer.parseInt(unReadCountString[0]) + unreadCount;
            // The separator is placed 100 units before the given timestamp so that it sorts just
            // ahead of the first unread message. Example: a timeStamp of "1000" gives 900.
            long longTime = Long.parseLong(timeStamp) - 100;
            // The separator time only ever moves earlier. This keeps it above the oldest unread
            // message when more arrive later.
            if (longTime < Long.parseLong(message.getMsgTime())) {
                message.setMsgTime(String.valueOf(longTime));
            }
            messageDetail.setMessage(unreadCount + " " + context.getResources().getString(R.string.fly_unread_messages));
            messageDetail.setMessageType("notification");
            message.setMsgBody(messageDetail);
            message.setMsgType("notification");
            FlyDatabaseManager.MESSAGE.updateMessage(message);

        } else {

            message = new Message();
            message.setChatUser(jid);
            message.setMid(messageId);
            long longTime = Long.parseLong(timeStamp) - 100;
            timeStamp = String.valueOf(longTime);
            message.setMsgTime(timeStamp);
            MessageDetail messageDetail = new MessageDetail(messageId);
            messageDetail.setMessage(unreadCount + " " + context.getResources().getString(R.string.fly_unread_message));
            messageDetail.setMessageType("notification");

            message.setMsgBody(messageDetail);
            message.setMsgType("notification");

            // insertMessage only inserts when no row with this Mid exists, including soft-deleted
            // rows. In that case the stored message is left unchanged, although its detail row is
            // still written first.
            FlyDatabaseManager.MESSAGE.insertMessage(message);


        }
    }

    /**
     * This method will update the message and message details.
     * END USER USE THIS METHOD
     *
     * @param message The message which needs to be updated.
     */
    public void updateMessage(Message message) {
        // The message row and its detail row are written separately, outside any shared
        // transaction.
        FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
        FlyDatabaseManager.MESSAGE_DETAIL.updateMessageDetail(message.getMsgBody());
    }

    /**
     * This method will set the message to favourite or non favourite status.
     * END USER USE THIS METHOD
     *
     * @param messageIds     The list of message ID
     * @param isFavouriteMsg The favourite status.
     */
    public void updateMessageFavouriteOrUnFavouriteStatus(List<String> messageIds, boolean isFavouriteMsg) {
        for (String messageId : messageIds) {
            List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                    .where(MessageDao.Properties.Mid.eq(messageId)).list();
            if (!messageList.isEmpty()) {
                Message message = messageList.get(0);
                message.setFavourite(isFavouriteMsg);
                FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
            }
        }
    }

    /**
     * This method will update the message status into database.
     * END USER USE THIS METHOD
     *
     * @param messageId The id of the message.
     * @param status    The message status of the message.
     */
    public synchronized void updateMessageStatus(String messageId, String status) {
        List<Message> messages = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.Mid.eq(messageId)).list();

        if (!messages.isEmpty()) {
            Message message = messages.get(0);
            message.setStatus(status);
            FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);


            LogMessage.d(TAG, "Message status updated for messageID: " + messageId +
                    "#" + "msgstatus:" + status + "#" + "message: " + message.getMsgBody());
        } else {
            LogMessage.d(TAG, "Cannot update the message status. Message is not found.");
        }
    }


    /**
     * This method will return the users all message.
     * END USER USE THIS METHOD
     *
     * @param jid The the JID of the particular user.
     * @return Object of list of message.
     */
    public List<Message> getMessagesForUser(String jid) {
        return FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.IsDeleted.eq(false))
                .orderAsc(MessageDao.Properties.MsgTime)
                .where(MessageDao.Properties.ChatUser.eq(jid)).list();
    }

    /**
     * This method will return the user all message with limit data.
     * END USER USE THIS METHOD
     *
     * @param jid   The the JID of the particular user.
     * @param limit The total message to be shown for user.
     * @return Object of list of message.
     */
    public List<Message> getMessagesForUserWithLimitInitialData(String jid, int limit) {

        return FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.IsDeleted.eq(false))
                .orderDesc(MessageDao.Properties.MsgTime)
                .where(MessageDao.Properties.ChatUser.eq(jid)).limit(limit).list();
    }

    /**
     * This method will get all the messages for all chat user.
     * END USER USE THIS METHOD
     *
     * @return The list of object message.
     */

    public List<Message> getMessages() {
        return FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.IsDeleted.notEq(true)).list();
    }

    /* get messages including deleted message from database

     */
    public List<Message> getAllMessagesIncludingDeleted() {
        return FlyDatabase.getDaoSession().getMessageDao().queryBuilder().list();
    }

    /**
     * This method will return the list of unseen messages for user.
     * END USER USE THIS METHOD
     *
     * @return Object of list of message.
     */
    public List<Message> getAllUnseenMessagesOfUser() {
        QueryBuilder<Message> getQuery = FlyDatabase.getDaoSession().queryBuilder(Message.class);
        // The status values "D" and "A" are grouped with or, and the other conditions are joined
        // to that group with and.
        return getQuery.where(getQuery.or(MessageDao.Properties.Status.eq("D"),
                MessageDao.Properties.Status.eq("A")), MessageDao.Properties.IsSender.eq(false))
                .where(MessageDao.Properties.IsDeleted.notEq(true))
                .orderAsc(MessageDao.Properties.MsgTime)
                .list();
    }

    /**
     * This method will return the list of unseen messages for user.
     * END USER USE THIS METHOD
     *
     * @param jid The JID of the user.
     * @return Object of list of message.
     */
    public List<Message> getUnseenMessages(String jid) {
        QueryBuilder<Message> getQuery = FlyDatabase.getDaoSession().queryBuilder(Message.class);
        return getQuery.where(MessageDao.Properties.ChatUser.eq(jid)).where(getQuery.or(MessageDao.Properties.Status
                        .eq("D"),
                MessageDao.Properties.Status.eq("A")), MessageDao.Properties.IsSender.eq(false))
                .where(MessageDao.Properties.IsDeleted.notEq(true))
                .orderAsc(MessageDao.Properties.MsgTime)
                .list();
    }

    /**
     * This method will return the list of unseen messages for user.
     * END USER USE THIS METHOD
     *
     * @return Object of list of message.
     */
    public List<Message> getUnSeenSentMessages(String jid) {

        QueryBuilder<Message> getQuery = FlyDatabase.getDaoSession().queryBuilder(Message.class);
        // Despite the method name, this filters IsSender false, the same as getUnseenMessages.
        return getQuery.where(getQuery.or(MessageDao.Properties.Status.eq("D"),
                MessageDao.Properties.Status.eq("A")), MessageDao.Properties.IsSender.eq(false),
                MessageDao.Properties.ChatUser.eq(jid))
                .where(MessageDao.Properties.IsDeleted.notEq(true))
                .orderAsc(MessageDao.Properties.MsgTime)
                .list();
    }

    /**
     * This method will return the list of favourite messages, newest first.
     * END USER USE THIS METHOD
     *
     * @return Object of list of message.
     */
    public List<Message> getFavouriteMessages() {
        QueryBuilder<Message> getQuery = FlyDatabase.getDaoSession().queryBuilder(Message.class);
        return getQuery.where(MessageDao.Properties.IsFavourite.eq(true))
                .where(MessageDao.Properties.IsDeleted.notEq(true))
                .orderDesc(MessageDao.Properties.MsgTime).list();
    }

    /**
     * To chack favourite messages for given chat user
     *
     * @param jid - jid of user
     * @return boolean - true incase user has favourite messages and false if has't
     */
    public boolean hasFavoriteMessages(String jid) {
        List<Message> list = FlyDatabase.getDaoSession()
                .queryBuilder(Message.class)
                .where(MessageDao.Properties.ChatUser.eq(jid), MessageDao.Properties.IsFavourite.eq(true), MessageDao.Properties.IsDeleted.eq(false))
                .list();
        return !list.isEmpty();
    }

    /**
     * To get the recalled message
     *
     * @return - List of MessageId
     */
    public List<String> getRecalledMessageIdsOfAnUser(String jid) {
        QueryBuilder<Message> getQuery = FlyDatabase.getDaoSession().queryBuilder(Message.class);
        List<Message> messageList =
                getQuery.where(MessageDao.Properties.IsDeleted.eq(false)).where(MessageDao.Properties.IsRecall.eq(true))
                        .where(MessageDao.Properties.ChatUser.eq(jid)).list();
        List<String> recalledMessageList = new ArrayList<>();
        for (Message message : messageList) {
            recalledMessageList.add(message.getMid());
        }
        return recalledMessageList;
    }

    /**
     * To get the recalled message
     *
     * @return - List of recalled messages
     */
    public List<Message> getRecalledMessagesOfAnUser(String jid) {
        return FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.IsDeleted.eq(false)).where(MessageDao.Properties.IsRecall.eq(true))
                .where(MessageDao.Properties.ChatUser.eq(jid)).list();
    }

    /**
     * The offline queue: my messages the server has not acknowledged yet (status "N"), oldest
     * first.
     */
    public List<Message> getOfflineMessage() {
        return FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.IsSender.eq(true), MessageDao.Properties.Status.eq("N"))
                .orderAsc(MessageDao.Properties.MsgTime).list();
    }

    /**
     * Takes an acknowledged message off the offline queue.
     */
    public void deleteOfflineMessage(String messageId) {
        updateMessageStatus(messageId, "A");
    }

    /**
     * This method will return the message details for specific message.
     * END USER USE THIS METHOD
     *
     * @param messageId The messageId of the message.
     * @return The Object of message.
     */

    public Message getMessage(String messageId) {
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.Mid.eq(messageId))
                .where(MessageDao.Properties.IsDeleted.notEq(true)).list();

        Message message = null;

        if (messageList != null && !messageList.isEmpty()) {
            message = messageList.get(0);
        }
        return message;
    }

    public Message getMessageForReply(String messageId) {
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.Mid.eq(messageId))
                .list();

        Message message = null;

        if (messageList != null && !messageList.isEmpty()) {
            message = messageList.get(0);
        }
        return message;
    }

    /**
     * This method will return the message details for specific message.
     * END USER USE THIS METHOD
     *
     * @param messageId The messageId of the message.
     * @return The Object of message.
     */

    public Message getMessageIncludingDeleted(String messageId) {
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.Mid.eq(messageId))
                .list();

        Message message = null;

        if (messageList != null && !messageList.isEmpty()) {
            message = messageList.get(0);
        }
        return message;
    }

    /**
     * This method will return the user id of the specific message.
     * END USER USE THIS METHOD
     *
     * @param messageId The messageId of the message.
     * @return The user Id as string.
     */

    public String getMessageUser(String messageId) {

        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.Mid.eq(messageId)).list();
        if (messageList != null && !messageList.isEmpty()) {
            return messageList.get(0).getChatUser();
        } else {
            return null;
        }
    }


    /**
     * To delete all the messages in current session.
     * END USER USE THIS METHOD
     */
    public void deleteAll() {
        FlyDatabase.getDaoSession().getMessageDao().deleteAll();
    }

    /**
     * This method will return the recently backed up time.
     * END USER USE THIS METHOD
     *
     * @return The recent back up time.
     */
    public Backup getRecentlyBackedUpInfo() {

        List<Backup> backupTimeList = FlyDatabase.getDaoSession().getBackupDao().queryBuilder().
                orderDesc(BackupDao.Properties.BackupTime).list();
        if (backupTimeList != null && !backupTimeList.isEmpty()) {
            return backupTimeList.get(0);
        }
        return null;
    }

    /**
     * Get the last (newest) message of the user.
     *
     * @param jid The user id of the user
     * @return The last message, or null if the user has none.
     */
    public Message getLastMessage(String jid) {

        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class).
                orderAsc(MessageDao.Properties.MsgTime).where(MessageDao.Properties.ChatUser.eq(jid))
                .where(MessageDao.Properties.IsDeleted.notEq(true)).list();
        if (messageList != null && !messageList.isEmpty()) {
            // The list is sorted ascending, so the last element is the newest message.
            return messageList.get(messageList.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Get the first Message of the user
     *
     * @param jid The user id of the user
     * @return from user's message list , initial message
     */
    public Message getFirstMessage(String jid) {

        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class).
                orderAsc(MessageDao.Properties.MsgTime).where(MessageDao.Properties.ChatUser.eq(jid))
                .where(MessageDao.Properties.IsDeleted.notEq(true)).list();
        if (messageList != null && !messageList.isEmpty()) {
            return messageList.get(0);
        } else {
            return null;
        }
    }

    /**
     * To mark the messages as recalled and remove them from favourites
     *
     * @param messages the list of message Id to update
     */
    public void updateRecallMessageContent(List<String> messages) {
        if (!messages.isEmpty()) {
            for (String messageId : messages) {
                List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                        .where(MessageDao.Properties.Mid.eq(messageId)).list();
                if (!messageList.isEmpty()) {
                    Message message = messageList.get(0);
                    message.setRecall(true);
                    message.setFavourite(false);
                    FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
                }
            }
        }
    }

    /**
     * Filters the given message ids down to those of recalled messages.
     *
     * @param messageListIds The list of message ids to check.
     * @return The ids of the recalled messages.
     */
    public List<String> filterRecalledMessages(List<String> messageListIds) {
        List<String> newMessageListIds = new ArrayList<String>();
        for (String messageId : messageListIds) {
            // getMessage returns null for missing or deleted ids, and reading from it then throws.
            Message message = getMessage(messageId);
            if (message.getRecall()) {
                newMessageListIds.add(messageId);
            }
        }
        return newMessageListIds;
    }

    /**
     * To check whether deleteRecall delete option should be displayed
     *
     * @param listOfSelectedMessages - list of mids selected to delete (delete for everyone)
     * @return true if deleteRecall for everyone after approve, if not false
     */
    public boolean isMessageRecall(List<String> listOfSelectedMessages) {
        List<Message> messageList = null;
        if (!listOfSelectedMessages.isEmpty()) {
            // parseInt throws when the stored "recallTime" value is missing or not a number.
            int interval = Integer.parseInt(SharedPreferenceManager.instance.getString("recallTime")) * 1000;
            // The interval is in milliseconds. It is subtracted from the current time and the
            // result is scaled by 1000, which matches message times stored in microseconds.
            // Example: with recallTime "30" and a current time of 1000000 ms, the cutoff is
            // (1000000 - 30000) * 1000 = 970000000.
            long currentTime = (System.currentTimeMillis() - interval) * 1000L;
            messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.Mid.in(listOfSelectedMessages)).where(MessageDao.Properties
                    .IsSender.eq(true)).where(MessageDao.Properties.ChatType.notEq("broadcast")).where(MessageDao.Properties
                    .IsRecall.eq(false)).where(MessageDao.Properties.Status.notEq("N")).where(MessageDao.Properties.MsgTime.ge(currentTime)).list();
        }
        // Recall is offered only when every selected id matches the filters. Each id must belong
        // to a sent message that is not a broadcast, not already recalled, has a status other than
        // "N", and falls inside the time window. If any one fails, or an id is not found, the
        // result is false.
        return !(messageList == null || messageList.isEmpty()) && listOfSelectedMessages.size() == messageList.size();
    }

    /**
     * To unstar all starred messages
     */
    public void unStarAllMessage() {
        List<Message> starMessageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.IsFavourite.eq(1))
                .list();
        for (Message message1 : starMessageList) {
            message1.setFavourite(false);
            FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message1);
        }
    }

    /**
     * Get MessageId of the last sent/saved message of the user
     *
     * @param userProfileId - The user profile id of the user
     * @return - The messageId of the last sent/saved message
     */
    public String getLastSentMessageForAChatUser(String userProfileId) {
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class).orderDesc(MessageDao.
                Properties.MsgTime).where(MessageDao.Properties.IsDeleted.eq(false)).where(MessageDao.Properties.Status.in
                ("A", "S", "D")).where(MessageDao.Properties.
                ChatUser.eq(userProfileId)).list();
        if (messageList != null && !messageList.isEmpty()) {
            return messageList.get(0).getMid();
        }
        return null;
    }

    /**
     * Get the total number of messages for a user
     *
     * @param userProfileId - The user profile id of the user
     * @return - number of messages for a user
     */
    public long getMessageCountForAUser(String userProfileId) {
        return FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.IsDeleted.eq(false)).where(MessageDao.Properties.ChatUser.eq(userProfileId)).count();
    }

    /**
     * To get all Media Messages from database
     *
     * @return - list of media Messages
     */
    public List<Message> getAllMediaMessages() {
        ArrayList<Message> arrayList = new ArrayList<>();
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.IsDeleted.eq(false))
                .where(MessageDao.Properties.IsRecall.eq(false))
                .orderAsc(MessageDao.Properties.MsgTime).list();
        for (Message messages : messageList) {
            MessageDetail messageDetail = messages.getMsgBody();
            if (messageDetail != null) {
                String messageType = messageDetail.getMessageType();
                if (messageType != null && (messageType.equals("audio") || messageType.equals("video") || messageType.equals
                        ("image") || messageType.equals("file"))) {
                    arrayList.add(messages);
                }
            }
        }

        return arrayList;
    }

    /**
     * To get all text messages containing a link for particular user from database
     *
     * @param chatUser - Jid of chat user
     * @return - list of link Messages
     */
    public List<Message> getTextLinkMessages(String chatUser) {
        ArrayList<Message> arrayList = new ArrayList<>();
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.IsDeleted.eq(false)).where(MessageDao.Properties.IsRecall.eq(false)).where(MessageDao.Properties.Status.notEq("N"))
                .where(MessageDao.Properties.ChatUser.eq(chatUser))
                .orderDesc(MessageDao.Properties.MsgTime).list();
        for (Message messages : messageList) {
            MessageDetail messageDetail = messages.getMsgBody();
            if (messageDetail != null) {
                String messageType = messageDetail.getMessageType();
                if (messageType != null && (DatabaseUtils.isMessageContainLink(messageType, messageDetail))) {
                    arrayList.add(messages);
                }
            }
        }

        return arrayList;
    }


    /**
     * To get all Media Messages for particular user from database
     *
     * @param chatUser - Jid of chat user
     * @return - list of media Messages
     */
    public List<Message> getMediaMessages(String chatUser) {
        ArrayList<Message> arrayList = new ArrayList<>();
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.IsDeleted.eq(false)).where(MessageDao.Properties.IsRecall.eq(false)).where(MessageDao.Properties.Status
                        .notEq("N"))
                .orderDesc(MessageDao.Properties.MsgTime)
                .where(MessageDao.Properties.ChatUser.eq(chatUser)).list();
        for (Message messages : messageList) {
            MessageDetail messageDetail = messages.getMsgBody();
            if (messageDetail != null) {
                String messageType = messageDetail.getMessageType();
                if (messageType != null && (messageType.equals("audio") || messageType.equals("video") || messageType.equals
                        ("image"))) {
                    arrayList.add(messages);
                }
            }
        }

        return arrayList;
    }

    /**
     * To get all document Messages for particular user from database
     *
     * @param chatUser - Jid of chat user
     * @return - list of document Messages
     */
    public List<Message> getDocsMessages(String chatUser) {
        ArrayList<Message> arrayList = new ArrayList<>();
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class)
                .where(MessageDao.Properties.IsDeleted.eq(false))
                .where(MessageDao.Properties.IsRecall.eq(false))
                .where(MessageDao.Properties.Status.notEq("N"))
                .where(MessageDao.Properties.ChatUser.eq(chatUser))
                .orderDesc(MessageDao.Properties.MsgTime).list();
        for (Message messages : messageList) {
            MessageDetail messageDetail = messages.getMsgBody();
            if (messageDetail != null) {
                String messageType = messageDetail.getMessageType();
                if (messageType != null && (messageType.equals("file"))) {
                    arrayList.add(messages);
                }
            }
        }

        return arrayList;
    }

    /**
     * To un favourite all the favourite messages of a user
     *
     * @param jid - Jid of user to unfavourite
     */
    public void unFavouriteAllMessagesOfUser(String jid) {
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class).
                where(MessageDao.Properties.ChatUser.eq(jid), MessageDao.Properties.IsFavourite.eq(true))
                .list();
        if (!messageList.isEmpty()) {
            for (Message message : messageList) {
                message.setFavourite(false);
                FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
            }
        }
    }

    /**
     * To un favourite all the favourite messages
     */
    public void unFavouriteAllFavouriteMessages() {
        List<Message> messageList = FlyDatabase.getDaoSession().queryBuilder(Message.class).
                where(MessageDao.Properties.IsFavourite.eq(true))
                .list();
        if (messageList != null && !messageList.isEmpty()) {
            for (Message message : messageList) {
                message.setFavourite(false);
                FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
            }
        }
    }

    /**
     * To check message exist or not
     *
     * @param messageId - id of the message
     * @return boolean true if message exist else false
     */
    public boolean isMessageExist(String messageId) {
        List<Message> list = null;
        if (messageId != null) {
            list = FlyDatabase.getDaoSession()
                    .queryBuilder(Message.class)
                    .where(MessageDao.Properties.Mid.eq(messageId)).where(MessageDao.Properties.IsDeleted.notEq(true)).list();
        }
        return list != null && !list.isEmpty();
    }

    /**
     * To check message exist or not
     *
     * @param messageId - id of the message
     * @return boolean true if message exist else false
     */
    public boolean isMessageExistWithDeleteIncluded(String messageId) {
        List<Message> list = null;
        if (messageId != null) {
            list = FlyDatabase.getDaoSession()
                    .queryBuilder(Message.class)
                    .where(MessageDao.Properties.Mid.eq(messageId)).list();
        }
        return list != null && !list.isEmpty();
    }

    /**
     * To get all messages of the given chat user, including deleted ones
     *
     * @return the list of messages, or null if the jid is null
     */
    public List<Message> isJidExist(String jid) {
        List<Message> list = null;
        if (jid != null) {
            list = FlyDatabase.getDaoSession()
                    .queryBuilder(Message.class)
                    .where(MessageDao.Properties.ChatUser.eq(jid))
                    .list();
        }
        return list;
    }

    /**
     * To get the messages of a user with the given message type, newest first
     *
     * @return Object of Message List
     */
    public List<Message> getRequiredMessage(String userProfileId, String messageType) {
        return FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.ChatUser.eq(userProfileId)).where(MessageDao.Properties.MsgType.
                eq(messageType)).where(MessageDao.Properties.IsDeleted.notEq(true)).orderDesc(MessageDao.Properties.MsgTime).list();
    }

    /**
     * Gets the first message replying to the given broadcast message.
     *
     * @param timeStamp the broadcast message id
     * @return the broadcast reply, or null if none exists
     */
    public Message getBroadcastReplyMid(String timeStamp) {
        List<Message> mBroadCastReplyMessageList = FlyDatabase.getDaoSession()
                .queryBuilder(Message.class)
                .where(MessageDao.Properties.BroadcastMid.eq(timeStamp))
                .list();
        if (mBroadCastReplyMessageList != null && !mBroadCastReplyMessageList.isEmpty()) {
            return mBroadCastReplyMessageList.get(0);
        }
        return null;
    }

    /**
     * Gets the broadcast message with the given message id
     */
    public Message getMessageBodyForReplyId(String messageId) {

        return FlyDatabase.getDaoSession()
                .queryBuilder(Message.class)
                .where(MessageDao.Properties.Mid.eq(messageId))
                .where(MessageDao.Properties.ChatType.eq("broadcast"))
                .where(MessageDao.Properties.IsDeleted.notEq(true))
                .unique();
    }

    /**
     * Gets the message id of the user's message sent at the given time with the given message body
     *
     * @param messageBody messagebody
     * @param jid         jidName
     * @param msgTime     the message time
     * @return the message id
     */

    public String getMidUsingMessageBody(MessageDetail messageBody, String jid, String msgTime) {

        QueryBuilder<Message> queryBuilder = FlyDatabase.getDaoSession().queryBuilder(Message.class);
        queryBuilder.where(MessageDao.Properties.IsDeleted.notEq(true))
                .where(MessageDao.Properties.MsgTime.eq(msgTime))
                .where(MessageDao.Properties.ChatUser.eq(jid))
                .join(MessageDao.Properties.Mid, MessageDetail.class, MessageDetailDao.Properties
                        .MId).where(MessageDao.Properties.Mid.eq(messageBody.getMid()));

        // unique() throws if more than one row matches. A null result makes getMid throw.
        Message message = queryBuilder.unique();

        return message.getMid();


    }

    /**
     * This method will register the listener for messages from specific user.
     * END USER USE THIS METHOD. DO NOT USE THIS.
     *
     * @param jid               The jid of the user for which the messages needs to be get.
     * @param listenerMainThread The listener to notify the message call back.
     */
    public void getMessagesForUser(String jid, AsyncOperationListener listenerMainThread) {
        QueryBuilder<Message> getQuery = FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.IsDeleted.eq(false))
                .orderAsc(MessageDao.Properties.MsgTime)
                .where(MessageDao.Properties.ChatUser.eq(jid));
        AsyncSession asyncSession = FlyDatabase.getDaoSession().startAsyncSession();
        // The listener is called on the main thread after the query finishes.
        asyncSession.setListenerMainThread(listenerMainThread);
        asyncSession.queryList(getQuery.build());

    }

    private boolean isMediaLoaded(Message messages) {
        MessageDetail messageDetail = messages.getMsgBody();
        // This throws if the message has no detail row or no media.
        return messageDetail.getMedia().getMediaDownloadStatus() == 4 ||
                messageDetail.getMedia().getMediaUploadStatus() == 2;
    }

    /**
     * Writing MESSAGE_TABLE insert log
     *
     * @param message object
     */
    private void writeMessageLog(Message message, boolean exception) {
        StringBuilder builder = new StringBuilder();

        if (!exception) {
            builder.append("[MESSAGE_TABLE insert] ");
        } else {
            builder.append("[MESSAGE_TABLE insert CRASH] ");
        }

        if (message == null) {
            builder.append(" Message is NULL");
        } else {
            builder.append("GroupChatSender=" + message.getGroupChatSender() + ", "
                    + "ChatUser=" + message.getChatUser() + ", Mid=" + message.getMid() + ", " +
                    "MsgType=" + message.getMsgType() + ", " + "ChatType=" + message
                    .getChatType() + ", " +
                    "MsgTime=" + message.getMsgTime() + ", " + "Status=" + message
                    .getStatus() + ", " +
                    "ReplyTo=" + message.getReplyTo() + ", " + "Message=");

            MessageDetail messageDetail = message.getMsgBody();
            if (messageDetail != null) {
                builder.append(messageDetail.getMessage());
            } else {
                builder.append("MessageDetail is NULL");
            }

        }

        // Both attempts and failures go to the file log, marked by the prefix chosen above.
        FileLoggerUtil.INSTANCE.write(builder.toString());
    }
}

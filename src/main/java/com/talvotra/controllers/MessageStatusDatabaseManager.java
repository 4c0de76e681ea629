package com.talvotra.controllers;

import android.text.TextUtils;

import com.zalderio.flycommons.FlyUtils;
import com.zalderio.flycommons.LogMessage;
import com.talvotra.FlyDatabase;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.dao.GroupUserDao;
import com.talvotra.dao.MessageDao;
import com.talvotra.dao.MsgStatusDao;
import com.talvotra.model.GroupUser;
import com.talvotra.model.Message;
import com.talvotra.model.MsgStatus;

import java.util.List;

/**
 * Manages all the Message status related details.
 * Update the database records related to Message status.
 *
 */

public class MessageStatusDatabaseManager {

    private static final String MESSAGE_ID = "MessageId: ";
    private static final String TAG = MessageStatusDatabaseManager.class.getSimpleName();

    /**
     * Get the broadcast message delivered receipts count.
     *
     * @param broadcastMsgId Broadcast message id
     * @return long message delivered receipts count
     */
    private long getBroadcastMessageDeliveredReceiptsCount(final String broadcastMsgId) {
        // A broadcast recipient counts as delivered once its row has a received time, whatever its
        // seen time.
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class)
                .where(MsgStatusDao.Properties.BroadcastMsgId.eq(broadcastMsgId), MsgStatusDao.Properties.ReceivedTime.isNotNull()).count();
    }

    /**
     * Get the broadcast message seen receipts count.
     *
     * @param broadcastMsgId Broadcast message id
     * @return long message seen receipts count
     */
    private long getBroadcastMessageSeenReceiptsCount(final String broadcastMsgId) {
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class)
                .where(MsgStatusDao.Properties.BroadcastMsgId.eq(broadcastMsgId), MsgStatusDao.Properties.SeenTime.isNotNull()).count();
    }

    /**
     * Return the delivered count of a Group message.
     *
     * @param mid messageId
     * @return the delivered count.
     */
    private long getGroupMessageDeliveredReceiptsCount(final String mid) {
        // Counts the rows for this message id that hold a received time; a row that has only a
        // seen time is not counted here.
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.Mid.eq(mid),
                MsgStatusDao.Properties.ReceivedTime.isNotNull()).count();
    }

    /**
     * Return the seen count of a Group message.
     *
     * @param mid messageId
     * @return the seen count.
     */
    private long getGroupMessageSeenReceiptsCount(final String mid) {
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.Mid.eq(mid),
                MsgStatusDao.Properties.SeenTime.isNotNull()).count();
    }

    /**
     * Get the message status record for the given message id and contact id.
     *
     * @param messageId  The message id
     * @param jid   The contact id
     * @param message The message instance
     * @return Message status list
     */
    private List<MsgStatus> getMessageStatusList(String messageId, String jid, Message message) {
        List<MsgStatus> messageStatusList = FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.Mid.eq(messageId)
                , MsgStatusDao.Properties.Jid.eq(jid)).list();
        // A group message with no row for this participant gets one created on demand, but only
        // while the group roster is flagged as needing a participant sync; otherwise the empty
        // list is returned and the caller takes its no-receipt path.
        if (message.getChatType().equals("groupchat") && !FlyUtils.isListExist(messageStatusList) && getsParticipantsMessageSyncNeeded(message)) {
            FlyDatabaseManager.MESSAGE_STATUS.insertMessageStatus(messageId, jid, "groupchat");
            // Re-queried rather than building the list by hand, so the caller gets the row exactly
            // as stored.
            messageStatusList = FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.Mid.eq(messageId)
                    , MsgStatusDao.Properties.Jid.eq(jid)).list();
        }

        return messageStatusList;
    }

    /**
     * To get the status of the Group Participants.
     *
     * @param message The message instance.
     * @return the True or False.
     */
    private boolean getsParticipantsMessageSyncNeeded(Message message) {
        // Throws if the group has no roster entry, since the result of getRoster is dereferenced
        // without a check.
        return FlyDatabaseManager.ROSTER.getRoster(message.getChatUser()).isParticipantsSyncNeeded();
    }

    /**
     * Update the broadcast message details.
     *
     * @param message        Message instance
     * @param broadcastMsgId The broadcast message id
     */
    private void updateBroadcastMessage(Message message, String broadcastMsgId) {
        String status;

        // Each recipient of a broadcast has one row with this broadcast id, so the row count is
        // the recipient count; the casts to int assume fewer than 2^31 rows.
        int broadcastParticipantsCount = (int) getBroadcastParticipantsCount(broadcastMsgId);
        int broadcastMessageSeenReceiptsCount = (int) getBroadcastMessageSeenReceiptsCount(broadcastMsgId);
        int broadcastMessageDeliveredReceiptsCount = (int) getBroadcastMessageDeliveredReceiptsCount(broadcastMsgId);

        // Seen is tested before delivered because a fully seen broadcast also has every row
        // delivered. Example: 3 recipients, 3 received and 2 seen gives "D"; 3 seen gives "S";
        // anything less gives "A".
        if (broadcastParticipantsCount == broadcastMessageSeenReceiptsCount) {
            status = "S";
        } else if (broadcastParticipantsCount == broadcastMessageDeliveredReceiptsCount) {
            status = "D";
        } else {
            status = "A";
        }

        // Status is always set by the branches above, so this check always passes here.
        if (!TextUtils.isEmpty(status)) {
            updateBroadcastStatus(broadcastMsgId, status);
        }
    }

    /**
     * Update the broadcast details of the message receipient when delivered/seen ack arrived from server.
     *
     * @param message       Message instance
     * @param msgStatus     Message Status
     * @param messageStatus Message status
     * @param ackTime       Ack time
     */
    private void updateBroadcastMessageStatus(Message message, MsgStatus msgStatus, String messageStatus, String ackTime) {
        LogMessage.d(TAG, "updateBroadcastMessageStatus#" + MESSAGE_ID + message.getMid());
        String currentDeliveryStatus = FlyUtils.returnEmptyStringIfNull(message.getStatus());

        // A repeated ack for the status the message already has is ignored, so no timestamp is
        // overwritten.
        if (!currentDeliveryStatus.equals(messageStatus)) {
            switch (messageStatus) {
                case "A":
                    msgStatus.setAckTime(ackTime);
                    FlyDatabase.getDaoSession().getMsgStatusDao().insertOrReplace(msgStatus);
                    // The aggregate and the copy's status take an "A" ack only while the message is
                    // not yet "D" or "S", so a late ack cannot lower them.
                    if (!(currentDeliveryStatus.equals("D") || currentDeliveryStatus.equals("S"))) {
                        updateBroadcastMessage(message, msgStatus.getBroadcastMsgId());
                        // Runs after the aggregate update and writes the incoming status onto the same
                        // message object, so the per-recipient status is what ends up stored.
                        updateMessageStatus(message, messageStatus);
                    }
                    break;
                case "D":
                    msgStatus.setReceivedTime(ackTime);
                    FlyDatabase.getDaoSession().getMsgStatusDao().insertOrReplace(msgStatus);
                    if (!currentDeliveryStatus.equals("S")) {
                        updateBroadcastMessage(message, msgStatus.getBroadcastMsgId());
                        updateMessageStatus(message, messageStatus);
                    }
                    break;
                case "S":
                    msgStatus.setSeenTime(ackTime);
                    FlyDatabase.getDaoSession().getMsgStatusDao().insertOrReplace(msgStatus);
                    updateMessageStatus(message, messageStatus);
                    // For "S" the aggregate is recomputed last, so the broadcast-wide status
                    // written by updateBroadcastStatus wins over the per-recipient one.
                    updateBroadcastMessage(message, msgStatus.getBroadcastMsgId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Method to update the status of the Broadcast message.
     *
     * @param mid    To get the messageId.
     * @param status Message status
     */
    private void updateBroadcastStatus(String mid, String status) {
        // The id passed here is the broadcast message id, so this updates the broadcast's own
        // message row; only the first match is used and nothing happens when none exists.
        List<Message> messages = FlyDatabase.getDaoSession().queryBuilder(Message.class).where(MessageDao.Properties.Mid.eq(mid)).list();
        if (!messages.isEmpty()) {
            Message message = messages.get(0);
            message.setStatus(status);
            FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
        }
    }

    /**
     * Method to update the db when delivered/seen ack arrives from the server.
     *
     * @param message       Message instance
     * @param msgStatus     MsgStatus instance
     * @param messageStatus Message status.
     * @param ackTime       Ack Time
     */
    private void updateGroupMessageStatus(Message message, MsgStatus msgStatus, String messageStatus, String ackTime) {
        LogMessage.d(TAG, "updateGroupMessageStatus#" + MESSAGE_ID + message.getMid());
        String currentDeliveryStatus = FlyUtils.returnEmptyStringIfNull(message.getStatus());

        // Group messages react only to "D" and "S"; any other status falls through the switch with
        // no write.
        if (!currentDeliveryStatus.equals(messageStatus)) {
            switch (messageStatus) {
                case "D":
                    msgStatus.setReceivedTime(ackTime);
                    FlyDatabase.getDaoSession().getMsgStatusDao().insertOrReplace(msgStatus);
                    if (!currentDeliveryStatus.equals("S")) {
                        // The message status changes only when every participant other than the
                        // logged-in user has delivered or seen; updateGroupMessage leaves it
                        // unchanged otherwise.
                        updateGroupMessage(message);
                    }
                    break;
                case "S":
                    msgStatus.setSeenTime(ackTime);
                    FlyDatabase.getDaoSession().getMsgStatusDao().insertOrReplace(msgStatus);
                    updateGroupMessage(message);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Method to update when Single Chat Msg Ack arrives .
     *
     * @param message       the Message instance.
     * @param msgStatus     the MsgStatus instance.
     * @param messageStatus the Message status to be change.
     * @param ackTime       the Time at which Ack arrives.
     */
    private void updateIndividualMessageStatus(Message message, MsgStatus msgStatus, String messageStatus, String ackTime) {
        LogMessage.d(TAG, "updateIndividualMessageStatus#" + MESSAGE_ID + message.getMid());
        String currentDeliveryStatus = FlyUtils.returnEmptyStringIfNull(message.getStatus());

        if (!currentDeliveryStatus.equals(messageStatus)) {
            switch (messageStatus) {
                case "A":
                    msgStatus.setAckTime(ackTime);
                    FlyDatabase.getDaoSession().getMsgStatusDao().insertOrReplace(msgStatus);
                    // The ack status is written only if the message has not already reached "D" or
                    // "S", so the status never steps backward.
                    if (!(currentDeliveryStatus.equals("D") || currentDeliveryStatus.equals("S"))) {
                        updateMessageStatus(message, messageStatus);
                    }
                    break;
                case "D":
                    msgStatus.setReceivedTime(ackTime);
                    FlyDatabase.getDaoSession().getMsgStatusDao().insertOrReplace(msgStatus);
                    // A delivery that arrives after a seen receipt records its time but keeps the
                    // status at "S".
                    if (!currentDeliveryStatus.equals("S"))
                        updateMessageStatus(message, messageStatus);
                    break;
                case "S":
                    msgStatus.setSeenTime(ackTime);
                    FlyDatabase.getDaoSession().getMsgStatusDao().insertOrReplace(msgStatus);
                    updateMessageStatus(message, messageStatus);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Delete all the message status records.
     */
    public void deleteAll() {
        FlyDatabase.getDaoSession().getMsgStatusDao().deleteAll();
    }

    /**
     * Get the delivered message receipt list of broadcast message.
     *
     * @param broadcastMsgId Broadcast message id
     * @return The broadcast message status list
     */
    public List<MsgStatus> getBroadcastDeliveredMsgStatuses(String broadcastMsgId) {
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class)
                .where(MsgStatusDao.Properties.BroadcastMsgId.eq(broadcastMsgId), MsgStatusDao.Properties.ReceivedTime.isNotNull()).list();
    }

    /**
     * Get the broadcast message id.
     *
     * @param mid Message id
     * @return Broadcast message id
     */
    public String getBroadcastMessageID(String mid) {
        // unique() yields null when there is no row and throws when several rows share this id, so
        // callers must pass an id with exactly one status row.
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.Mid.eq(mid)).unique().getBroadcastMsgId();
    }

    /**
     * Get message status list for broadcast message.
     *
     * @param broadcastId Broadcast id
     * @return The message status list
     */
    public List<MsgStatus> getBroadcastMsgStatuses(String broadcastId) {
        return FlyDatabase.getDaoSession().getMsgStatusDao().queryBuilder().where(MsgStatusDao.Properties.BroadcastMsgId.eq(broadcastId)).list();
    }

    /**
     * Get the broadcast participants count.
     *
     * @param broadcastID Broadcast message id
     * @return Participants count
     */
    public long getBroadcastParticipantsCount(String broadcastID) {
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.BroadcastMsgId.eq(broadcastID)).count();
    }

    /**
     * Get broadcast seen message receipt list.
     *
     * @param broadcastMsgId Broadcast message id
     * @return The message status list
     */
    public List<MsgStatus> getBroadcastSeenMsgStatuses(String broadcastMsgId) {
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class)
                .where(MsgStatusDao.Properties.BroadcastMsgId.eq(broadcastMsgId), MsgStatusDao.Properties.SeenTime.isNotNull()).list();
    }

    /**
     * Method to return all the delivered message status list.
     *
     * @param msgID to get the messageID.
     * @return the Delivered Message Status list .
     */
    public List<MsgStatus> getDeliveredMsgStatuses(String msgID) {
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.Mid.eq(msgID)
                , MsgStatusDao.Properties.ReceivedTime.isNotNull()).list();
    }

    /**
     * Return the participant count excluding the login user.
     *
     * @param jid jid
     * @return the Participant count.
     */

    public long getGroupParticipantsCountExcludingLoginUser(String jid) {
        // Subtracts one for the logged-in user, assuming that user is a stored member; an empty
        // group gives -1, which no receipt count can equal.
        return (FlyDatabase.getDaoSession().queryBuilder(GroupUser.class).where(GroupUserDao.Properties.Jid.eq(jid))
                .count() - 1);
    }

    /**
     * Get Message Sent Group user based on message id
     *
     * @param messageId messageId
     * @return Message Status
     */
    public MsgStatus getMessageStatus(String messageId) {
        List<MsgStatus> msgStatuses = FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.Mid.eq(messageId)).
                list();
        if (msgStatuses == null || msgStatuses.isEmpty()) {
            return null;
        }
        return msgStatuses.get(0);
    }

    /**
     * Get the message status count by message id.
     *
     * @param messageId Message id
     * @return The message status list count
     */
    public long getMsgStatusesCount(String messageId) {
        return FlyDatabase.getDaoSession().getMsgStatusDao().queryBuilder().where(MsgStatusDao.Properties.Mid.eq(messageId)).count();
    }

    /**
     * Get the seen message status list of single/group message by message id.
     *
     * @param mid Message id
     * @return The seen message status list
     */
    public List<MsgStatus> getSeenMsgStatuses(String mid) {
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.Mid.eq(mid),
                MsgStatusDao.Properties.SeenTime.isNotNull()).list();
    }

    /**
     * Insert message status table after sending a message.
     *
     * @param mid      Message id
     * @param jid      contact id to which message was sent
     * @param chatType The chat type
     */
    public void insertMessageStatus(String mid, String jid, String chatType) {
        insertMessageStatus(mid, jid, chatType, null);
    }

    /**
     * Checks whether any message status record exists for the broadcast message.
     *
     * @param broadcastMessageId The broadcast message id
     * @return True if one or more records exist, False otherwise
     */
    public boolean isBroadcastMessageAvailable(String broadcastMessageId) {
        // A null id returns false without running the query.
        return broadcastMessageId != null && !FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.BroadcastMsgId.eq(broadcastMessageId)).list().isEmpty();
    }

    /**
     * Method to update the group message status.
     *
     * @param message Message instance
     */
    public void updateGroupMessage(Message message) {
        // The status stays empty, and nothing is written, until every other participant has at
        // least delivered.
        String status = "";

        int groupParticipantsCount = (int) getGroupParticipantsCountExcludingLoginUser(message.getChatUser());
        int groupMessageSeenReceiptsCount = (int) getGroupMessageSeenReceiptsCount(message.getMid());
        int groupMessageDeliveredReceiptsCount = (int) getGroupMessageDeliveredReceiptsCount(message.getMid());

        // Example: 4 members give 3 others; 3 received and 1 seen gives "D", and 3 seen gives "S".
        if (groupParticipantsCount == groupMessageSeenReceiptsCount)
            status = "S";
        else if (groupParticipantsCount == groupMessageDeliveredReceiptsCount)
            status = "D";

        if (!TextUtils.isEmpty(status)) {
            updateMessageStatus(message, status);
        }
    }

    /**
     * Method to update delivery acknowledged status of messages.
     *
     * @param mid       mid to get the messageId.
     * @param messageStatus the Message status.
     * @param serverTimeStamp the timestamp.
     */
    public synchronized void updateGroupMsgAckStatus(String mid, String messageStatus, String serverTimeStamp) {
        List<MsgStatus> msgStatusesList = FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.Mid.eq(mid)).list();

        // Every recipient row of the message gets the same ack time in a single transaction; the
        // message status is updated even when no rows exist.
        if (FlyUtils.isListExist(msgStatusesList)) {
            for (int index = 0; index < msgStatusesList.size(); index++) {
                msgStatusesList.get(index).setAckTime(serverTimeStamp);
            }
            FlyDatabase.getDaoSession().getMsgStatusDao().updateInTx(msgStatusesList);
        }
        FlyDatabaseManager.MESSAGE.updateMessageStatus(mid, messageStatus);
    }

    /**
     * Method to update acknowledged status of Single Chat Msg.
     *
     * @param mid       messageId
     * @param messageStatus Message status
     * @param timestamp Ack arrived time.
     */
    public synchronized void updateIndividualMsgAckStatus(String mid, String messageStatus, String timestamp) {
        List<MsgStatus> msgStatusList = FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).
                where(MsgStatusDao.Properties.Mid.eq(mid)).list();
        if (FlyUtils.isListExist(msgStatusList)) {

            for (int index = 0; index < msgStatusList.size(); index++) {
                msgStatusList.get(index).setAckTime(timestamp);
            }
            FlyDatabase.getDaoSession().getMsgStatusDao().updateInTx(msgStatusList);
        }
        FlyDatabaseManager.MESSAGE.updateMessageStatus(mid, messageStatus);
    }

    /**
     * Method to update the message status when a delivered, seen or acknowledged status is received.
     *
     * @param jid   the String senderID.
     * @param messageId     to get the messageID.
     * @param messageStatus the Status of the message.
     * @param serverTime    the Time at which Message received.
     */
    public synchronized void updateMessageStatus(String jid, String messageId, String messageStatus, String serverTime) {
        Message message = FlyDatabaseManager.MESSAGE.getMessage(messageId);
        if (message != null) {
            List<MsgStatus> messageStatusList = getMessageStatusList(messageId, jid, message);
            if (FlyUtils.isListExist(messageStatusList)) {
                switch (message.getChatType()) {
                    case "chat":
                        // A one-to-one message whose status row carries a broadcast id is a copy
                        // of a broadcast, so it also drives the broadcast's combined status.
                        if (!TextUtils.isEmpty(messageStatusList.get(0).getBroadcastMsgId())) {
                            updateBroadcastMessageStatus(message, messageStatusList.get(0), messageStatus, serverTime);
                        } else {
                            updateIndividualMessageStatus(message, messageStatusList.get(0), messageStatus, serverTime);
                        }
                        break;
                    case "groupchat":
                        updateGroupMessageStatus(message, messageStatusList.get(0), messageStatus, serverTime);
                        break;
                    default:
                        break;
                }
            } else {
                // With no status row to update, an outgoing non-chat message is recomputed from
                // its receipt counts, while any other message takes the incoming status directly.
                if (message.getIsSender() && !message.getChatType().equals("chat")) {
                    updateGroupMessage(message);
                } else {
                    updateMessageStatus(message, messageStatus);
                }
            }
        }
    }

    /**
     * Insert the message status record for the given message id and message type.
     *
     * @param mid           Message id
     * @param jid           Contact id
     * @param messageType   Message type
     * @param broadcastMsgId The broadcast id when message type is broadcast message
     */
    public void insertMessageStatus(String mid, String jid, String messageType, String broadcastMsgId) {
        MsgStatus msgStatus = new MsgStatus();
        msgStatus.setMid(mid);
        msgStatus.setJid(jid);
        msgStatus.setChatType(messageType);
        msgStatus.setBroadcastMsgId(broadcastMsgId);
        // A plain insert, so a second call for the same row key may fail instead of replacing.
        FlyDatabase.getDaoSession().insert(msgStatus);
    }

    /**
     * Method to update the message status.
     *
     * @param message the Message to get the particular messageID.
     * @param status  Message status
     */
    private void updateMessageStatus(Message message, String status) {
        message.setStatus(status);
        // insertOrReplace writes back the whole entity, so any other field changed on this object
        // is stored as well.
        FlyDatabase.getDaoSession().getMessageDao().insertOrReplace(message);
    }

    /**
     * Get the message status list for the given message id.
     *
     * @param messageId Message id
     * @return The message status list
     */
    public List<MsgStatus> getMessageStatusList(String messageId) {
        return FlyDatabase.getDaoSession().queryBuilder(MsgStatus.class).where(MsgStatusDao.Properties.Mid.eq(messageId)).list();
    }
}

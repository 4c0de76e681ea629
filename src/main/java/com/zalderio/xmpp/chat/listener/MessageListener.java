package com.zalderio.xmpp.chat.listener;

import org.jivesoftware.smack.packet.Message;

/**
 * This will handle the all MessageListener callback of Archive , AddGroupOwner , PrivacyContacts ,
 * Favourite , Recall
 */

public interface MessageListener {

    /**
     * Called to handle the response when we got message from Xmpp Server.
     *
     * @param message packet of type {@link org.jivesoftware.smack.packet.Message}
     */
    void onMessageReceived(Message message);

    /**
     * To handle the callback when we got ACK message of sent message.
     *
     * @param id id of the Message which is send to Xmpp Server.
     * @param timestamp timestamp of the Message.
     * @param status Status is UnSent/Sent/Delivery/Failed/Blocked
     * @param messageId Message id of the Acknowledge message.
     * @param jid is jid of the user.
     */
    void onMsgAcknowledgementReceived(String id, String timestamp, String status, String messageId, String jid);

    /**
     * To handle the callback when we got Delivered message status of sent message.
     *
     * @param id User JID
     * @param deliveryStatus Status is UnSent/Sent/Delivery/Failed/Blocked
     * @param type is of chatType
     * @param messageId Message id of the Delivered message.
     */
    void onMsgDeliveryReceived(String id, String deliveryStatus, String type, String messageId);

    /**
     * To handle the callback when we got Seen message status of sent message.
     *
     * @param id User JID
     * @param seenStatus Status is UnSent/Sent/Delivery/Failed/Blocked
     * @param type is of chatType
     * @param messageId Message id of the Seen message.
     */
    void onMsgSeenReceived(String id, String seenStatus, String type, String messageId);

    /**
     * To handle the callback when we got Recall message from Xmpp Server.
     *
     * @param message user msgID is message Id of the recall message.
     * @param jid is jid of the user.
     */
    void onMsgRecall(String message, String jid);

    /**
     * To handle a group message received from another member of the group.
     *
     * @param messageId id of the group message
     * @param sentFrom jid of the member who sent it
     * @param message the received message packet
     */
    void onGroupMessageReceived(String messageId, String sentFrom, Message message);

    /**
     * To handle the callback when group message is carbon in Xmpp Server.
     *
     * @param userJID jid of the user.
     * @param groupId created Group id
     * @param message the received message packet
     */
    void onCarbonGroupMessageReceived(String userJID, String groupId, Message message);

    /**
     * To handle the callback when delete all conversation.
     */
    void onDeleteAllConversation();

    /**
     * To handle the callback when we got Log Out from Web.
     *
     * @param userJid the jid of the user to load the credentials of
     * @param domainName represents the domain name of the server
     */
    void onLogOutCalled(String userJid, String domainName);

    /**
     * To handle the callback when user has Blocked/Unblocked the user from the opponent.
     *
     * @param userJid jid of the user.
     * @param type Block/Unblock/Get
     */
    void onUserBlockedOrUnblocked(String userJid, String type);

    /**
     * To handle the callback when we receive the list of Favourite Messages from Xmpp Server.
     */
    void onFavouriteMessageListReceived(boolean type, String message);

    /**
     * To handle the callback when we got ACK for Set/Delete Favourite message from Xmpp Server.
     *
     * @param type Set/Update/Delete
     * @param id List of MessageId
     * @param messageId Message Id
     */
    void onSetOrUpdateFavouriteMessage(String type, String id, String messageId);

    /**
     * To handle the callback when a recent chat is deleted.
     *
     * @param recentChatId Jid received from Server
     */
    void onRecentChatDeleted(String recentChatId);

    /**
     * To handle the callback when we got Delivered message status from Web.
     */
    void onMsgDeliveryOnWeb(String deliveryStatus, String jid, String messageId);

    /**
     * To handle the callback when we got Seen message status from Web.
     */
    void onMsgSeenOnWeb(String seenStatus, String jid, String messageId);

    /**
     * To handle the callback when the unseen messages of a chat are cleared.
     *
     * @param message recent_chat jid
     */
    void onClearUnseenMessage(String message);

    /**
     * Callback for admin Blocked & UnBlocked status.
     */
    void onAdminBlockedStatus(String type, String message, String adminBlockType);

    /**
     * To handle the callback when messages are deleted.
     */
    void onMessagesDeleted(String jid, String messageId);

    /**
     * Callback when a chat is archived or unarchived; the type carries the archive state reported
     * by the server.
     */
    void onArchiveOrUnArchiveChat(String chatType, String type, String messageId);

    /**
     * Callback with the archived-chat setting for the account, as reported by the server.
     */
    void onArchivedSettings(String archiveStatus, String messageId);

    /**
     * Callback for a carbon copy of a one-to-one message; isSent tells whether this account sent
     * it from another device.
     */
    void onCarbonMessageReceived(Message message, boolean isSent, String type, String jid);

    /**
     * Callback when every conversation's messages have been cleared.
     */
    void onAllMessagesCleared();

    /**
     * Callback when the messages of the single chat named by chatJid have been cleared.
     */
    void onMessagesCleared(String chatJid, String type);

    /**
     * To handle callback when a user is registered.
     *
     * @param toUser userJid from client.
     */
    void onNotifyUserRegister(String toUser);
}

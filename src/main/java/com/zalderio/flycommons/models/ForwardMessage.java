/*
 * Carries one forwarded message: the source message and file ids, the new message id and file URL,
 * the recipient, the chat type and the time. It can be built three ways. One builds it from
 * separate values. One copies an existing instance with a new file URL. One takes a message id
 * alone.
 */
package com.zalderio.flycommons.models;

public class ForwardMessage {

    /**
     * the file id
     */
    private String fileId;

    /**
     * the message id
     */
    private String messageId;

    /**
     * the updated message id
     */
    private String updatedMessageId;

    /**
     * the file url updated.
     */
    private String updatedFileUrl;

    /**
     * the toUser
     */
    private String toUser;

    /**
     * the chatType
     */
    private String chatType;
    /**
     * The message time.
     */
    private String messageTime;

    public String getChatType() {
        return chatType;
    }

    public String getFileId() {
        return fileId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getToUser() {
        return toUser;
    }

    public String getUpdatedFileUrl() {
        return updatedFileUrl;
    }

    public String getUpdatedMessageId() {
        return updatedMessageId;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    /**
     * Replaces only the URL; the constructor taking an instance and a URL does the same on a copy.
     */
    public void setUpdatedFileUrl(String updatedFileUrl) {
        this.updatedFileUrl = updatedFileUrl;
    }

    public void setUpdatedMessageId(String updatedMessageId) {
        this.updatedMessageId = updatedMessageId;
    }

    /**
     * Copies every field from forwardMessage except updatedFileUrl, which takes the argument;
     * forwardMessage must not be null.
     */
    public ForwardMessage(ForwardMessage forwardMessage, String updatedFileUrl) {
        this.fileId = forwardMessage.fileId;
        this.messageId = forwardMessage.messageId;
        this.updatedMessageId = forwardMessage.updatedMessageId;
        this.toUser = forwardMessage.toUser;
        this.chatType = forwardMessage.chatType;
        this.messageTime = forwardMessage.messageTime;
        this.updatedFileUrl = updatedFileUrl;
    }

    /**
     * Parameter order differs from field order: updatedMessageId comes first and messageTime
     * fourth, and updatedFileUrl stays null until set.
     */
    public ForwardMessage(String updatedMessageId, String messageId, String fileId, String messageTime, String toUser, String chatType) {
        this.updatedMessageId = updatedMessageId;
        this.messageId = messageId;
        this.fileId = fileId;
        this.toUser = toUser;
        this.chatType = chatType;
        this.messageTime = messageTime;
    }

    /**
     * messageTime is not assigned here, so it is null like the other fields.
     */
    public ForwardMessage(String messageId) {
        this.fileId = null;
        this.messageId = messageId;
        this.updatedMessageId = null;
        this.updatedFileUrl = null;
        this.toUser = null;
        this.chatType = null;
    }
}

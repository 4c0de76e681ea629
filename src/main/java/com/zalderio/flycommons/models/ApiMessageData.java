/*
 * Holds one message record mapped by Gson from the JSON names in its annotations, with a plain
 * getter and setter for each field. carbon, offline and status have no SerializedName, so Gson
 * matches them by field name. broadcastMsgId is read from the key broadcastmsgId, whose case
 * differs from the field.
 */
package com.zalderio.flycommons.models;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Api message rest response data type setter and getter class.
 * 
 */
public class ApiMessageData {

    /**
     * The broadcast id.
     */
    @SerializedName("broadcastId")
    private String broadcastId;

    /**
     * The broadcast message id.
     */
    @SerializedName("broadcastmsgId")
    private String broadcastMsgId;

    /**
     * The carbon flag.
     */
    private boolean carbon;

    /**
     * The chat type.
     */
    @SerializedName("chatType")
    private String chatType;

    /**
     * The message content.
     */
    @SerializedName("messageContent")
    private String messageContent;

    /**
     * The Message from.
     */
    @SerializedName("messageFrom")
    private String messageFrom;

    /**
     * The message id.
     */
    @SerializedName("messageId")
    private String messageId;

    /**
     * The message time.
     */
    @SerializedName("messageTime")
    private String messageTime;

    /**
     * The message to.
     */
    @SerializedName("messageTo")
    private String messageTo;

    /**
     * whether offline message or not.
     */
    private boolean offline;

    /**
     * The sent from value.
     */
    @SerializedName("sentFrom")
    private String sentFrom;

    /**
     * The status.
     */
    private String status;

    /**
     * The username.
     */
    @SerializedName("username")
    private String username;

    /**
     * Null when the JSON has no broadcastId key.
     */
    public String getBroadcastId() {
        return broadcastId;
    }

    public String getBroadcastMsgId() {
        return broadcastMsgId;
    }

    /**
     * Returns the same field as isCarbon, so either accessor gives the carbon flag.
     */
    public boolean getCarbon() {
        return carbon;
    }

    public String getChatType() {
        return chatType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageFrom() {
        return messageFrom;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * The time stays the text the JSON gave; no parsing or time zone handling happens here.
     */
    public String getMessageTime() {
        return messageTime;
    }

    public String getMessageTo() {
        return messageTo;
    }

    public String getSentFrom() {
        return sentFrom;
    }

    /**
     * status is matched by field name, so renaming the field changes the JSON key it reads.
     */
    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public boolean isCarbon() {
        return carbon;
    }

    /**
     * offline is a primitive, so it reads false when the JSON has no offline key.
     */
    public boolean isOffline() {
        return offline;
    }

    public void setBroadcastId(final String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public void setBroadcastMsgId(final String broadcastMsgId) {
        this.broadcastMsgId = broadcastMsgId;
    }

    public void setCarbon(final boolean carbon) {
        this.carbon = carbon;
    }

    public void setChatType(final String chatType) {
        this.chatType = chatType;
    }

    public void setMessageContent(final String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageFrom(final String messageFrom) {
        this.messageFrom = messageFrom;
    }

    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }

    public void setMessageTime(final String messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageTo(final String messageTo) {
        this.messageTo = messageTo;
    }

    public void setOffline(final boolean offline) {
        this.offline = offline;
    }

    public void setSentFrom(final String sentFrom) {
        this.sentFrom = sentFrom;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setUsername(final String username) {
        this.username = username;
    }
}

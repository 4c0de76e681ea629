package com.zalderio.flycommons.models;

import app.annotations2.b_2;

/**
 *
 * Api message rest response data type setter and getter class.
 * 
 */
public class ApiMessageData {

    /**
     * The broadcast id.
     */
    @b_2("broadcastId")
    private String broadcastId;

    /**
     * The broadcast message id.
     */
    @b_2("broadcastmsgId")
    private String broadcastMsgId;

    /**
     * The carbon flag.
     */
    private boolean carbon;

    /**
     * The chat type.
     */
    @b_2("chatType")
    private String chatType;

    /**
     * The message content.
     */
    @b_2("messageContent")
    private String messageContent;

    /**
     * The Message from.
     */
    @b_2("messageFrom")
    private String messageFrom;

    /**
     * The message id.
     */
    @b_2("messageId")
    private String messageId;

    /**
     * The message time.
     */
    @b_2("messageTime")
    private String messageTime;

    /**
     * The message to.
     */
    @b_2("messageTo")
    private String messageTo;

    /**
     * whether offline message or not.
     */
    private boolean offline;

    /**
     * The sent from value.
     */
    @b_2("sentFrom")
    private String sentFrom;

    /**
     * The status.
     */
    private String status;

    /**
     * The username.
     */
    @b_2("username")
    private String username;

    public String getBroadcastId() {
        return broadcastId;
    }

    public String getBroadcastMsgId() {
        return broadcastMsgId;
    }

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

    public String getMessageTime() {
        return messageTime;
    }

    public String getMessageTo() {
        return messageTo;
    }

    public String getSentFrom() {
        return sentFrom;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public boolean isCarbon() {
        return carbon;
    }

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

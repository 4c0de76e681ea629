package com.talvotra.model;

/**
 * The type Temp messsage.
 */
public class TempMessage {

    /**
     * Plain holder with no DAO or session methods. All numeric flags are nullable boxed types.
     */
    private Long id;
    private String from;
    private String to;
    private String msgBody;
    private String mid;
    private String msgType;
    private String chatType;
    /**
     * Stays null unless it is set through the full constructor or the setter. Callers that unbox
     * it must handle null.
     */
    private Integer mediaStatus;
    /**
     * Nullable Integer flag. Unboxing a null value throws NullPointerException.
     */
    private Integer isSeenSent;
    /**
     * Nullable Integer flag, with the same null rule as isSeenSent.
     */
    private Integer isSender;
    private String msgTime;

    /**
     * Instantiates a new Temp messsage.
     */
    @SuppressWarnings("unused")
    public TempMessage() {
    }

    /**
     * Instantiates a new Temp messsage.
     *
     * @param id the id
     */
    public TempMessage(Long id) {
        this.id = id;
    }

    /**
     * Instantiates a new Temp messsage.
     *
     * @param id          the id
     * @param from        the from
     * @param to          the to
     * @param msgBody     the msg body
     * @param mid         the mid
     * @param msgType     the msg type
     * @param chatType    the chat type
     * @param mediaStatus the media status
     * @param isSeenSent  the is seen sent
     * @param isSender    the is sender
     * @param msgTime     the msg time
     */
    public TempMessage(Long id, String from, String to, String msgBody, String mid, String msgType, String chatType, Integer mediaStatus, Integer isSeenSent, Integer isSender, String msgTime) {
        // Every argument is stored as given. No value is checked or defaulted, so nulls pass
        // straight through.
        this.id = id;
        this.from = from;
        this.to = to;
        this.msgBody = msgBody;
        this.mid = mid;
        this.msgType = msgType;
        this.chatType = chatType;
        this.mediaStatus = mediaStatus;
        this.isSeenSent = isSeenSent;
        this.isSender = isSender;
        this.msgTime = msgTime;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Gets from.
     *
     * @return the from
     */
    public String getFrom() {
        return from;
    }

    /**
     * Sets from.
     *
     * @param from the from
     */
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Gets to.
     *
     * @return the to
     */
    public String getTo() {
        return to;
    }

    /**
     * Sets to.
     *
     * @param to the to
     */
    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Gets msg body.
     *
     * @return the msg body
     */
    public String getMsgBody() {
        return msgBody;
    }

    /**
     * Sets msg body.
     *
     * @param msgBody the msg body
     */
    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    /**
     * Gets mid.
     *
     * @return the mid
     */
    public String getMid() {
        return mid;
    }

    /**
     * Sets mid.
     *
     * @param mid the mid
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Gets msg type.
     *
     * @return the msg type
     */
    public String getMsgType() {
        return msgType;
    }

    /**
     * Sets msg type.
     *
     * @param msgType the msg type
     */
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Gets chat type.
     *
     * @return the chat type
     */
    public String getChatType() {
        return chatType;
    }

    /**
     * Sets chat type.
     *
     * @param chatType the chat type
     */
    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    /**
     * Gets media status.
     *
     * @return the media status
     */
    public Integer getMediaStatus() {
        return mediaStatus;
    }

    /**
     * Sets media status.
     *
     * @param mediaStatus the media status
     */
    public void setMediaStatus(Integer mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

    /**
     * Gets is seen sent.
     *
     * @return the is seen sent
     */
    public Integer getIsSeenSent() {
        return isSeenSent;
    }

    /**
     * Sets is seen sent.
     *
     * @param isSeenSent the is seen sent
     */
    public void setIsSeenSent(Integer isSeenSent) {
        this.isSeenSent = isSeenSent;
    }

    /**
     * Gets is sender.
     *
     * @return the is sender
     */
    public Integer getIsSender() {
        return isSender;
    }

    /**
     * Sets is sender.
     *
     * @param isSender the is sender
     */
    public void setIsSender(Integer isSender) {
        this.isSender = isSender;
    }

    /**
     * Gets msg time.
     *
     * @return the msg time
     */
    public String getMsgTime() {
        return msgTime;
    }

    /**
     * Sets msg time.
     *
     * @param msgTime the msg time
     */
    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

}

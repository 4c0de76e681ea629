package com.talvotra.model;

import com.talvotra.DaoSession;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvotra.dao.MessageDao;
import com.talvotra.dao.MessageDetailDao;
import com.talvotra.dao.MsgAttributesDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Parcelable message entity also used as a greenDAO entity; parcel round trips carry only the
 * scalar fields, never the DAO session or cached relations.
 */
public class Message implements Parcelable {


    /**
     * Rebuilds a Message through the Parcel constructor, so the read order there must match
     * writeToParcel.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
    /**
     * Not written to the parcel, so it is lost when a Message crosses a Parcel.
     */
    private Object messageInfo;
    /**
     * msg sender for group chat.
     */
    private String groupChatSender;
    /**
     * chat user jid
     */
    private String chatUser;
    /**
     * msg body
     */
    private String msgBodyString;
    /**
     * mid
     */
    private String mid;
    /**
     * msg type
     */
    private String msgType;
    /**
     * chat type
     */
    private String chatType;
    /**
     * if it is sender message
     */
    private boolean isSender;
    /**
     * msg date and time
     */
    private String msgTime;
    /**
     * msg status
     */
    private String status;
    /**
     * broadcast msg Id
     */
    private String broadcastMid;
    /**
     * is msg carbon
     */
    private boolean isCarbon;
    /**
     * is msg Favourite.
     */
    private boolean isFavourite;
    /**
     * msg obj which is reply to the current msg
     */
    private String replyTo;
    /**
     * flag to identify if the msg is deleted for everyone or not
     */
    private boolean isDeleted;
    /**
     * flag to identify if the msg is recall for me or not
     */
    private boolean isRecall;
    /**
     * flag to identify if the msg is translate or not
     */
    private boolean isTranslated;
    /**
     * storing translated string
     */
    private String translatedString;
    /**
     * MSG attributes for new fields
     */
    private List<MessageAttributes> msgAttributesList;
    /**
     * MSG status for multiple users
     */
    private List<MsgStatus> msgStatusList;
    /**
     * status message
     */
    private MessageDetail msgBody;
    /**
     * tells whether the media file need no be processed or not
     */
    private boolean skipMediaCheck;
    /**
     * Holds the mid the cached msgBody was loaded for; a null value forces a reload on the next
     * getMsgBody call.
     */
    private String msgBody_resolvedKey;
    /**
     * Used for active entity operations.
     */
    private transient MessageDao messageDao;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Holds the mid the cached attribute list was queried for; when mid changes, the next
     * getMsgAttributesList call queries again.
     */
    private String msgAttributes_resolvedKey;

    public Message(final String mid) {
        this.mid = mid;
    }

    /**
     * Creates a message with the given values.
     *
     * @param groupChatSender group chat sender
     * @param chatUser        chat user
     * @param msgBodyString   msg body
     * @param mid             msg id
     * @param msgType         msg type
     * @param chatType        chat type
     * @param isSender        is msg is sent one.
     * @param msgTime         msg time stamp
     * @param status          msg status
     * @param isCarbon        is carbon msg or otherwise
     * @param favourite       is msg favourite
     * @param replyTo         is msg as replyed one. So shows original msg.
     */
    public Message(String groupChatSender, String chatUser, String msgBodyString,
                   final String mid,
                   final String msgType, final String chatType,
                   final boolean isSender, final String msgTime, final String status,
                   final boolean isCarbon, final boolean favourite, final String replyTo,
                   final boolean isDeleted, final boolean isRecall, final boolean isTranslated,
                   String translatedString,
                   String broadcastMid) {
        this.groupChatSender = groupChatSender;
        this.chatUser = chatUser;
        this.msgBodyString = msgBodyString;
        this.mid = mid;
        this.msgType = msgType;
        this.chatType = chatType;
        this.isSender = isSender;
        this.msgTime = msgTime;
        this.status = status;
        this.isCarbon = isCarbon;
        this.isFavourite = favourite;
        this.replyTo = replyTo;
        this.isDeleted = isDeleted;
        this.isRecall = isRecall;
        this.isTranslated = isTranslated;
        this.translatedString = translatedString;
        this.broadcastMid = broadcastMid;
    }

    public Message() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; messageInfo is not read, so it
     * stays null.
     */
    public Message(Parcel in) {
        groupChatSender = in.readString();
        chatUser = in.readString();
        msgBodyString = in.readString();
        mid = in.readString();
        msgType = in.readString();
        chatType = in.readString();
        // The cast unboxes the value written by writeValue; a null there would throw
        // NullPointerException, but the writer only writes primitive booleans.
        isSender = (Boolean) in.readValue(Boolean.class.getClassLoader());
        msgTime = in.readString();
        status = in.readString();
        broadcastMid = in.readString();
        isCarbon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isFavourite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        replyTo = in.readString();
        isDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isRecall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isTranslated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        translatedString = in.readString();
        // skipMediaCheck is stored as one byte, 1 for true and 0 for false, unlike the other
        // flags, which go through writeValue.
        skipMediaCheck = in.readByte() != 0;
    }

    /**
     * @return messageInfo
     */
    public Object getMessageInfo() {
        return messageInfo;
    }

    /**
     * @param messageInfo set messageInfo
     */
    public void setMessageInfo(Object messageInfo) {
        this.messageInfo = messageInfo;
    }

    /**
     * @return group chat msg sender.
     */
    public String getGroupChatSender() {
        return this.groupChatSender;
    }

    /**
     * group chat msg sender.
     *
     * @param groupChatSender msg sender
     */
    public void setGroupChatSender(final String groupChatSender) {
        this.groupChatSender = groupChatSender;
    }

    /**
     * @return chatUser
     */
    public String getChatUser() {
        return this.chatUser;
    }

    /**
     * @param chatUser chat user jid
     */
    public void setChatUser(final String chatUser) {
        this.chatUser = chatUser;
    }

    /**
     * @return msgBodyString
     */
    public String getMsgBodyString() {
        return this.msgBodyString;
    }

    /**
     * @param msgBodyString msg body
     */
    public void setMsgBodyString(final String msgBodyString) {
        this.msgBodyString = msgBodyString;
    }


    /**
     * @return mid
     */
    public String getMid() {
        return this.mid;
    }

    /**
     * @param mid set mid
     */
    public void setMid(final String mid) {
        this.mid = mid;
    }

    /**
     * @return msgType
     */
    public String getMsgType() {
        return this.msgType;
    }

    /**
     * @param msgType set msg type
     */
    public void setMsgType(final String msgType) {
        this.msgType = msgType;
    }

    /**
     * @return chatType
     */
    public String getChatType() {
        return this.chatType;
    }

    /**
     * @param chatType type of chat
     */
    public void setChatType(final String chatType) {
        this.chatType = chatType;
    }

    /**
     * @return isSender
     */
    public boolean getIsSender() {
        return this.isSender;
    }

    /**
     * @param isSender set weather chat is sender or not
     */
    public void setIsSender(final boolean isSender) {
        this.isSender = isSender;
    }

    /**
     * @return isSender
     */
    public boolean getSender() {
        return this.isSender;
    }

    /**
     * @param isSender set weather chat is sender or not
     */
    public void setSender(final boolean isSender) {
        this.isSender = isSender;
    }

    /**
     * @return msgTime
     */
    public String getMsgTime() {
        return this.msgTime;
    }

    /**
     * @param msgTime set msg date and time
     */
    public void setMsgTime(final String msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * @return status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status set msg status
     */
    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * broadcast msg Id.
     *
     * @return broadcast msg Id.
     */
    public String getBroadcastMid() {
        return this.broadcastMid;
    }

    /**
     * broadcast msg Id.
     *
     * @param broadcastMid msg Id.
     */
    public void setBroadcastMid(final String broadcastMid) {
        this.broadcastMid = broadcastMid;
    }

    /**
     * is msg carbon which shows forwarded msg.
     *
     * @return true if msg if carbon msg or else false
     */
    public boolean getIsCarbon() {
        return this.isCarbon;
    }

    /**
     * update weather the msg is forwarded or not.
     *
     * @param isCarbon is carbon msg.
     */
    public void setIsCarbon(final boolean isCarbon) {
        this.isCarbon = isCarbon;
    }

    /**
     * Returns Favourite msg.
     *
     * @return true if Favourite else false.
     */
    public boolean isFavourite() {
        return getFavourite();
    }

    public boolean getFavourite() {
        return this.isFavourite;
    }

    /**
     * Updates weather the msg is Favourite or not.
     *
     * @param favourite true if Favourite else false.
     */
    public void setFavourite(final boolean favourite) {
        this.isFavourite = favourite;
    }

    /**
     * Returns the msg which the current msg replies to.
     *
     * @return msg obj which is reply to the current msg.
     */
    public String getReplyTo() {
        return this.replyTo;
    }

    /**
     * Returns weather the msg is deleted for everyone or not.
     */
    public boolean getIsDeleted() {
        return this.isDeleted;
    }

    /**
     * Updates weather the msg is deleted for everyone or not.
     *
     * @param deleted true if deleted for everyone else false.
     */
    public void setIsDeleted(final boolean deleted) {
        this.isDeleted = deleted;
    }

    /**
     * Return if the msg is a recall msg
     */
    public boolean isRecall() {
        return getRecall();
    }

    public boolean getRecall() {
        return this.isRecall;
    }

    /**
     * Recall msg for me.
     *
     * @param recall recall msg for me
     */
    public void setRecall(final boolean recall) {
        this.isRecall = recall;
    }

    /**
     * Return if the msg is a translated msg
     */
    public boolean isTranslated() {
        return getTranslated();
    }

    public boolean getTranslated() {
        return this.isTranslated;
    }

    /**
     * Translated msg for me.
     *
     * @param translated true if the msg is translated else false
     */
    public void setTranslated(final boolean translated) {
        this.isTranslated = translated;
    }

    /**
     * @return String
     */
    public String getTranslatedString() {
        return this.translatedString;
    }

    /**
     * @param translatedString Updates translated string of a message
     */
    public void setTranslatedString(final String translatedString) {
        this.translatedString = translatedString;
    }

    /**
     * Updates the msg which the current msg replies to.
     *
     * @param replyTo msg obj which is reply to the current msg.
     */
    public void setReplyTo(final String replyTo) {
        this.replyTo = replyTo;
    }

    /**
     * To get message attributes.
     *
     * @return the message attributes list
     */
    public List<MessageAttributes> getMsgAttributesList() {
        // The mid is copied to a local so the query and the cache key use the same value even if
        // mid changes during the call.
        String mid = this.mid;
        if (msgAttributes_resolvedKey == null || !msgAttributes_resolvedKey.equals(mid)) {
            // Lazy loading needs an attached session; a Message built with new and never attached
            // throws here on first access.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QueryBuilder<MessageAttributes> queryBuilder = daoSession.getMsgAttributesDao().queryBuilder();
            WhereCondition condition = MsgAttributesDao.Properties.Mid.eq(mid);
            queryBuilder.where(condition);
            // Runs the query outside the lock and takes the lock only to publish the list and its
            // key together.
            List<MessageAttributes> msgAttributesListNew = queryBuilder.list();
            synchronized (this) {
                msgAttributesList = msgAttributesListNew;
                msgAttributes_resolvedKey = mid;
            }
        }
        // Returns the shared cached list, so changes the caller makes to it are visible to later
        // callers until mid changes.
        return msgAttributesList;
    }

    /**
     * Resets the cached msg status list.
     */
    public synchronized void resetMsgStatusList() {
        // Only clears msgStatusList; no getter in this class reloads it.
        msgStatusList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        if (messageDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        messageDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (messageDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        messageDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        if (messageDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        messageDao.update(this);
    }

    /**
     * To get the msg body info.
     *
     * @return instance of {@link MessageDetail}
     */
    public MessageDetail getMsgBody() {
        // The cache is checked by reference here, not with equals, so an equal mid held in a
        // different String object triggers a new load.
        String mid = this.mid;
        if (msgBody_resolvedKey == null
                || msgBody_resolvedKey != mid) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MessageDetailDao targetDao = daoSession.getMessageDetailDao();
            // load returns null when no MessageDetail row has this mid; that null is cached and
            // returned.
            MessageDetail msgBodyNew = targetDao.load(mid);
            synchronized (this) {
                msgBody = msgBodyNew;
                msgBody_resolvedKey = mid;
            }
        }
        return msgBody;
    }

    /**
     * To set the message detail info.
     *
     * @param msgBody - instance of {@link MessageDetail}
     */
    public void setMsgBody(MessageDetail msgBody) {
        synchronized (this) {
            this.msgBody = msgBody;
            // Setting a body also replaces this message's mid with the body's mid, or with null
            // when the body is null.
            mid = msgBody == null ? null : msgBody.getMid();
            msgBody_resolvedKey = mid;
        }
    }

    public boolean isSkipMediaCheck() {
        return skipMediaCheck;
    }

    public void setSkipMediaCheck(boolean skipMediaCheck) {
        this.skipMediaCheck = skipMediaCheck;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the entity, and delete, refresh, update and lazy loads then
        // throw DaoException.
        this.daoSession = daoSession;
        messageDao = daoSession != null ? daoSession.getMessageDao() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format read by Message(Parcel); add or reorder fields in both
     * places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupChatSender);
        dest.writeString(chatUser);
        dest.writeString(msgBodyString);
        dest.writeString(mid);
        dest.writeString(msgType);
        dest.writeString(chatType);
        dest.writeValue(isSender);
        dest.writeString(msgTime);
        dest.writeString(status);
        dest.writeString(broadcastMid);
        dest.writeValue(isCarbon);
        dest.writeValue(isFavourite);
        dest.writeString(replyTo);
        dest.writeValue(isDeleted);
        dest.writeValue(isRecall);
        dest.writeValue(isTranslated);
        dest.writeString(translatedString);
        dest.writeByte((byte) (skipMediaCheck ? 1 : 0));
    }
}

/*
 * Holds one delivery-status row for a message and one jid, with the ack, received and seen times
 * kept as strings and mid linking the row to a Message. After __setDaoSession binds a session,
 * getMessage loads and caches that Message through the session's MessageDao. delete, refresh and
 * update go through the MsgStatusDao taken from the same session. Before that binding, each of
 * these calls throws DaoException.
 */
package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.MessageDao;
import com.talvotra.dao.MsgStatusDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class MsgStatus {
    /**
     * id
     */
    private Long id;
    /**
     * jid
     */
    private String jid;
    /**
     * mid
     */
    private String mid;
    /**
     * broadcast msg id
     */
    private String broadcastMsgId;
    /**
     * chat type
     */
    private String chatType;
    /**
     * msg ack time
     */
    private String ackTime;
    /**
     * msg receive time
     */
    private String receivedTime;
    /**
     * msg seen time
     */
    private String seenTime;
    /**
     * Cached to-one target, valid only while message__resolvedKey matches mid; it is null after a
     * load that finds no row.
     */
    private Message message;
    /**
     * The mid value the cached message was resolved for; null means nothing has been resolved yet,
     * so the next getMessage call loads from the database.
     */
    private String message__resolvedKey;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient MsgStatusDao msgStatusDao;

    public MsgStatus(final Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted column but leaves daoSession null, so relation and active-entity calls
     * throw until __setDaoSession is called.
     */
    public MsgStatus(Long id, String jid, String mid, String broadcastMsgId,
                     String chatType, String ackTime, String receivedTime,
                     String seenTime) {
        this.id = id;
        this.jid = jid;
        this.mid = mid;
        this.broadcastMsgId = broadcastMsgId;
        this.chatType = chatType;
        this.ackTime = ackTime;
        this.receivedTime = receivedTime;
        this.seenTime = seenTime;
    }

    public MsgStatus() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJid() {
        return this.jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getBroadcastMsgId() {
        return this.broadcastMsgId;
    }

    public void setBroadcastMsgId(String broadcastMsgId) {
        this.broadcastMsgId = broadcastMsgId;
    }

    public String getChatType() {
        return this.chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getAckTime() {
        return this.ackTime;
    }

    public void setAckTime(String ackTime) {
        this.ackTime = ackTime;
    }

    public String getReceivedTime() {
        return this.receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getSeenTime() {
        return this.seenTime;
    }

    public void setSeenTime(String seenTime) {
        this.seenTime = seenTime;
    }

    /**
     * To set the message info.
     *
     * @param message : instance of {@link Message}
     */
    public void setMessage(Message message) {
        // A null target is rejected before any field changes, since clearing it would leave the
        // not-null mid column without a value.
        if (message == null) {
            throw new DaoException(
                    "To-one property 'mid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.message = message;
            // mid is taken from the target and also stored as the resolved key, so a following
            // getMessage sees the key match and returns this object without a database load.
            mid = message.getMid();
            message__resolvedKey = mid;
        }
    }

    /**
     * To get the message info.
     *
     * @return instance of {@link Message}
     */
    public Message getMessage() {
        String __key = this.mid;
        // A load happens when nothing has been resolved yet or when mid was replaced, for example
        // through setMid, after the last resolve.
        if (message__resolvedKey == null || message__resolvedKey != __key) {
            if (this.daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MessageDao targetDao = this.daoSession.getMessageDao();
            // load looks up by primary key and gives null when no Message row has this mid; the
            // result is cached either way, so a missing row is not queried again until mid
            // changes.
            Message messageNew = targetDao.load(__key);
            // Only the assignment is locked, so the cached object and its key change together
            // while the query itself runs outside the lock.
            synchronized (this) {
                message = messageNew;
                message__resolvedKey = __key;
            }
        }
        return message;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        // The DAO is present only after __setDaoSession was called with a non-null session.
        if (msgStatusDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        msgStatusDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (msgStatusDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        msgStatusDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        if (msgStatusDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        msgStatusDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both fields become null and later relation or DAO
        // calls throw.
        msgStatusDao = daoSession != null ? daoSession.getMsgStatusDao() : null;
    }

}
